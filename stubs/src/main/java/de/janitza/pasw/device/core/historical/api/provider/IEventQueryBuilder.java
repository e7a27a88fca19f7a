/*
 * Stand-in for the host program's event query (not the host's code).
 */
package de.janitza.pasw.device.core.historical.api.provider;

import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;

import java.util.List;

public interface IEventQueryBuilder {

    IEventQueryBuilder device(IDevice device);

    IEventQueryBuilder type(EventType type);

    IEventQueryBuilder input(IType input);

    IEventQueryBuilder timerange(QueryTimeRange timerange);

    /** @return the events that match everything set */
    List<IEvent> list();
}
