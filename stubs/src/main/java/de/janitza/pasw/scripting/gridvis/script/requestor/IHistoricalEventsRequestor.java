/*
 * Stand-in for the host program's request for the recorded events (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.requestor;

import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;

public interface IHistoricalEventsRequestor {

    void setHistoricalEventsRequestor(IHistoricalEventsProvider provider);
}
