/*
 * Opens the rating page for an item tied to a time period offering Today, ThisMonth and ThisYear.
 * It checks that the per-cycle question follows the selected range, and that the text fields and
 * check boxes write to the item.
 */
package de.com.zalsara.richclient.node;

import static de.com.zalsara.richclient.node.PageHost.find;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.zalsara.core.conf.RatingConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.util.EnumSet;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class RatingPanelTest {

    @Test
    void widgetsWriteTheItemAndTheQuestionFollowsTheTimeRange() throws Exception {
        // The page reads its cycle wording from this time period; ThisMonth, selected before
        // opening, asks per day.
        TimePeriodConfigItem timePeriod = new TimePeriodConfigItem(EnumSet.of(TimeRange.Today, TimeRange.ThisMonth, TimeRange.ThisYear));
        timePeriod.getSelectedTimeRange().setValue(TimeRange.ThisMonth);
        RatingConfigurationItemImpl item = new RatingConfigurationItemImpl(timePeriod);
        JComponent page = PageHost.open(item);
        JLabel perCycle = find(page, "lbPerCycle");
        assertEquals("Rating", page.getName());
        assertEquals("How many events can take place per day?", perCycle.getText());

        // Changing the range on the event thread relabels the question at once: ThisYear asks per
        // week and Today per hour.
        SwingUtilities.invokeAndWait(() -> timePeriod.getSelectedTimeRange().setValue(TimeRange.ThisYear));
        assertEquals("How many events can take place per week?", perCycle.getText());
        SwingUtilities.invokeAndWait(() -> timePeriod.getSelectedTimeRange().setValue(TimeRange.Today));
        assertEquals("How many events can take place per hour?", perCycle.getText());

        // All widget changes run on the event thread, and their values reach the item before
        // invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> {
            ((JTextField) find(page, "tfPerCycle")).setText("3");
            ((JTextField) find(page, "tfPerTotal")).setText("7");
            ((JTextField) find(page, "tfRelevantLength")).setText("20");
            ((JTextField) find(page, "tfRelevantVoltage")).setText("200");
            ((JCheckBox) find(page, "cbRelevantLength")).setSelected(true);
            ((JCheckBox) find(page, "cbRelevantVoltage")).setSelected(true);
            // text that is no number leaves the value as it was
            ((JTextField) find(page, "tfPerTotal")).setText("7x");
        });
        assertEquals(3, item.getPerCycle().getValue());
        // Still 7 from the first setText; the later 7x did not replace it.
        assertEquals(7, item.getPerTotal().getValue());
        assertEquals(20, item.getRelevantLength().getValue());
        assertEquals(200, item.getRelevantVoltage().getValue());
        assertTrue(item.getRelevantLengthActive().getValue());
        assertTrue(item.getRelevantVoltageActive().getValue());
    }
}
