/*
 * Stand-in for the host program's page factory type (not the host's code): the host takes the
 * factory whose target class the item is, and calls createNew on the event thread.
 */
package de.janitza.pasw.configuration.spi;

import javax.swing.JComponent;

public interface IConfigSubComponentFactory {

    JComponent createNew(IConfigurationItem configItem);

    Class<? extends IConfigurationItem> getTargetClass();
}
