/*
 * Stand-in for the host's list of export formats (not the host's code).
 */
package host;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;
import de.janitza.pasw.configurationitems.spi.rewi.IFileExtensionListFactory;

import java.util.Arrays;
import java.util.List;

public class FileExtensionListFactory implements IFileExtensionListFactory {

    @Override
    public List<FileExtensionDescription> getDefaultExtensionsForExport() {
        return Arrays.asList(FileExtensionDescription.createExcel2007(), FileExtensionDescription.createExcel97_2003(), FileExtensionDescription.createPDF());
    }
}
