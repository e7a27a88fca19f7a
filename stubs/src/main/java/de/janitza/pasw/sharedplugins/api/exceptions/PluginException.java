/*
 * Stand-in for the host program's plug-in failure (not the host's code).
 */
package de.janitza.pasw.sharedplugins.api.exceptions;

public class PluginException extends Exception {

    public PluginException(String message, Throwable cause) {
        super(message, cause);
    }
}
