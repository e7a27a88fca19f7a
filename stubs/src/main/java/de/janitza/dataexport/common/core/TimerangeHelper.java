/*
 * Stand-in for the data export library's time slot helper (not that library's code): it splits a
 * report's time range into the slots of its outage matrix and names the report type of a range.
 */
package de.janitza.dataexport.common.core;

import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimerangeHelper {

    /** One slot; start and end in ms, both included. */
    public static class TimerangeDataHolder {

        public int m_Id;
        public long m_TrStart;
        public long m_TrEnd;
        /** hour of day, day of week, day of month or calendar week, by the kind of slot */
        public int m_Header;
        public String m_Name = "";
    }

    /** The slots in ascending order; each slot's m_Id is its index. */
    public final List<TimerangeDataHolder> m_Timeranges = new ArrayList<>();
    private final long m_Start;
    private final long m_End;

    /**
     * @param start first ms of the range
     * @param end first ms after the range
     */
    public TimerangeHelper(long start, long end) {
        m_Start = start;
        m_End = end;
    }

    /**
     * @return 1 day, 2 week, 3 month, 4 quarter, 5 year; 0 when the range has no report type
     */
    public static int getReportTypeForTimeRange(TimePeriodConfigItem timePeriod) {
        switch (timePeriod.getSelectedTimeRange().getValue()) {
            case Today: case Yesterday: return 1;
            case ThisWeek: case LastWeek: return 2;
            case ThisMonth: case LastMonth: return 3;
            case ThisQuarter: case LastQuarter: return 4;
            case ThisYear: case LastYear: return 5;
            default: return 0;
        }
    }

    /** Slots of an hour, headed by the hour of day. */
    public void createSlotsByHour() {
        createSlots(Calendar.HOUR_OF_DAY, 1, Calendar.HOUR_OF_DAY);
    }

    /** Slots of four hours, headed by the day of week. */
    public void createSlotsBy4Hour() {
        createSlots(Calendar.HOUR_OF_DAY, 4, Calendar.DAY_OF_WEEK);
    }

    /** Slots of a day, headed by the day of month. */
    public void createSlotsByDay() {
        createSlots(Calendar.DAY_OF_MONTH, 1, Calendar.DAY_OF_MONTH);
    }

    /**
     * Slots of a calendar week, headed by its number and named like "CW 14"; the first and last
     * slot may be part of a week.
     */
    public void createSlotsByWeek() {
        createSlots(Calendar.WEEK_OF_YEAR, 1, Calendar.WEEK_OF_YEAR);
    }

    private void createSlots(int field, int amount, int headerField) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(m_Start);
        while (cal.getTimeInMillis() < m_End) {
            TimerangeDataHolder tdh = new TimerangeDataHolder();
            tdh.m_Id = m_Timeranges.size();
            tdh.m_TrStart = cal.getTimeInMillis();
            tdh.m_Header = cal.get(headerField);
            if (field == Calendar.WEEK_OF_YEAR) {
                tdh.m_Name = "CW " + tdh.m_Header;
                do {
                    cal.add(Calendar.DAY_OF_MONTH, 1);
                } while (cal.get(Calendar.DAY_OF_WEEK) != cal.getFirstDayOfWeek());
            } else {
                cal.add(field, amount);
            }
            tdh.m_TrEnd = Math.min(cal.getTimeInMillis(), m_End) - 1;
            m_Timeranges.add(tdh);
        }
    }
}
