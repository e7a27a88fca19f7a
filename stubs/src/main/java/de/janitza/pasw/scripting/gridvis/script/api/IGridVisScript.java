/*
 * Stand-in for the host program's data export type (not the host's code); the host finds the
 * exports in the default Lookup.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.scripting.gridvis.script.api.rewi.IDataExportProperties;

import java.util.List;

public interface IGridVisScript {

    List<IConfigurationItem> createConfigurationItems(IDataProvider provider);

    void execute(IGridVisScriptConfiguration configuration) throws Exception;

    IDataExportProperties getReWiProperties();

    String getDisplayName();

    String getUniqueName();

    String getDescription();
}
