/*
 * Stand-in for the host program's configuration item base (not the host's code): it keeps the
 * item's elements and rebuilds the item's summary whenever one of them changes.
 */
package de.janitza.pasw.configurationitems;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractConfigurationItem implements IConfigurationItem {

    private final List<Element<?>> m_Elements = new ArrayList<>();

    protected void putElementAndAddPCListener(Element<?> element) {
        m_Elements.add(element);
        element.addPropertyChangeListener(evt -> buildSummary());
    }

    /** Sets every element put so far to its default value. */
    @SuppressWarnings("unchecked")
    protected void initWithDefaults() {
        for (Element<?> element : m_Elements) {
            Element<Object> e = (Element<Object>) element;
            e.setValue(e.getDefaultValue());
        }
        buildSummary();
    }

    protected abstract void buildSummary();
}
