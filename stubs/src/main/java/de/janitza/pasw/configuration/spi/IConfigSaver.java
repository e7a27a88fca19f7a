/*
 * Stand-in for the host program's settings writer (not the host's code).
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigSaver {

    void putValue(String key, String value);
}
