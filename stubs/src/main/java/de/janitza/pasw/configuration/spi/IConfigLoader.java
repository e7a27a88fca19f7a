/*
 * Stand-in for the host program's settings reader (not the host's code).
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigLoader {

    /** @return the stored text under key, or defaultValue when none is stored */
    String getValue(String key, String defaultValue);
}
