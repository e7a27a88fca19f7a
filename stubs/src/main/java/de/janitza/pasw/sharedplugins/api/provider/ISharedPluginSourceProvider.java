/*
 * Stand-in for the host program's source of a shared plug-in file (not the host's code); the host
 * finds the providers in the default Lookup.
 */
package de.janitza.pasw.sharedplugins.api.provider;

import de.janitza.pasw.sharedplugins.api.nbm.INbmFileDescription;

public interface ISharedPluginSourceProvider {

    INbmFileDescription getPlugin();
}
