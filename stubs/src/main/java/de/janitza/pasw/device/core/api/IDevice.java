/*
 * Stand-in for the host program's device type (not the host's code).
 */
package de.janitza.pasw.device.core.api;

import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;

public interface IDevice {

    IConnectionType getConnectionType();
}
