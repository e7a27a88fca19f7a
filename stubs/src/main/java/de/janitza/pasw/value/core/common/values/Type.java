/*
 * Stand-in for the host program's inputs (not the host's code): the phases and the line-to-line
 * voltages.
 */
package de.janitza.pasw.value.core.common.values;

public enum Type {
    L1,
    L2,
    L3,
    L4,
    L1L3,
    L3L2,
    L2L1
}
