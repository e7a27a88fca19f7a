/*
 * Stand-in for the host program's the catalogue's ratings (not the host's code).
 */
package de.janitza.pasw.scripting.gridvis.script.api.rewi;

public enum DataExportRating {
    Recommended
}
