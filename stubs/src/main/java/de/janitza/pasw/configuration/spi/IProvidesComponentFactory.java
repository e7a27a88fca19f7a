/*
 * Stand-in for the host program's type of an item that brings its own page (not the host's code):
 * the host looks up the page factories in the returned Lookup.
 */
package de.janitza.pasw.configuration.spi;

import org.openide.util.Lookup;

public interface IProvidesComponentFactory {

    Lookup getComponentFactoryLookup();
}
