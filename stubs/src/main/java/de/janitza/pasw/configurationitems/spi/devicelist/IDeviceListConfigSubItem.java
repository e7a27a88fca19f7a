/*
 * Stand-in for the host program's device selection type (not the host's code).
 */
package de.janitza.pasw.configurationitems.spi.devicelist;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.List;

public interface IDeviceListConfigSubItem extends IConfigurationItem {

    Element<List<DeviceInformationListItem>> getSelectedElementsList();
}
