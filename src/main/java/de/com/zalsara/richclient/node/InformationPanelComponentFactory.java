/*
 * Creates the Swing editor for information configuration items. getTargetClass names
 * IInformationConfigurationItem as the item type served, and createNew, which must run on the
 * event dispatch thread, builds a new InformationPanel configured with the given item.
 */
package de.com.zalsara.richclient.node;

import de.com.zalsara.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class InformationPanelComponentFactory
implements IConfigSubComponentFactory {
    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        assert (SwingUtilities.isEventDispatchThread()) : "must be run in EDT";
        InformationPanel panel = new InformationPanel();
        // The cast throws ClassCastException for any item that does not implement
        // IInformationConfigurationItem.
        panel.setConfiguration((IInformationConfigurationItem)configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IInformationConfigurationItem.class;
    }
}
