/*
 * Stand-in for the host program's service giving the output formats of data exports (not the
 * host's code); the host puts one into the default Lookup.
 */
package de.janitza.pasw.configurationitems.spi.rewi;

import de.janitza.pasw.configurationitems.spi.FileExtensionDescription;

import java.util.List;

public interface IFileExtensionListFactory {

    List<FileExtensionDescription> getDefaultExtensionsForExport();
}
