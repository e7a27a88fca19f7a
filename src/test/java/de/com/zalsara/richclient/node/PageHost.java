/*
 * Two static helpers for the panel tests: open builds a configuration item's page, and find looks
 * up its widgets by component name.
 */
package de.com.zalsara.richclient.node;

import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Opens an item's page as the host does: the factory from the item's lookup whose target class
 * the item is, called on the event thread.
 */
final class PageHost {

    private PageHost() {
    }

    static JComponent open(IConfigurationItem item) throws Exception {
        // The one-element array carries the page out of the lambda, which may only capture
        // effectively final locals.
        JComponent[] page = new JComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            // The cast throws ClassCastException for an item without a factory lookup. If several
            // factories match, the last one wins; if none matches, open returns null.
            for (IConfigSubComponentFactory factory : ((IProvidesComponentFactory) item).getComponentFactoryLookup().lookupAll(IConfigSubComponentFactory.class)) {
                if (factory.getTargetClass().isInstance(item)) {
                    page[0] = factory.createNew(item);
                }
            }
        });
        return page[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T find(Container parent, String name) {
        // Searches depth-first in child order, so a match nested in an earlier child beats a later
        // sibling. It returns null when nothing matches. The unchecked cast fails only where the
        // caller assigns the result to a wrong type.
        for (Component child : parent.getComponents()) {
            if (name.equals(child.getName())) {
                return (T) child;
            }
            if (child instanceof Container) {
                T found = find((Container) child, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
