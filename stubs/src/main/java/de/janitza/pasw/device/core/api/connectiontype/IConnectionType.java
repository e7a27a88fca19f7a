/*
 * Stand-in for the host program's connection of a device (not the host's code).
 */
package de.janitza.pasw.device.core.api.connectiontype;

import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionConfigItem;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionTypes;

public interface IConnectionType {

    ConnectionTypes getConnectionType();

    Object getConfigItem(ConnectionConfigItem item);
}
