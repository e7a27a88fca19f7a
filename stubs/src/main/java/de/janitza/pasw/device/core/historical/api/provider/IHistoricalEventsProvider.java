/*
 * Stand-in for the host program's source of recorded events (not the host's code).
 */
package de.janitza.pasw.device.core.historical.api.provider;

public interface IHistoricalEventsProvider {

    IEventQueryBuilder createBuilder();
}
