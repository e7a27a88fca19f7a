/*
 * Opens the information page through PageHost and drives its widgets on the event thread. It
 * checks that each change reached the item by the time invokeAndWait returns, along with the
 * enabling rules between widgets. The second test covers the logo rule: showing a logo without a
 * logo value puts the failure border on lbLogoInfo and makes the item invalid.
 */
package de.com.zalsara.richclient.node;

import static de.com.zalsara.richclient.node.PageHost.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.zalsara.core.conf.InformationConfigurationItemImpl;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class InformationPanelTest {

    @Test
    void widgetsWriteTheItem() throws Exception {
        InformationConfigurationItemImpl item = new InformationConfigurationItemImpl();
        JComponent page = PageHost.open(item);
        assertEquals("Information", page.getName());
        // Widgets are found by component name; a misspelt name yields null and fails later with a
        // NullPointerException.
        JTextField globalLink = find(page, "tfGlobalLink");
        ExtTextField tolerance = find(page, "tfSimulEventsTolerance");
        JCheckBox calendarWeek = find(page, "cbShowCalendarWeek");
        assertEquals("High-availability report", ((JTextField) find(page, "tfHeadline")).getText());
        // With links off by default, the global link field starts disabled.
        assertFalse(globalLink.isEnabled());

        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(page, "tfHeadline")).setText("Plant A");
            ((JComboBox<?>) find(page, "comboboxDeviceOrder")).setSelectedIndex(1);
            ((JCheckBox) find(page, "cbPhaseL4")).setSelected(true);
            ((JCheckBox) find(page, "cbPhaseL2")).setSelected(false);
            ((JCheckBox) find(page, "cbShowLinks")).setSelected(true);
            ((JComboBox<?>) find(page, "comboboxLinkSelection")).setSelectedIndex(1);
            globalLink.setText("http://intranet/plant");
            tolerance.setText("250");
            ((JCheckBox) find(page, "cbShowSimultaneousEvents")).setSelected(false);
        });

        assertEquals("Plant A", item.getHeadline().getValue());
        assertEquals(1, item.getDeviceOrder().getValue());
        assertTrue(item.getPhaseL4().getValue());
        assertFalse(item.getPhaseL2().getValue());
        assertTrue(item.getShowLinks().getValue());
        assertEquals(1, item.getLinkSelection().getValue());
        // Once show links is ticked and link selection is 1, the global link field is enabled.
        assertTrue(globalLink.isEnabled());
        assertEquals("http://intranet/plant", item.getGlobalLink().getValue());
        assertEquals(250, item.getSimulEventsTolerance().getValue());
        assertFalse(item.getShowSimultaneousEvents().getValue());
        // Unticking simultaneous events disables the tolerance field, yet the 250 typed earlier
        // stays in the item.
        assertFalse(tolerance.isEnabled());
        assertFalse(calendarWeek.isEnabled());
    }

    @Test
    void shownLogoWithoutImageIsAFailure() throws Exception {
        InformationConfigurationItemImpl item = new InformationConfigurationItemImpl();
        // With default values the logo is hidden, so after refreshing the failure status the item
        // validates.
        item.setElementFailureStatus();
        assertTrue(item.validate());

        JComponent page = PageHost.open(item);
        JLabel logoInfo = find(page, "lbLogoInfo");
        // assertSame requires the panel to use these exact shared border objects; an equal copy
        // would fail.
        assertSame(InformationPanel.BORDER_DEFAULT, logoInfo.getBorder());
        // Ticking show logo through the widget changes both the border and validity without a call
        // to setElementFailureStatus.
        SwingUtilities.invokeAndWait(() -> ((JCheckBox) find(page, "cbShowLogo")).setSelected(true));
        assertSame(InformationPanel.BORDER_FAILURE, logoInfo.getBorder());
        assertFalse(item.validate());
        assertFalse(item.isValid());

        // After direct item changes the test calls setElementFailureStatus before reading
        // validity. A non-empty logo passes, and so does an empty logo that is not shown.
        item.getLogo().setValue("iVBORw0KGgo=");
        item.setElementFailureStatus();
        assertTrue(item.validate());
        item.getLogo().setValue("");
        item.getShowLogo().setValue(false);
        item.setElementFailureStatus();
        assertTrue(item.isValid());
    }
}
