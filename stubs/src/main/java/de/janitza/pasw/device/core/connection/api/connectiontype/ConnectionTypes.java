/*
 * Stand-in for the host program's kinds of device connection (not the host's code).
 */
package de.janitza.pasw.device.core.connection.api.connectiontype;

public enum ConnectionTypes {
    HTTPHost,
    HTTPHostSecure,
    TCPHost,
    TCPHostSecure
}
