/*
 * Stand-in for the host program's device list entry (not the host's code).
 */
package de.janitza.pasw.configurationitems.spi.devicelist;

import de.janitza.pasw.database.DeviceInformation;

public class DeviceInformationListItem {

    private final DeviceInformation m_DeviceInformation;

    public DeviceInformationListItem(DeviceInformation deviceInformation) {
        m_DeviceInformation = deviceInformation;
    }

    public DeviceInformation getDeviceInformation() {
        return m_DeviceInformation;
    }
}
