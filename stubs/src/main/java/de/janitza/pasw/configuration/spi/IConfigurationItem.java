/*
 * Stand-in for the host program's configuration item type (not the host's code): one page of
 * settings that the host shows, stores and checks.
 */
package de.janitza.pasw.configuration.spi;

public interface IConfigurationItem {

    String getName();

    String getDisplayName();

    void load(IConfigLoader loader);

    void save(IConfigSaver saver);

    boolean validate();

    boolean isValid();
}
