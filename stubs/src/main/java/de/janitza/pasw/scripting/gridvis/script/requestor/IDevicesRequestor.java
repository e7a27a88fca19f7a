/*
 * Stand-in for the host program's request for the project's devices (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.database.DeviceInformation;

import java.util.List;

public interface IDevicesRequestor {

    void setDevices(List<DeviceInformation> devices);
}
