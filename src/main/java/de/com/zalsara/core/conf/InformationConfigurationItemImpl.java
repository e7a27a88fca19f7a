/*
 * Holds a report's information settings as typed Element objects, each named by a string key that
 * is also its storage key. The constructor gives every element a default, initial and current
 * value, registers each with the base class, then calls initWithDefaults. load reads every key
 * from an IConfigLoader as text, falling back to the element's default written as text, and parses
 * booleans and integers; save writes each current value back as text under the same key.
 * Validation covers only the logo: setElementFailureStatus marks the logo element when a logo is
 * to be shown but none is set, and validate and isValid read that mark.
 */
package de.com.zalsara.core.conf;

import de.com.zalsara.core.api.IInformationConfigurationItem;
import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configuration.spi.IProvidesComponentFactory;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.sharedplugins.access.SharedPluginLookup;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

/**
 * Configuration item that owns twenty-one elements, exposes each through a getter, and converts
 * them to and from the text key/value form used by the loader and saver.
 */
public class InformationConfigurationItemImpl extends AbstractConfigurationItem implements IInformationConfigurationItem, IProvidesComponentFactory {

    /**
     * Each key string here is used both as an element's name and as the key in load and save, so
     * changing a string makes values stored under the old key unreachable.
     */
    public static final String INFORMATION_HEADLINE = "Hore.Information.Headline";       //NOI18N
    public static final String INFORMATION_LOGO = "Hore.Information.Logo";       //NOI18N
    public static final String INFORMATION_LOGO_INFO = "Hore.Information.LogoInfo";      //NOI18N
    public static final String INFORMATION_SHOW_DATE = "Hore.Information.ShowDate";      //NOI18N
    public static final String INFORMATION_SHOW_PAGE_NUMBER = "Hore.Information.ShowPageNumber"; //NOI18N
    public static final String INFORMATION_SHOW_LEGEND = "Hore.Information.ShowLegend";   //NOI18N
    public static final String INFORMATION_SHOW_LINKS = "Hore.Information.ShowLinks";    //NOI18N
    public static final String INFORMATION_LINK_SELECTION = "Hore.Information.LinkSelection";     //NOI18N
    public static final String INFORMATION_GLOBAL_LINK = "Hore.Information.GlobalLink";     //NOI18N
    public static final String INFORMATION_DEVICE_ORDER = "Hore.Information.DeviceOrder";      //NOI18N
    public static final String INFORMATION_SHOW_XYCHARTS = "Hore.Information.ShowXYCharts";     //NOI18N
    public static final String INFORMATION_SHOW_OUTAGE_MATRIX = "Hore.Information.ShowOutageMatrix";     //NOI18N
    public static final String INFORMATION_SHOW_SIMULTANEOUS_EVENTS = "Hore.Information.ShowSimultaneousEvents";   //NOI18N
    public static final String INFORMATION_SHOW_CALENDAR_WEEK = "Hore.Information.ShowCalendarWeek"; //NOI18N
    /**
     * The stored key is the string on the right, not the constant's name; load and save both use
     * this constant, so they stay consistent with each other.
     */
    public static final String INFORMATION_SHOW_DETAIL_TABS = "Hore.Information.ShowOverview";       //NOI18N
    public static final String INFORMATION_PHASE_L1 = "Hore.Information.PhaseL1";       //NOI18N
    public static final String INFORMATION_PHASE_L2 = "Hore.Information.PhaseL2";       //NOI18N
    public static final String INFORMATION_PHASE_L3 = "Hore.Information.PhaseL3";       //NOI18N
    public static final String INFORMATION_PHASE_L4 = "Hore.Information.PhaseL4";       //NOI18N
    public static final String INFORMATION_SIMUL_EVENTS_TOLERANCE = "Hore.Information.SimulEventsTolerance";    //NOI18N
    /**
     * Declared last but created and registered second, and read second in load; only the keys tie
     * elements to stored values, so the declaration order has no effect.
     */
    public static final String INFORMATION_SHOW_LOGO = "Hore.Information.ShowLogo";        //NOI18N
    //elements
    private final Element<String> m_Headline = new Element<>(INFORMATION_HEADLINE);
    /**
     * All elements except m_Headline are assigned in the constructor, which is why they are final
     * without initializers.
     */
    private final Element<Boolean> m_ShowLogo;
    private final Element<String> m_Logo;
    private final Element<String> m_LogoInfo;
    private final Element<Boolean> m_ShowDate;
    private final Element<Boolean> m_ShowPageNumber;
    private final Element<Boolean> m_ShowLegend;
    private final Element<Boolean> m_ShowLinks;
    private final Element<Integer> m_LinkSelection;
    private final Element<String> m_GlobalLink;
    private final Element<Integer> m_DeviceOrder;
    private final Element<Boolean> m_ShowXYCharts;
    private final Element<Boolean> m_ShowOutageMatrix;
    private final Element<Boolean> m_ShowSimultaneousEvents;
    private final Element<Boolean> m_ShowCalendarWeek;
    private final Element<Boolean> m_ShowDetailTabs;
    private final Element<Boolean> m_PhaseL1;
    private final Element<Boolean> m_PhaseL2;
    private final Element<Boolean> m_PhaseL3;
    private final Element<Boolean> m_PhaseL4;
    private final Element<Integer> m_SimulEventsTolerance;

