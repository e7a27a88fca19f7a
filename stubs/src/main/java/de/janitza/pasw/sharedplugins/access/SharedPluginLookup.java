/*
 * Stand-in for the host program's access to the plug-ins' registrations (not the host's code):
 * the Lookup of the services registered beside the given class.
 */
package de.janitza.pasw.sharedplugins.access;

import org.openide.util.Lookup;
import org.openide.util.lookup.Lookups;

public final class SharedPluginLookup {

    private SharedPluginLookup() {
    }

    public static Lookup getContext(Class<?> owner) {
        return Lookups.metaInfServices(owner.getClassLoader());
    }
}
