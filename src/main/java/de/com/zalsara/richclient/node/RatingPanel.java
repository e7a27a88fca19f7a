/*
 * Swing panel that edits a rating configuration item: two counts of allowed events (per cycle and
 * over the whole time range) and two relevance thresholds for event length and voltage, each
 * switched on by a checkbox. After the constructor builds the form, setConfiguration binds the
 * item, copies its values into the widgets and only then attaches the listeners. From then on,
 * each text edit is parsed into the matching integer value and each checkbox toggle into the
 * matching boolean. Each of these updates is followed by a recomputation of the item's failure
 * status. Time range notifications from the item relabel the per-cycle question, and a custom
 * focus policy limits Tab traversal to the two count fields.
 */
package de.com.zalsara.richclient.node;

import de.com.zalsara.core.api.IRatingConfigurationItem;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Implements PropertyChangeListener so the bound item can notify the panel, which it does once
 * setConfiguration registers it.
 */
public class RatingPanel extends javax.swing.JPanel implements PropertyChangeListener
{

    /**
     * Bound item; null until setConfiguration runs, and every listener below dereferences it, so
     * none of them may fire before it is set.
     */
    private IRatingConfigurationItem                    m_Conf;
    /**
     * One shared instance serves both checkboxes and tells them apart by comparing the event
     * source.
     */
    private final ItemListenerImpl                      m_ItemListener;
    /**
     * One shared instance listens to all four field documents; updateFromDocumentChange identifies
     * the field by comparing documents.
     */
    private final DocumentListenerImpl                  m_DocumentListener;


    /**
     * Creates new form RatingPanel
     */
    public RatingPanel()
    {

        // Must come first because it creates pnlCenter and the text fields that getFocusOrder
        // captures; called later, the focus order list would hold nulls.
        initComponents();

        // As a focus cycle root, pnlCenter keeps Tab inside itself and follows FocusDefinition,
        // which visits only tfPerCycle and tfPerTotal, so the checkboxes and relevance fields are
        // not in that cycle.
        pnlCenter.setFocusCycleRoot(true);
        pnlCenter.setFocusTraversalPolicy(new FocusDefinition(getFocusOrder()));
        m_ItemListener = new ItemListenerImpl();
        m_DocumentListener = new DocumentListenerImpl();
    }

    @Override
    public String getName()
    {
        // Returns the localized title rather than the "Form" name that initComponents assigns
        // through setName, so any caller of getName sees the title.
        return Bundle.Hore_Rating_Title();
    }

    /**
     * Binds the item and fills the form from it; RatingPanelComponentFactory calls it once, right
     * after construction.
     */
    protected void setConfiguration(IRatingConfigurationItem iConfigurationItem)
    {
        m_Conf = iConfigurationItem;
        // Registers the panel so propertyChange can relabel the per-cycle question when the item
        // reports a time range change.
        m_Conf.addPropertyChangeListenerToPanel(this);

        // Needs m_Conf set on the line above, since the label text depends on the item's report
        // type.
        setTextFromReportType();

        // A null value throws NullPointerException.
        tfPerCycle.setText(m_Conf.getPerCycle().getValue().toString());
        // Localized texts here and below overwrite the English defaults set in initComponents.
        lbPerTotal.setText(Bundle.Hore_Rating_PerTotal());
        tfPerTotal.setText(m_Conf.getPerTotal().getValue().toString());
        epHint.setText(Bundle.Hore_Rating_LabelHint());
        ((TitledBorder) pnlRating.getBorder()).setTitle(Bundle.Hore_Rating_PanelRating());

        ((TitledBorder) pnlRelevance.getBorder()).setTitle(Bundle.Hore_Rating_PanelRelevance());
        epHintRelevance.setText(Bundle.Hore_Rating_LabelHintRelevance());
        cbRelevantLength.setText(Bundle.Hore_Rating_RelevantLength());
        // Set while no item listener is attached yet, so this does not write the value straight
        // back into the item.
        cbRelevantLength.setSelected(m_Conf.getRelevantLengthActive().getValue());
        tfRelevantLength.setText(m_Conf.getRelevantLength().getValue().toString());

        cbRelevantVoltage.setText(Bundle.Hore_Rating_RelevantVoltage());
        cbRelevantVoltage.setSelected(m_Conf.getRelevantVoltageActive().getValue());
        tfRelevantVoltage.setText(m_Conf.getRelevantVoltage().getValue().toString());
        
        // Listeners are attached only after every field and checkbox holds the item's values;
        // attached earlier, each setText and setSelected above would fire them, write the
        // just-read values back and recompute the failure status several times.
        tfPerCycle.getDocument().addDocumentListener(m_DocumentListener);
        tfPerTotal.getDocument().addDocumentListener(m_DocumentListener);
        tfRelevantLength.getDocument().addDocumentListener(m_DocumentListener);
        tfRelevantVoltage.getDocument().addDocumentListener(m_DocumentListener);
        cbRelevantLength.addItemListener(m_ItemListener);
        cbRelevantVoltage.addItemListener(m_ItemListener);

        // Computes the failure status once for the initial values, because no listener has fired
        // yet.
        m_Conf.setElementFailureStatus();
    }

