/*
 * Stand-in for the host program's recorded event (not the host's code).
 */
package de.janitza.pasw.value.core.measure.api;

public interface IEvent {

    /** @return the start in nanoseconds since the epoch */
    long getStartTime();

    /** @return the end in nanoseconds since the epoch */
    long getEndTime();

    /** @return the lowest value during the event, in volts */
    float getMin();
}
