/*
 * Describes the report to the data export selection. The name and description come from the
 * wrapped GridVis script, while the category, multi-device selection, rating and the not-new flag
 * are fixed. A preview PNG is read from the class path and kept in a static field shared by all
 * instances, so later constructions reuse it. Supported formats come from the default file
 * extension factory found through Lookup.
 */
package de.com.zalsara.core;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.openide.util.Lookup;

/**
 * The IDataExportProperties for the Hochverfügbarkeitsreport.
 */
public class ReWiProperties implements IDataExportProperties {

    private static final String PREVIEW_PATH = "/de/com/zalsara/Hochverfuegbarkeitsreport.png";
    /**
     * Stays null until a read succeeds. getPreview returns whatever is stored here, null included.
     */
    private static      Image   IMAGE        = null;
    private final IGridVisScript m_GvScript;

    /**
     * @param gridVisScript The GridVis script to get properties from
     */
    public ReWiProperties( IGridVisScript gridVisScript ) {
        m_GvScript = gridVisScript;
        loadPreview( gridVisScript );
    }

    private void loadPreview( IGridVisScript gridVisScript ) {
        try {
            // After a successful read the image is not read again. After a failure the field stays
            // null, so the next constructor tries again.
            if( IMAGE == null ) {
                // Try-with-resources closes the stream once it has been read.
                try( final InputStream resource = getClass().getResourceAsStream( PREVIEW_PATH ) ) {
                    IMAGE = ImageIO.read( resource );
                }
            }
        } catch( IOException ex ) {
            String errMsg = String.format( "Could not load preview image for data export %s", gridVisScript.getDisplayName() );
            Logger.getLogger( ReWiProperties.class.getName() ).log( Level.SEVERE, errMsg, ex );
        }
    }

    @Override
    public String getDisplayName() {
        return m_GvScript.getDisplayName();
    }

    @Override
    public String getDescription() {
        return m_GvScript.getDescription();
    }

    @Override
    public DataExportCategory getGroup() {
        return DataExportCategory.PowerQuality;
    }

    @Override
    public Image getPreview() {
        return IMAGE;
    }

    @Override
    public List<FileExtensionDescription> getSupportedFormats() {
        // The factory is looked up in the global Lookup on every call.
        final IFileExtensionListFactory factory = Lookup.getDefault().lookup( IFileExtensionListFactory.class );
        return factory.getDefaultExtensionsForExport();
    }

    @Override
    public DeviceSelectMode getDeviceSelectMode() {
        return DeviceSelectMode.Multi;
    }

    @Override
    public DataExportRating getRating() {
        return DataExportRating.Recommended;
    }

    @Override
    public Optional<String> getHintText() {
        // Never empty; the text comes from Bundle.
        return Optional.of( Bundle.ReWi_HoRe_Hint_text() );
    }

    @Override
    public boolean isNew() {
        return false;
    }
}