    protected void updateFailureStatus()
    {
    }

    /**
     * Tab goes from tfPerCycle to tfPerTotal and wraps back; a new list is built per call and
     * FocusDefinition keeps that list as its order.
     */
    private ArrayList<Component> getFocusOrder()
    {
        return new ArrayList<Component>(Arrays.asList(tfPerCycle, tfPerTotal));
    }

    /**
     * Picks the per-cycle question from the item's report type; runs at binding and again on each
     * time range notification, re-reading the type from the item each time.
     */
    private void setTextFromReportType()
    {
        // report types: 1 day, 2 week, 3 month, 4 quarter, 5 year; anything else is labelled as year
        int rt = m_Conf.getReportType();
        if (rt == 5)
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleYear());
        }
        else if (rt == 4)
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleQuarter());
        }
        else if (rt == 3)
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleMonth());
        }
        else if (rt == 2)
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleWeek());
        }
        else if (rt == 1)
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleDay());
        }
        else
        {
            lbPerCycle.setText(Bundle.Hore_Rating_PerCycleYear());
        }
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt)
    {
        // Only notifications with this exact property name are handled and all others are ignored;
        // the new label comes from the item's report type, not from the event's values.
        if (evt.getPropertyName().equals("de.janitza.pasw.time.configuration.api.TimeRange"))
        {
            setTextFromReportType();
        }
    }

    /**
     * Forwards all three document notifications to one method, so inserts, removals and attribute
     * changes all push the field text into the item.
     */
    private class DocumentListenerImpl implements DocumentListener
    {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
            updateFromDocumentChange(evt);
        }
    }

    class ItemListenerImpl implements ItemListener
    {

        @Override
        public void itemStateChanged(ItemEvent evt)
        {
            // Only SELECTED and DESELECTED changes get past this guard.
            if (evt.getStateChange() != ItemEvent.DESELECTED && evt.getStateChange() != ItemEvent.SELECTED)
            {
                return;
            }
            ItemSelectable is = evt.getItemSelectable();
            if (is instanceof JCheckBox)
            {
                // The flag is read from the checkbox itself rather than from the event's state
                // change.
                boolean selected = ((JCheckBox) is).isSelected();
                // Both sources are checked independently; a checkbox other than these two changes
                // no value but still leads to the status recomputation below.
                if (evt.getSource() == cbRelevantLength)
                {
                    m_Conf.getRelevantLengthActive().setValue(selected);
                }
                if (evt.getSource() == cbRelevantVoltage)
                {
                    m_Conf.getRelevantVoltageActive().setValue(selected);
                }

            }
            // Recomputed after every handled toggle so the failure status reflects the new flag.
            m_Conf.setElementFailureStatus();
            updateFailureStatus();
        }
    }

    /**
     * Parses the text of the field whose document fired and stores it in the matching integer
     * value of the item. Example: typing "12" into tfPerTotal stores 12 through getPerTotal, while
     * text such as "12a" or " 5" makes Integer.parseInt throw, so the item keeps its previous
     * value although the field shows the new text.
     */
    private void updateFromDocumentChange(DocumentEvent evt)
    {
        if (evt.getDocument() == tfPerCycle.getDocument())
        {
            try {
                // Parses the whole field text rather than the changed span, so typing "1" and then
                // "5" stores 1 and then 15.
                m_Conf.getPerCycle().setValue(Integer.parseInt(tfPerCycle.getText()));
            } catch (NumberFormatException ex)
            {
            }
        }
        if (evt.getDocument() == tfPerTotal.getDocument())
        {
            try {
                m_Conf.getPerTotal().setValue(Integer.parseInt(tfPerTotal.getText()));
            } catch (NumberFormatException ex)
            {
            }
        }
        if (evt.getDocument() == tfRelevantLength.getDocument())
        {
            try {
                m_Conf.getRelevantLength().setValue(Integer.parseInt(tfRelevantLength.getText()));
            } catch (NumberFormatException ex)
            {
            }
        }
        if (evt.getDocument() == tfRelevantVoltage.getDocument())
        {
            try {
                m_Conf.getRelevantVoltage().setValue(Integer.parseInt(tfRelevantVoltage.getText()));
            } catch (NumberFormatException ex)
            {
            }
        }
        // Runs even when parsing failed, so the status is recomputed after every edit of any of
        // the four fields.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }

    /**
     * Traversal policy over a fixed component list that skips entries which are disabled or
     * invisible; the container arguments are ignored and only the list decides.
     */
    class FocusDefinition extends FocusTraversalPolicy
    {

        ArrayList<Component> order;

        public FocusDefinition(ArrayList<Component> order)
        {
            this.order = order;
        }

        @Override
        public Component getComponentAfter(Container paramContainer, Component paramComponent)
        {
            // Adding one and taking the remainder wraps the last entry to the first: with two
            // entries, index 1 gives (1+1)%2 = 0. A component not in the list has indexOf -1 and
            // so yields index 0, the first entry.
            int idx = (order.indexOf(paramComponent) + 1) % order.size();
            Component c = order.get(idx);
            // Steps forward past disabled or hidden entries; unlike the first step, this search
            // does not wrap.
            while (idx < order.size() && (c.isEnabled() == false || c.isVisible() == false))
            {
                ++idx;
                c = order.get(idx);
            }
            return c;
        }

        @Override
        public Component getComponentBefore(Container paramContainer, Component paramComponent)
        {
            // Stepping back from the first entry gives -1, which wraps to the last; a component
            // not in the list gives -2 and also lands on the last.
            int idx = order.indexOf(paramComponent) - 1;
            if (idx < 0)
            {
                idx = order.size() - 1;
            }
            Component c = order.get(idx);
            // Steps backward past disabled or hidden entries without wrapping.
            while (idx >= 0 && (c.isEnabled() == false || c.isVisible() == false))
            {
                --idx;
                c = order.get(idx);
            }
            return c;
        }

        @Override
        public Component getFirstComponent(Container paramContainer)
        {
            // Starts at the front and returns the first entry that is enabled and visible.
            int idx = 0;
            Component c = order.get(idx);
            while (idx < order.size() && (c.isEnabled() == false || c.isVisible() == false))
            {
                ++idx;
                c = order.get(idx);
            }
            return c;
        }

        @Override
        public Component getLastComponent(Container paramContainer)
        {
            // Starts at the end and returns the last entry that is enabled and visible.
            int idx = order.size() - 1;
            Component c = order.get(idx);
            while (idx >= 0 && (c.isEnabled() == false || c.isVisible() == false))
            {
                --idx;
                c = order.get(idx);
            }
            return c;
        }

        @Override
        public Component getDefaultComponent(Container paramContainer)
        {
            // Entering the cycle focuses the same component that getFirstComponent returns.
            return getFirstComponent(paramContainer);
        }

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        pnlCenter = new javax.swing.JPanel();
        pnlRating = new javax.swing.JPanel();
        epHint = new javax.swing.JEditorPane();
        lbPerCycle = new javax.swing.JLabel();
        lbPerTotal = new javax.swing.JLabel();
        tfPerCycle = new javax.swing.JTextField();
        tfPerTotal = new javax.swing.JTextField();
        pnlRelevance = new javax.swing.JPanel();
        epHintRelevance = new javax.swing.JEditorPane();
        tfRelevantLength = new ExtTextField();
        lbTimeSepc = new javax.swing.JLabel();
        tfRelevantVoltage = new ExtTextField();
        lbTimeSepc1 = new javax.swing.JLabel();
        cbRelevantLength = new javax.swing.JCheckBox();
        cbRelevantVoltage = new javax.swing.JCheckBox();

        setMinimumSize(new java.awt.Dimension(20, 18));
        setName("Form"); // NOI18N
        setPreferredSize(new java.awt.Dimension(430, 400));
        setLayout(new java.awt.BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N
        pnlCenter.setPreferredSize(new java.awt.Dimension(430, 400));

        // This title is replaced by the localized one in setConfiguration through the TitledBorder
        // cast.
        pnlRating.setBorder(javax.swing.BorderFactory.createTitledBorder("Assessment of overall availability"));
        pnlRating.setName("pnlRating"); // NOI18N

        epHint.setEditable(false);
        epHint.setBackground(new java.awt.Color(240, 240, 240));
        epHint.setBorder(null);
        epHint.setContentType("text/html");
        epHint.setForeground(new java.awt.Color(153, 0, 0));
        epHint.setText("<html><b>Hint:</b><br>If the number of allowed events is exceeded, the measurement place is marked as not passed.</html>");
        epHint.setToolTipText("");
        epHint.setDisabledTextColor(new java.awt.Color(153, 0, 0));
        // Disabled and non-editable, the pane only displays; the disabled text color keeps it the
        // same dark red as the foreground.
        epHint.setEnabled(false);
        epHint.setName("epHint"); // NOI18N

        lbPerCycle.setText("How many events can take place per week?");
        lbPerCycle.setName("lbPerCycle"); // NOI18N

        lbPerTotal.setText("How many events may take place during the whole timerange?");
        lbPerTotal.setName("lbPerTotal"); // NOI18N

        tfPerCycle.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The initial texts of all four fields are replaced by the item's values in
        // setConfiguration before any listener is attached.
        tfPerCycle.setText("1");
        tfPerCycle.setName("tfPerCycle"); // NOI18N

        tfPerTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        tfPerTotal.setText("1");
        tfPerTotal.setName("tfPerTotal"); // NOI18N

        // Each count row pairs its label with its field on a shared baseline, and the hint pane
        // sits below both rows.
        javax.swing.GroupLayout pnlRatingLayout = new javax.swing.GroupLayout(pnlRating);
        pnlRating.setLayout(pnlRatingLayout);
        pnlRatingLayout.setHorizontalGroup(
            pnlRatingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlRatingLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlRatingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(pnlRatingLayout.createSequentialGroup()
                        .addComponent(lbPerTotal)
                        .addGap(18, 18, 18)
                        .addComponent(tfPerTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 39, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(pnlRatingLayout.createSequentialGroup()
                        .addComponent(lbPerCycle)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(tfPerCycle, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(epHint, javax.swing.GroupLayout.PREFERRED_SIZE, 464, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(41, Short.MAX_VALUE))
        );
        pnlRatingLayout.setVerticalGroup(
            pnlRatingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlRatingLayout.createSequentialGroup()
                .addGap(17, 17, 17)
                .addGroup(pnlRatingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbPerCycle)
                    .addComponent(tfPerCycle, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGap(9, 9, 9)
                .addGroup(pnlRatingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbPerTotal)
                    .addComponent(tfPerTotal, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(epHint, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pnlRelevance.setBorder(javax.swing.BorderFactory.createTitledBorder("Relevance of events"));
        pnlRelevance.setName("pnlRelevance"); // NOI18N

        epHintRelevance.setEditable(false);
        epHintRelevance.setBackground(new java.awt.Color(240, 240, 240));
        epHintRelevance.setBorder(null);
        epHintRelevance.setContentType("text/html");
        epHintRelevance.setForeground(new java.awt.Color(153, 0, 0));
        epHintRelevance.setText("<html><b>Hint:</b><br>Hint text content</html>");
        epHintRelevance.setToolTipText("");
        epHintRelevance.setDisabledTextColor(new java.awt.Color(153, 0, 0));
        epHintRelevance.setEnabled(false);
        epHintRelevance.setName("epHintRelevance"); // NOI18N

        tfRelevantLength.setText("50");
        tfRelevantLength.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfRelevantLength.setName("tfRelevantLength"); // NOI18N

        lbTimeSepc.setText("ms");
        lbTimeSepc.setName("lbTimeSepc"); // NOI18N

        tfRelevantVoltage.setText("220");
        tfRelevantVoltage.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfRelevantVoltage.setName("tfRelevantVoltage"); // NOI18N

        lbTimeSepc1.setText("V");
        lbTimeSepc1.setName("lbTimeSepc1"); // NOI18N

        cbRelevantLength.setText("How long must an event at least be?");
        cbRelevantLength.setName("cbRelevantLength"); // NOI18N

        cbRelevantVoltage.setText("How low must the voltage be?");
        cbRelevantVoltage.setName("cbRelevantVoltage"); // NOI18N

        // Each relevance row places its checkbox, its field and its unit label side by side on one
        // baseline, and the hint pane comes last.
        javax.swing.GroupLayout pnlRelevanceLayout = new javax.swing.GroupLayout(pnlRelevance);
        pnlRelevance.setLayout(pnlRelevanceLayout);
        pnlRelevanceLayout.setHorizontalGroup(
            pnlRelevanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlRelevanceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlRelevanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(epHintRelevance, javax.swing.GroupLayout.PREFERRED_SIZE, 464, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(pnlRelevanceLayout.createSequentialGroup()
                        .addComponent(cbRelevantVoltage)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfRelevantVoltage, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbTimeSepc1))
                    .addGroup(pnlRelevanceLayout.createSequentialGroup()
                        .addComponent(cbRelevantLength)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfRelevantLength, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lbTimeSepc)))
                .addContainerGap(61, Short.MAX_VALUE))
        );
        pnlRelevanceLayout.setVerticalGroup(
            pnlRelevanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlRelevanceLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlRelevanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cbRelevantLength)
                    .addComponent(tfRelevantLength, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTimeSepc))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlRelevanceLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cbRelevantVoltage)
                    .addComponent(tfRelevantVoltage, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTimeSepc1))
                .addGap(13, 13, 13)
                .addComponent(epHintRelevance, javax.swing.GroupLayout.PREFERRED_SIZE, 55, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Stacks pnlRating above pnlRelevance with an 18 pixel gap, both at their preferred sizes.
        javax.swing.GroupLayout pnlCenterLayout = new javax.swing.GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pnlRating, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnlRelevance, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(134, Short.MAX_VALUE))
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlRating, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(pnlRelevance, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(39, Short.MAX_VALUE))
        );

        // Set only here; setConfiguration does not replace this accessible name with a localized
        // one.
        pnlRelevance.getAccessibleContext().setAccessibleName("Event relevance for this report"); // NOI18N

        // pnlCenter fills the center of this panel's BorderLayout.
        add(pnlCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox cbRelevantLength;
    private javax.swing.JCheckBox cbRelevantVoltage;
    private javax.swing.JEditorPane epHint;
    private javax.swing.JEditorPane epHintRelevance;
    private javax.swing.JLabel lbPerCycle;
    private javax.swing.JLabel lbPerTotal;
    private javax.swing.JLabel lbTimeSepc;
    private javax.swing.JLabel lbTimeSepc1;
    private javax.swing.JPanel pnlCenter;
    private javax.swing.JPanel pnlRating;
    private javax.swing.JPanel pnlRelevance;
    private javax.swing.JTextField tfPerCycle;
    private javax.swing.JTextField tfPerTotal;
    /**
     * The two relevance fields are ExtTextField; the panel uses only their text, document,
     * alignment and name.
     */
    private ExtTextField tfRelevantLength;
    private ExtTextField tfRelevantVoltage;
    // End of variables declaration//GEN-END:variables
}