    /**
     * Each element follows the same three steps: set the default, then copy it into the initial
     * and current values.
     */
    public InformationConfigurationItemImpl() {

        // Creation of Elements
        m_Headline.setDefaultValue(Bundle.Hore_Information_TextfieldReportTitle());
        // getDefaultValue must be read after setDefaultValue, so the headline's default text from
        // the resource bundle becomes its initial and current value.
        m_Headline.setInitialValue(m_Headline.getDefaultValue());
        m_Headline.setValue(m_Headline.getDefaultValue());

        m_ShowLogo = new Element<>(INFORMATION_SHOW_LOGO);
        m_ShowLogo.setDefaultValue(Boolean.FALSE);
        m_ShowLogo.setInitialValue(m_ShowLogo.getDefaultValue());
        m_ShowLogo.setValue(m_ShowLogo.getDefaultValue());

        m_Logo = new Element<>(INFORMATION_LOGO);
        // An empty logo is a valid default only while m_ShowLogo is false; setElementFailureStatus
        // flags it once showing a logo is turned on.
        m_Logo.setDefaultValue("");                                            //NOI18N
        m_Logo.setInitialValue(m_Logo.getDefaultValue());
        m_Logo.setValue(m_Logo.getDefaultValue());

        m_LogoInfo = new Element<>(INFORMATION_LOGO_INFO);
        m_LogoInfo.setDefaultValue("");                                             //NOI18N
        m_LogoInfo.setInitialValue(m_LogoInfo.getDefaultValue());
        m_LogoInfo.setValue(m_LogoInfo.getDefaultValue());

        m_ShowDate = new Element<>(INFORMATION_SHOW_DATE);
        m_ShowDate.setDefaultValue(Boolean.TRUE);
        m_ShowDate.setInitialValue(m_ShowDate.getDefaultValue());
        m_ShowDate.setValue(m_ShowDate.getDefaultValue());

        m_ShowPageNumber = new Element<>(INFORMATION_SHOW_PAGE_NUMBER);
        m_ShowPageNumber.setDefaultValue(Boolean.TRUE);
        m_ShowPageNumber.setInitialValue(m_ShowPageNumber.getDefaultValue());
        m_ShowPageNumber.setValue(m_ShowPageNumber.getDefaultValue());

        m_ShowLegend = new Element<>(INFORMATION_SHOW_LEGEND);
        m_ShowLegend.setDefaultValue(Boolean.FALSE);
        m_ShowLegend.setInitialValue(m_ShowLegend.getDefaultValue());
        m_ShowLegend.setValue(m_ShowLegend.getDefaultValue());

        m_ShowLinks = new Element<>(INFORMATION_SHOW_LINKS);
        m_ShowLinks.setDefaultValue(Boolean.FALSE);
        m_ShowLinks.setInitialValue(m_ShowLinks.getDefaultValue());
        m_ShowLinks.setValue(m_ShowLinks.getDefaultValue());

        m_LinkSelection = new Element<>(INFORMATION_LINK_SELECTION);
        // The integer elements start at 0 here and at 0 for the device order; load parses their
        // stored text back with Integer.parseInt.
        m_LinkSelection.setDefaultValue(0);
        m_LinkSelection.setInitialValue(m_LinkSelection.getDefaultValue());
        m_LinkSelection.setValue(m_LinkSelection.getDefaultValue());

        m_GlobalLink = new Element<>(INFORMATION_GLOBAL_LINK);
        m_GlobalLink.setDefaultValue("");
        m_GlobalLink.setInitialValue(m_GlobalLink.getDefaultValue());
        m_GlobalLink.setValue(m_GlobalLink.getDefaultValue());

        m_DeviceOrder = new Element<>(INFORMATION_DEVICE_ORDER);
        m_DeviceOrder.setDefaultValue(0);
        m_DeviceOrder.setInitialValue(m_DeviceOrder.getDefaultValue());
        m_DeviceOrder.setValue(m_DeviceOrder.getDefaultValue());

        m_ShowXYCharts = new Element<>(INFORMATION_SHOW_XYCHARTS);
        m_ShowXYCharts.setDefaultValue(Boolean.TRUE);
        m_ShowXYCharts.setInitialValue(m_ShowXYCharts.getDefaultValue());
        m_ShowXYCharts.setValue(m_ShowXYCharts.getDefaultValue());

        m_ShowOutageMatrix = new Element<>(INFORMATION_SHOW_OUTAGE_MATRIX);
        m_ShowOutageMatrix.setDefaultValue(Boolean.TRUE);
        m_ShowOutageMatrix.setInitialValue(m_ShowOutageMatrix.getDefaultValue());
        m_ShowOutageMatrix.setValue(m_ShowOutageMatrix.getDefaultValue());

        m_ShowSimultaneousEvents = new Element<>(INFORMATION_SHOW_SIMULTANEOUS_EVENTS);
        m_ShowSimultaneousEvents.setDefaultValue(Boolean.TRUE);
        m_ShowSimultaneousEvents.setInitialValue(m_ShowSimultaneousEvents.getDefaultValue());
        m_ShowSimultaneousEvents.setValue(m_ShowSimultaneousEvents.getDefaultValue());

        m_ShowCalendarWeek = new Element<>(INFORMATION_SHOW_CALENDAR_WEEK);
        m_ShowCalendarWeek.setDefaultValue(Boolean.TRUE);
        m_ShowCalendarWeek.setInitialValue(m_ShowCalendarWeek.getDefaultValue());
        m_ShowCalendarWeek.setValue(m_ShowCalendarWeek.getDefaultValue());

        m_ShowDetailTabs = new Element<>(INFORMATION_SHOW_DETAIL_TABS);
        m_ShowDetailTabs.setDefaultValue(Boolean.TRUE);
        m_ShowDetailTabs.setInitialValue(m_ShowDetailTabs.getDefaultValue());
        m_ShowDetailTabs.setValue(m_ShowDetailTabs.getDefaultValue());

        m_PhaseL1 = new Element<>(INFORMATION_PHASE_L1);
        m_PhaseL1.setDefaultValue(Boolean.TRUE);
        m_PhaseL1.setInitialValue(m_PhaseL1.getDefaultValue());
        m_PhaseL1.setValue(m_PhaseL1.getDefaultValue());

        m_PhaseL2 = new Element<>(INFORMATION_PHASE_L2);
        m_PhaseL2.setDefaultValue(Boolean.TRUE);
        m_PhaseL2.setInitialValue(m_PhaseL2.getDefaultValue());
        m_PhaseL2.setValue(m_PhaseL2.getDefaultValue());

        m_PhaseL3 = new Element<>(INFORMATION_PHASE_L3);
        m_PhaseL3.setDefaultValue(Boolean.TRUE);
        m_PhaseL3.setInitialValue(m_PhaseL3.getDefaultValue());
        m_PhaseL3.setValue(m_PhaseL3.getDefaultValue());

        m_PhaseL4 = new Element<>(INFORMATION_PHASE_L4);
        m_PhaseL4.setDefaultValue(Boolean.FALSE);
        m_PhaseL4.setInitialValue(m_PhaseL4.getDefaultValue());
        m_PhaseL4.setValue(m_PhaseL4.getDefaultValue());

        m_SimulEventsTolerance = new Element<>(INFORMATION_SIMUL_EVENTS_TOLERANCE);
        // The default of 500 is also what load uses when the tolerance key is absent, as the
        // string "500".
        m_SimulEventsTolerance.setDefaultValue(500);
        m_SimulEventsTolerance.setInitialValue(m_SimulEventsTolerance.getDefaultValue());
        m_SimulEventsTolerance.setValue(m_SimulEventsTolerance.getDefaultValue());

        // Every element built above is registered here; a new element must be added here as well
        // as to load, save and a getter, or it will not take part in the base class handling.
        putElementAndAddPCListener(m_Headline);
        putElementAndAddPCListener(m_ShowLogo);
        putElementAndAddPCListener(m_Logo);
        putElementAndAddPCListener(m_LogoInfo);
        putElementAndAddPCListener(m_ShowDate);
        putElementAndAddPCListener(m_ShowPageNumber);
        putElementAndAddPCListener(m_ShowLegend);
        putElementAndAddPCListener(m_ShowLinks);
        putElementAndAddPCListener(m_LinkSelection);
        putElementAndAddPCListener(m_GlobalLink);
        putElementAndAddPCListener(m_DeviceOrder);
        putElementAndAddPCListener(m_ShowXYCharts);
        putElementAndAddPCListener(m_ShowOutageMatrix);
        putElementAndAddPCListener(m_ShowSimultaneousEvents);
        putElementAndAddPCListener(m_ShowCalendarWeek);
        putElementAndAddPCListener(m_ShowDetailTabs);
        putElementAndAddPCListener(m_PhaseL1);
        putElementAndAddPCListener(m_PhaseL2);
        putElementAndAddPCListener(m_PhaseL3);
        putElementAndAddPCListener(m_PhaseL4);
        putElementAndAddPCListener(m_SimulEventsTolerance);

        // Called only after all twenty-one elements are registered, so it runs with the full set
        // in place.
        initWithDefaults();

    }

