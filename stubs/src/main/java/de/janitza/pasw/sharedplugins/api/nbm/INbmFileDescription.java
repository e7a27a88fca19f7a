/*
 * Stand-in for the host program's description of a plug-in file (not the host's code).
 */
package de.janitza.pasw.sharedplugins.api.nbm;

import de.janitza.pasw.sharedplugins.api.exceptions.PluginException;

import java.io.InputStream;

public interface INbmFileDescription {

    String getUniqueName();

    String getVersion();

    /** @return a new stream of the file, which the caller closes */
    InputStream getPlugin() throws PluginException;

    byte[] getMd5() throws PluginException;
}
