/*
 * Stand-in for the host program's connection settings (not the host's code).
 */
package de.janitza.pasw.device.core.connection.api.connectiontype;

public enum ConnectionConfigItem {
    HostName
}