    @Override
    public String getDisplayName() {
        // Display text comes from the generated resource bundle, not a literal.
        return Bundle.Hore_Information_DisplayName();
    }

    @Override
    public void load(final IConfigLoader icl) {
        // Load string values
        m_Headline.setValue(icl.getValue(INFORMATION_HEADLINE, m_Headline.getDefaultValue()));
        // Non-string values are first read as text, using the default turned into text as the
        // fallback, e.g. Boolean.FALSE becomes "false" and 0 becomes "0"; parsing happens later in
        // the try block.
        final String showLogo = icl.getValue(INFORMATION_SHOW_LOGO, String.valueOf(m_ShowLogo.getDefaultValue()));

        m_Logo.setValue(icl.getValue(INFORMATION_LOGO, m_Logo.getDefaultValue()));
        m_LogoInfo.setValue(icl.getValue(INFORMATION_LOGO_INFO, m_LogoInfo.getDefaultValue()));
        final String showDate = icl.getValue(INFORMATION_SHOW_DATE, String.valueOf(m_ShowDate.getDefaultValue()));
        final String showPageNumber = icl.getValue(INFORMATION_SHOW_PAGE_NUMBER, String.valueOf(m_ShowPageNumber.getDefaultValue()));
        final String showLegend = icl.getValue(INFORMATION_SHOW_LEGEND, String.valueOf(m_ShowLegend.getDefaultValue()));
        final String showLinks = icl.getValue(INFORMATION_SHOW_LINKS, String.valueOf(m_ShowLinks.getDefaultValue()));
        final String linkSelection = icl.getValue(INFORMATION_LINK_SELECTION, String.valueOf(m_LinkSelection.getDefaultValue()));
        m_GlobalLink.setValue(icl.getValue(INFORMATION_GLOBAL_LINK, m_GlobalLink.getDefaultValue()));
        final String showXYCharts = icl.getValue(INFORMATION_SHOW_XYCHARTS, String.valueOf(m_ShowXYCharts.getDefaultValue()));
        final String showOutageMatrix = icl.getValue(INFORMATION_SHOW_OUTAGE_MATRIX, String.valueOf(m_ShowOutageMatrix.getDefaultValue()));
        final String showSimultaneousEvents = icl.getValue(INFORMATION_SHOW_SIMULTANEOUS_EVENTS, String.valueOf(m_ShowSimultaneousEvents.getDefaultValue()));
        final String showCalendarWeek = icl.getValue(INFORMATION_SHOW_CALENDAR_WEEK, String.valueOf(m_ShowCalendarWeek.getDefaultValue()));
        final String showDetailTabs = icl.getValue(INFORMATION_SHOW_DETAIL_TABS, String.valueOf(m_ShowDetailTabs.getDefaultValue()));
        final String deviceOrder = icl.getValue(INFORMATION_DEVICE_ORDER, String.valueOf(m_DeviceOrder.getDefaultValue()));
        final String phaseL1 = icl.getValue(INFORMATION_PHASE_L1, String.valueOf(m_PhaseL1.getDefaultValue()));
        final String phaseL2 = icl.getValue(INFORMATION_PHASE_L2, String.valueOf(m_PhaseL2.getDefaultValue()));
        final String phaseL3 = icl.getValue(INFORMATION_PHASE_L3, String.valueOf(m_PhaseL3.getDefaultValue()));
        final String phaseL4 = icl.getValue(INFORMATION_PHASE_L4, String.valueOf(m_PhaseL4.getDefaultValue()));
        final String simulEventsTolerance = icl.getValue(INFORMATION_SIMUL_EVENTS_TOLERANCE, String.valueOf(m_SimulEventsTolerance.getDefaultValue()));
        // Boolean.parseBoolean never throws: it returns true only for "true" in any letter case,
        // so a stored "yes" or "1" becomes false. Only Integer.parseInt can throw, and one try
        // covers all assignments, so if the link selection text is "abc" the exception stops at
        // that line and the elements after it in this block keep their earlier values.
        try {

            m_ShowLogo.setValue(Boolean.parseBoolean(showLogo));
            m_ShowDate.setValue(Boolean.parseBoolean(showDate));
            m_ShowPageNumber.setValue(Boolean.parseBoolean(showPageNumber));
            m_ShowLegend.setValue(Boolean.parseBoolean(showLegend));
            m_ShowLinks.setValue(Boolean.parseBoolean(showLinks));
            // First integer parse; a failure here leaves the chart, matrix, event, week, tab,
            // device order, phase and tolerance elements unchanged.
            m_LinkSelection.setValue(Integer.parseInt(linkSelection));
            m_ShowXYCharts.setValue(Boolean.parseBoolean(showXYCharts));
            m_ShowOutageMatrix.setValue(Boolean.parseBoolean(showOutageMatrix));
            m_ShowSimultaneousEvents.setValue(Boolean.parseBoolean(showSimultaneousEvents));
            m_ShowCalendarWeek.setValue(Boolean.parseBoolean(showCalendarWeek));
            m_ShowDetailTabs.setValue(Boolean.parseBoolean(showDetailTabs));
            // Device order is parsed between the boolean assignments, so a bad value here skips
            // the four phases and the tolerance.
            m_DeviceOrder.setValue(Integer.parseInt(deviceOrder));
            m_PhaseL1.setValue(Boolean.parseBoolean(phaseL1));
            m_PhaseL2.setValue(Boolean.parseBoolean(phaseL2));
            m_PhaseL3.setValue(Boolean.parseBoolean(phaseL3));
            m_PhaseL4.setValue(Boolean.parseBoolean(phaseL4));
            // Last assignment, e.g. "500" becomes 500; a bad tolerance text affects only this
            // element.
            m_SimulEventsTolerance.setValue(Integer.parseInt(simulEventsTolerance));

        } catch (final NumberFormatException e) {
            // The exception is logged at WARNING and not rethrown, so load returns normally with
            // whatever values were set before the failure.
            Logger.getLogger(InformationConfigurationItemImpl.class.getName()).log(Level.WARNING, "Could not parse values", e);
        }

    }

