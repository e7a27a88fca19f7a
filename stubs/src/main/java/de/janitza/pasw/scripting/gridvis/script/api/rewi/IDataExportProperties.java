/*
 * Stand-in for the host program's catalogue entry of a data export (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.database.DeviceInformation;

import java.awt.Image;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

public interface IDataExportProperties {

    /**
     * Matches the process control devices, which a data export leaves out of its device list. The
     * host stand-in knows no such devices.
     */
    Predicate<DeviceInformation> NO_PROCONT = device -> false;

    String getDisplayName();

    String getDescription();

    DataExportCategory getGroup();

    Image getPreview();

    List<FileExtensionDescription> getSupportedFormats();

    DeviceSelectMode getDeviceSelectMode();

    DataExportRating getRating();

    Optional<String> getHintText();

    boolean isNew();
}
