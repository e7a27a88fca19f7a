/*
 * Stand-in for the host program's run configuration (not the host's code): the configured items,
 * found by class.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

public interface IGridVisScriptConfiguration {

    <T> T getConfigurationItem(Class<T> itemClass);
}
