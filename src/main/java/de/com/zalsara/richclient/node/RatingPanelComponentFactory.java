/*
 * Creates rating panels for rating configuration items: createNew builds a RatingPanel on the
 * event dispatch thread and binds the given item, and getTargetClass names the item interface it
 * handles.
 */
package de.com.zalsara.richclient.node;

import de.com.zalsara.core.api.IRatingConfigurationItem;
import de.janitza.pasw.configuration.spi.IConfigSubComponentFactory;
import de.janitza.pasw.configuration.spi.IConfigurationItem;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class RatingPanelComponentFactory implements IConfigSubComponentFactory
{

    @Override
    public JComponent createNew(IConfigurationItem configItem) {
        assert SwingUtilities.isEventDispatchThread() : "must be run in EDT";
        RatingPanel panel = new RatingPanel();
        // The cast assumes the item matches getTargetClass; any other item type throws
        // ClassCastException here.
        panel.setConfiguration((IRatingConfigurationItem) configItem);
        return panel;
    }

    @Override
    public Class<? extends IConfigurationItem> getTargetClass() {
        return IRatingConfigurationItem.class;
    }

}
