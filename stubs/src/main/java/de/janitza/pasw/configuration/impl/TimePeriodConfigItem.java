/*
 * Stand-in for the host program's time period item (not the host's code). The ranges count from
 * the host's today: the system property host.today (yyyy-MM-dd) fixes it, else it is the real
 * date. Start and end are nanoseconds since the epoch; the end is the start of the next period.
 */
package de.janitza.pasw.configuration.impl;

import de.janitza.pasw.configuration.Element;
import de.janitza.pasw.configuration.spi.IConfigLoader;
import de.janitza.pasw.configuration.spi.IConfigSaver;
import de.janitza.pasw.configurationitems.AbstractConfigurationItem;
import de.janitza.pasw.time.configuration.api.TimeRange;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.IsoFields;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.Set;

public class TimePeriodConfigItem extends AbstractConfigurationItem {

    private final Set<TimeRange> m_Selectable;
    private final Element<TimeRange> m_SelectedTimeRange = new Element<>(TimeRange.class.getName());

    public TimePeriodConfigItem(Set<TimeRange> selectable) {
        m_Selectable = selectable;
        m_SelectedTimeRange.setDefaultValue(selectable.iterator().next());
        putElementAndAddPCListener(m_SelectedTimeRange);
        initWithDefaults();
    }

    public Element<TimeRange> getSelectedTimeRange() {
        return m_SelectedTimeRange;
    }

    public long calculateStartTime() {
        return toNanos(getStart());
    }

    public long calculateEndTime() {
        TimeRange range = m_SelectedTimeRange.getValue();
        LocalDate start = getStart();
        switch (range) {
            case Today: case Yesterday: return toNanos(start.plusDays(1));
            case ThisWeek: case LastWeek: return toNanos(start.plusWeeks(1));
            case Last14Days: return toNanos(start.plusDays(14));
            case ThisMonth: case LastMonth: return toNanos(start.plusMonths(1));
            case ThisQuarter: case LastQuarter: return toNanos(start.plusMonths(3));
            case ThisYear: case LastYear: return toNanos(start.plusYears(1));
            default: throw new IllegalStateException("No dates set for " + range);
        }
    }

    private LocalDate getStart() {
        String today = System.getProperty("host.today");
        LocalDate day = today == null ? LocalDate.now() : LocalDate.parse(today);
        LocalDate week = day.with(TemporalAdjusters.previousOrSame(WeekFields.of(Locale.getDefault()).getFirstDayOfWeek()));
        LocalDate quarter = day.with(IsoFields.DAY_OF_QUARTER, 1);
        switch (m_SelectedTimeRange.getValue()) {
            case Today: return day;
            case Yesterday: return day.minusDays(1);
            case ThisWeek: return week;
            case LastWeek: return week.minusWeeks(1);
            case Last14Days: return day.minusDays(13);
            case ThisMonth: return day.withDayOfMonth(1);
            case LastMonth: return day.withDayOfMonth(1).minusMonths(1);
            case ThisQuarter: return quarter;
            case LastQuarter: return quarter.minusMonths(3);
            case ThisYear: return day.withDayOfYear(1);
            case LastYear: return day.withDayOfYear(1).minusYears(1);
            default: throw new IllegalStateException("No dates set for " + m_SelectedTimeRange.getValue());
        }
    }

    private static long toNanos(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() * 1000000L;
    }

    @Override
    public String getName() {
        return "timePeriod";
    }

    @Override
    public String getDisplayName() {
        return "Time range";
    }

    @Override
    public void load(IConfigLoader loader) {
        m_SelectedTimeRange.setValue(TimeRange.valueOf(loader.getValue(getName(), m_SelectedTimeRange.getValue().name())));
    }

    @Override
    public void save(IConfigSaver saver) {
        saver.putValue(getName(), m_SelectedTimeRange.getValue().name());
    }

    @Override
    public boolean validate() {
        return m_Selectable.contains(m_SelectedTimeRange.getValue());
    }

    @Override
    public boolean isValid() {
        return validate();
    }

    @Override
    protected void buildSummary() {
    }
}
