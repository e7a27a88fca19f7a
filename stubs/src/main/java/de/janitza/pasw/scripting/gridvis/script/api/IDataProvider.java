/*
 * Stand-in for the host program's data provider (not the host's code): provide calls each
 * requestor setter that the object implements.
 */
package de.janitza.pasw.scripting.gridvis.script.api;

public interface IDataProvider {

    void provide(Object requestor);
}