    @Override
    public void save(final IConfigSaver ics) {
        // String elements are written as is; the others use toString, which yields "true"/"false"
        // and decimal digits, the same forms load parses back. Since toString is called on them,
        // the Boolean and Integer elements must hold non-null values when save runs.
        ics.putValue(INFORMATION_HEADLINE, m_Headline.getValue());
        // Written right after the headline, matching the order in which load reads the show-logo
        // key.
        ics.putValue(INFORMATION_SHOW_LOGO, m_ShowLogo.getValue().toString());
        ics.putValue(INFORMATION_LOGO, m_Logo.getValue());
        ics.putValue(INFORMATION_LOGO_INFO, m_LogoInfo.getValue());
        ics.putValue(INFORMATION_SHOW_DATE, m_ShowDate.getValue().toString());
        ics.putValue(INFORMATION_SHOW_PAGE_NUMBER, m_ShowPageNumber.getValue().toString());
        ics.putValue(INFORMATION_SHOW_LEGEND, m_ShowLegend.getValue().toString());
        ics.putValue(INFORMATION_SHOW_LINKS, m_ShowLinks.getValue().toString());
        ics.putValue(INFORMATION_LINK_SELECTION, m_LinkSelection.getValue().toString());
        ics.putValue(INFORMATION_GLOBAL_LINK, m_GlobalLink.getValue());
        // Written under the same keys load reads, so a save followed by a load restores each
        // element to the value it had.
        ics.putValue(INFORMATION_SHOW_XYCHARTS, m_ShowXYCharts.getValue().toString());
        ics.putValue(INFORMATION_SHOW_OUTAGE_MATRIX, m_ShowOutageMatrix.getValue().toString());
        ics.putValue(INFORMATION_SHOW_SIMULTANEOUS_EVENTS, m_ShowSimultaneousEvents.getValue().toString());
        ics.putValue(INFORMATION_SHOW_CALENDAR_WEEK, m_ShowCalendarWeek.getValue().toString());
        ics.putValue(INFORMATION_SHOW_DETAIL_TABS, m_ShowDetailTabs.getValue().toString());
        // Device order is written after the detail tabs, the same order in which load reads it.
        ics.putValue(INFORMATION_DEVICE_ORDER, m_DeviceOrder.getValue().toString());
        ics.putValue(INFORMATION_PHASE_L1, m_PhaseL1.getValue().toString());
        ics.putValue(INFORMATION_PHASE_L2, m_PhaseL2.getValue().toString());
        ics.putValue(INFORMATION_PHASE_L3, m_PhaseL3.getValue().toString());
        ics.putValue(INFORMATION_PHASE_L4, m_PhaseL4.getValue().toString());
        // The tolerance is written as decimal text, so a saved value of 750 becomes "750" and
        // parses back to 750.
        ics.putValue(INFORMATION_SIMUL_EVENTS_TOLERANCE, m_SimulEventsTolerance.getValue().toString());

    }

