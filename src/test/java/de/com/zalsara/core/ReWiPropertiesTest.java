/*
 * Reads the catalogue entry through getReWiProperties on the script found by Lookup, as the host
 * does. It checks the unique name, texts, category, preview, formats, device selection mode,
 * rating and new flag.
 */
package de.com.zalsara.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportCategory;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DataExportRating;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.DeviceSelectMode;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.openide.util.Lookup;

class ReWiPropertiesTest {

    @Test
    void catalogueEntryAsTheHostReadsIt() {
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        IDataExportProperties entry = script.getReWiProperties();
        assertEquals("hore-Hore", script.getUniqueName());
        assertEquals("High-availability report", entry.getDisplayName());
        // The entry carries the script's own description, not a separate text.
        assertEquals(script.getDescription(), entry.getDescription());
        assertEquals(DataExportCategory.PowerQuality, entry.getGroup());
        assertNotNull(entry.getPreview());
        // The extensions are joined in list order, so the test also fixes their order: xlsx, then
        // xls, then pdf.
        assertEquals("xlsx xls pdf", entry.getSupportedFormats().stream().map(FileExtensionDescription::getExtension).collect(Collectors.joining(" ")));
        assertEquals(DeviceSelectMode.Multi, entry.getDeviceSelectMode());
        assertEquals(DataExportRating.Recommended, entry.getRating());
        assertEquals("Rates each device by the number of its voltage dips per cycle and in the whole time range.", entry.getHintText().get());
        assertFalse(entry.isNew());
    }
}
