/*
 * Holds six rating settings, four integers and two booleans, as Element objects keyed by the
 * string constants below, and moves them to and from stored configuration. The constructor gives
 * each element one default, copies it into the initial and current value, registers the elements
 * with the base class and then calls initWithDefaults. load reads each key as text, falling back
 * to the element's default, and parses it into the elements; save writes each current value back
 * as text under the same key. A time period item passed in supplies the report type and the
 * listener hook for the selected time range.
 */
package de.com.zalsara.core.conf;

import de.com.zalsara.core.api.IRatingConfigurationItem;
import de.janitza.dataexport.common.core.TimerangeHelper;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.beans.PropertyChangeListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

public class RatingConfigurationItemImpl extends AbstractConfigurationItem
        implements IRatingConfigurationItem, IProvidesComponentFactory {
    /**
     * Each key is both the element's name and its storage key in load and save, so changing one
     * makes load fall back to the default for values saved under the old key.
     */
    public static final String RATING_PER_CYCLE = "Hore.Rating.PerCycle";
    public static final String RATING_PER_TOTAL = "Hore.Rating.PerTotal";
    public static final String RATING_RED_SELECTION = "Hore.Rating.RedSelection";
    public static final String RATING_RELEVANT_LENGTH = "Hore.Rating.RelevantLength";
    public static final String RATING_RELEVANT_VOLTAGE = "Hore.Rating.RelevantVoltage";
    public static final String RATING_RELEVANT_LENGTH_ACTIVE = "Hore.Rating.RelevantLengthActive";
    public static final String RATING_RELEVANT_VOLTAGE_ACTIVE = "Hore.Rating.RelevantVoltageActive";

    private final Element<Integer> m_PerCycle;
    private final Element<Integer> m_PerTotal;
    private final Element<Integer> m_RelevantLength;
    private final Element<Integer> m_RelevantVoltage;
    private final Element<Boolean> m_RelevantLengthActive;
    private final Element<Boolean> m_RelevantVoltageActive;
    /**
     * The reference passed to the constructor is kept as is, so changes the caller makes to that
     * item are seen by getReportType and addPropertyChangeListenerToPanel.
     */
    private final TimePeriodConfigItem m_Timerange;

    public RatingConfigurationItemImpl(TimePeriodConfigItem cfgTimerange) {
        m_Timerange = cfgTimerange;

        // Default, initial and current value start out equal, for example 0 for per-cycle and 5
        // for per-total; these defaults are also the fallbacks that load uses.
        m_PerCycle = new Element<>(RATING_PER_CYCLE);
        m_PerCycle.setDefaultValue(0);
        m_PerCycle.setInitialValue(m_PerCycle.getDefaultValue());
        m_PerCycle.setValue(m_PerCycle.getDefaultValue());

        m_PerTotal = new Element<>(RATING_PER_TOTAL);
        m_PerTotal.setDefaultValue(5);
        m_PerTotal.setInitialValue(m_PerTotal.getDefaultValue());
        m_PerTotal.setValue(m_PerTotal.getDefaultValue());

        m_RelevantLength = new Element<>(RATING_RELEVANT_LENGTH);
        m_RelevantLength.setDefaultValue(10);
        m_RelevantLength.setInitialValue(m_RelevantLength.getDefaultValue());
        m_RelevantLength.setValue(m_RelevantLength.getDefaultValue());

        m_RelevantVoltage = new Element<>(RATING_RELEVANT_VOLTAGE);
        m_RelevantVoltage.setDefaultValue(210);
        m_RelevantVoltage.setInitialValue(m_RelevantVoltage.getDefaultValue());
        m_RelevantVoltage.setValue(m_RelevantVoltage.getDefaultValue());

        m_RelevantLengthActive = new Element<>(RATING_RELEVANT_LENGTH_ACTIVE);
        m_RelevantLengthActive.setDefaultValue(false);
        m_RelevantLengthActive.setInitialValue(m_RelevantLengthActive.getDefaultValue());
        m_RelevantLengthActive.setValue(m_RelevantLengthActive.getDefaultValue());

        m_RelevantVoltageActive = new Element<>(RATING_RELEVANT_VOLTAGE_ACTIVE);
        m_RelevantVoltageActive.setDefaultValue(false);
        m_RelevantVoltageActive.setInitialValue(m_RelevantVoltageActive.getDefaultValue());
        m_RelevantVoltageActive.setValue(m_RelevantVoltageActive.getDefaultValue());

        // Registration runs only after every element holds its default, so all the setValue calls
        // above happen before any element is handed to the base class.
        putElementAndAddPCListener(m_PerCycle);
        putElementAndAddPCListener(m_PerTotal);
        putElementAndAddPCListener(m_RelevantLength);
        putElementAndAddPCListener(m_RelevantVoltage);
        putElementAndAddPCListener(m_RelevantLengthActive);
        putElementAndAddPCListener(m_RelevantVoltageActive);

        initWithDefaults();
    }

    @Override
    public void addPropertyChangeListenerToPanel(PropertyChangeListener pcl) {
        // The listener is attached to the selected time range of the shared period item, not to
        // any of the six rating elements.
        m_Timerange.getSelectedTimeRange().addPropertyChangeListener(pcl);
    }

    @Override
    public int getReportType() {
        // The report type depends on the time range alone; none of the rating values take part.
        return TimerangeHelper.getReportTypeForTimeRange(m_Timerange);
    }

    public String getDisplayName() {
        return Bundle.Hore_Rating_DisplayName();
    }

    public void load(IConfigLoader icl) {
        // A missing key yields the default as text, for example "0" for per-cycle, which the parse
        // below turns back into 0.
        String perCycle = icl.getValue(RATING_PER_CYCLE, String.valueOf(m_PerCycle.getDefaultValue()));
        String perTotal = icl.getValue(RATING_PER_TOTAL, String.valueOf(m_PerTotal.getDefaultValue()));
        String relevantLength = icl.getValue(RATING_RELEVANT_LENGTH, String.valueOf(m_RelevantLength.getDefaultValue()));
        String relevantVoltage = icl.getValue(RATING_RELEVANT_VOLTAGE, String.valueOf(m_RelevantVoltage.getDefaultValue()));
        String relevantLengthActive = icl.getValue(RATING_RELEVANT_LENGTH_ACTIVE, String.valueOf(m_RelevantLengthActive.getDefaultValue()));
        String relevantVoltageActive = icl.getValue(RATING_RELEVANT_VOLTAGE_ACTIVE, String.valueOf(m_RelevantVoltageActive.getDefaultValue()));

        // The parses run in order inside one try, so a NumberFormatException stops the rest: for a
        // bad per-total text, per-cycle keeps its new value while per-total and every later
        // element, including both booleans, keep their previous values. Boolean.parseBoolean never
        // throws and turns any text other than "true", ignoring case, into false.
        try {
            m_PerCycle.setValue(Integer.parseInt(perCycle));
            m_PerTotal.setValue(Integer.parseInt(perTotal));
            m_RelevantLength.setValue(Integer.parseInt(relevantLength));
            m_RelevantVoltage.setValue(Integer.parseInt(relevantVoltage));
            m_RelevantLengthActive.setValue(Boolean.parseBoolean(relevantLengthActive));
            m_RelevantVoltageActive.setValue(Boolean.parseBoolean(relevantVoltageActive));
        } catch (NumberFormatException e) {
            Logger.getLogger(RatingConfigurationItemImpl.class.getName())
                    .log(Level.WARNING, "Could not parse values", e);
        }

    }

    public void save(IConfigSaver ics) {
        // Values are written as their toString text, plain decimal digits or true/false, which is
        // the form that Integer.parseInt and Boolean.parseBoolean accept when load reads them
        // back.
        ics.putValue(RATING_PER_CYCLE, m_PerCycle.getValue().toString());
        ics.putValue(RATING_PER_TOTAL, m_PerTotal.getValue().toString());
        ics.putValue(RATING_RELEVANT_LENGTH, m_RelevantLength.getValue().toString());
        ics.putValue(RATING_RELEVANT_VOLTAGE, m_RelevantVoltage.getValue().toString());
        ics.putValue(RATING_RELEVANT_LENGTH_ACTIVE, m_RelevantLengthActive.getValue().toString());
        ics.putValue(RATING_RELEVANT_VOLTAGE_ACTIVE, m_RelevantVoltageActive.getValue().toString());
    }

    public String getName() {
        // The same fixed identifier is returned for every instance.
        return "horeRatingConfigurationItem";
    }

    public Lookup getComponentFactoryLookup() {
        // The lookup context is resolved from the runtime class of this object.
        return SharedPluginLookup.getContext(getClass());
    }

    /**
     * No checks are made, so any integer value, including a negative one, counts as valid.
     */
    public boolean validate() {
        return true;
    }

    protected void buildSummary() {
    }

    @Override
    public void setElementFailureStatus() {
    }

    public boolean isValid() {
        return true;
    }

    @Override
    public Element<Integer> getPerCycle() {
        // The live element is returned, so a caller's setValue on it changes what save writes
        // next.
        return m_PerCycle;
    }

    @Override
    public Element<Integer> getPerTotal() {
        return m_PerTotal;
    }

    @Override
    public Element<Integer> getRelevantLength() {
        return m_RelevantLength;
    }

    @Override
    public Element<Integer> getRelevantVoltage() {
        return m_RelevantVoltage;
    }

    @Override
    public Element<Boolean> getRelevantLengthActive() {
        return m_RelevantLengthActive;
    }

    @Override
    public Element<Boolean> getRelevantVoltageActive() {
        return m_RelevantVoltageActive;
    }
}
