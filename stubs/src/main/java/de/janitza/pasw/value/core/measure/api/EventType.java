/*
 * Stand-in for the host program's kinds of recorded event (not the host's code).
 */
package de.janitza.pasw.value.core.measure.api;

public enum EventType {
    VoltageUnder
}