    /**
     * Left empty, so this item adds nothing to the summary.
     */
    @Override
    protected void buildSummary() {
        // nothing to do
    }

    @Override
    public String getName() {
        // Fixed identifier, independent of the localized display name.
        return "horeInformationConfigurationItem";                                //NOI18N

    }

    @Override
    public Lookup getComponentFactoryLookup() {
        // The lookup is keyed by the runtime class, so a subclass would get its own context.
        return SharedPluginLookup.getContext(getClass());
    }

    /**
     * Only reads the logo's failure mark and does not recompute it, so it reflects the state from
     * the last setElementFailureStatus call.
     */
    @Override
    public boolean validate() {
        return !m_Logo.hasFailure();
    }

    /**
     * Same check as validate; the two methods return the same result.
     */
    @Override
    public boolean isValid() {
        return !m_Logo.hasFailure();
    }

    /**
     * The only cross-element rule: showing a logo requires a non-empty logo value.
     */
    @Override
    public void setElementFailureStatus() {

        // The mark is cleared first so that fixing either element removes an old failure; without
        // this, turning off the logo after a failure would keep validate false.
        m_Logo.resetFailure();
        // The && skips the emptiness check when m_ShowLogo is false. Example: show logo true and
        // logo "" sets the mark and validate returns false; show logo true and logo "x" or show
        // logo false leaves it cleared and validate returns true.
        if (m_ShowLogo.getValue() && m_Logo.getValue().isEmpty()) {
            // The failure is recorded with an empty message.
            m_Logo.setFailure(true, "");
        }
    }

