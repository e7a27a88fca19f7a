/*
 * Stand-in for the host program's how many devices an export takes (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DeviceSelectMode {
    Multi
}
