/*
 * Stand-in for the host program's device record (not the host's code).
 */
package de.janitza.pasw.database;

import de.janitza.pasw.device.core.api.IDevice;

public class DeviceInformation {

    private final String m_Name;
    private final IDevice m_Device;
    private final long m_LastSynced;

    /**
     * @param lastSynced when the host last read the device's data, in nanoseconds since the epoch
     */
    public DeviceInformation(String name, IDevice device, long lastSynced) {
        m_Name = name;
        m_Device = device;
        m_LastSynced = lastSynced;
    }

    public String getName() {
        return m_Name;
    }

    public IDevice getDevice() {
        return m_Device;
    }

    public long getLastSynced() {
        return m_LastSynced;
    }
}