    /**
     * Each getter returns the element instance held by this item, so changes made through it are
     * the values save later writes.
     */
    @Override
    public Element<String> getHeadline() {
        return m_Headline;
    }

    @Override
    public Element<Boolean> getShowLogo() {
        return m_ShowLogo;
    }

    /**
     * The element that carries the only failure mark checked by validate and isValid.
     */
    @Override
    public Element<String> getLogo() {
        return m_Logo;
    }

    @Override
    public Element<String> getLogoInfo() {
        return m_LogoInfo;
    }

    @Override
    public Element<Boolean> getShowDate() {
        return m_ShowDate;
    }

    @Override
    public Element<Boolean> getShowPageNumber() {
        return m_ShowPageNumber;
    }

    @Override
    public Element<Boolean> getShowLegend() {
        return m_ShowLegend;
    }

    @Override
    public Element<Boolean> getShowLinks() {
        return m_ShowLinks;
    }

    @Override
    public Element<Integer> getLinkSelection() {
        // Returns the integer element that load fills with Integer.parseInt, defaulting to 0.
        return m_LinkSelection;
    }

    @Override
    public Element<String> getGlobalLink() {
        return m_GlobalLink;
    }

    @Override
    public Element<Boolean> getShowXYCharts() {
        return m_ShowXYCharts;
    }

