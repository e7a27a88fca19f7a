/*
 * Stand-in for the host program's output file actions (not the host's code): what the output file
 * item does with its file name.
 */
package de.janitza.pasw.configurationitems.spi;

public enum FileAction {
    /** the current date is put before the file name's ending */
    AppendDate,
    /** an existing file is written over */
    Override
}