    @Override
    public Element<Boolean> getShowOutageMatrix() {
        return m_ShowOutageMatrix;
    }

    @Override
    public Element<Boolean> getShowSimultaneousEvents() {
        return m_ShowSimultaneousEvents;
    }

    @Override
    public Element<Boolean> getShowCalendarWeek() {
        return m_ShowCalendarWeek;
    }

    @Override
    public Element<Boolean> getShowDetailTabs() {
        return m_ShowDetailTabs;
    }

    @Override
    public Element<Integer> getDeviceOrder() {
        // Returns the device order element, an integer defaulting to 0.
        return m_DeviceOrder;
    }

    @Override
    public Element<Boolean> getPhaseL1() {
        return m_PhaseL1;
    }

    @Override
    public Element<Boolean> getPhaseL2() {
        return m_PhaseL2;
    }

    @Override
    public Element<Boolean> getPhaseL3() {
        return m_PhaseL3;
    }

    @Override
    public Element<Boolean> getPhaseL4() {
        // Returns the fourth phase element, the only phase element that defaults to false.
        return m_PhaseL4;
    }

    @Override
    public Element<Integer> getSimulEventsTolerance() {
        // Returns the tolerance element, an integer defaulting to 500.
        return m_SimulEventsTolerance;
    }

}
