/*
 * Supplies the localized texts of the high-availability report through static accessors, each of
 * which resolves one fixed key in the Bundle properties resource of this package with NetBeans
 * NbBundle.getMessage. Accessors taking an argument pass it into the message pattern, where it
 * replaces the {0} placeholder by MessageFormat rules. The class keeps no state and cannot be
 * instantiated, so every call goes straight to NbBundle. Hore reads the title and description from
 * here, and ReWiProperties reads the hint text.
 */
package de.com.zalsara.core;

import org.openide.util.NbBundle;

/**
 * Class for obtaining localized strings for the data export "Hochverfügbarkeitsreport" (HoRe)
 *
 */
class Bundle {

    /**
     * Description returned by Hore.getDescription and, through it, by ReWiProperties. A key absent
     * from the properties makes NbBundle throw MissingResourceException rather than return null,
     * and this holds for every accessor here.
     */
    static String Hore_Desc() {
        return NbBundle.getMessage(Bundle.class, "Hore.Desc");
    }

    /**
     * Title returned by Hore.getDisplayName, which ReWiProperties delegates to and also puts into
     * its error message when the preview image cannot be read.
     */
    static String Hore_Title() {
        return NbBundle.getMessage(Bundle.class, "Hore.Title");
    }

    /**
     * Chart axis label. The properties file is chosen by NbBundle for the current locale, so the
     * same key can yield different text from one installation to the next.
     */
    static String Hore_HoreReport_Chart_EventLengthMs() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Chart.EventLengthMs");
    }

    /**
     * Method names mirror the property keys with dots written as underscores. Only the key string
     * passed to getMessage is resolved, so a changed key has to be changed in that string.
     */
    static String Hore_HoreReport_Chart_ValueV() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Chart.ValueV");
    }

    /**
     * The group number goes into {0}. If the pattern gives no format type, MessageFormat renders a
     * number with locale grouping, so 1234 appears as 1,234 under an English locale.
     */
    static String Hore_HoreReport_Events_Group(Object group_nr) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Group", group_nr);
    }

    static String Hore_HoreReport_Events_Date() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Date");
    }

    /**
     * The timestamp is placed at {0} of the DateV pattern. How a Date or a number is shown depends
     * on the format type written in that pattern, because MessageFormat applies it.
     */
    static String Hore_HoreReport_Events_DateV(Object timestamp) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.DateV", timestamp);
    }
    
    static String Hore_HoreReport_Events_Week() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Week");
    }

    static String Hore_HoreReport_Events_Duration() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Duration");
    }

    /**
     * The single argument fills {0} as MessageFormat renders it. No unit conversion happens here.
     */
    static String Hore_HoreReport_Events_DurationV(Object timestamp) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.DurationV", timestamp);
    }
    
    static String Hore_HoreReport_Events_Event() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Event");
    }

    /**
     * Device name inserted into {0}. A null argument is rendered by MessageFormat as the text
     * null, not as an empty string.
     */
    static String Hore_HoreReport_Events_EventsDevice(java.lang.Object device_name) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.EventsDevice", device_name);
    }

    static String Hore_HoreReport_Events_StartTime() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.StartTime");
    }

    /**
     * Inserts its argument at {0} of the StartTimeV pattern. Nothing here checks the argument's
     * type, so it has to suit what the pattern expects.
     */
    static String Hore_HoreReport_Events_StartTimeV(Object duration) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.StartTimeV", duration);
    }

    static String Hore_HoreReport_Events_EndTime() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.EndTime");
    }

    /**
     * Uses the same mechanism as the other value accessors: one argument for one placeholder, with
     * its type left to the pattern.
     */
    static String Hore_HoreReport_Events_EndTimeV(Object timestamp) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.EndTimeV", timestamp);
    }

    static String Hore_HoreReport_Events_Input() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Input");
    }

    static String Hore_HoreReport_Events_Type() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Type");
    }

    static String Hore_HoreReport_Events_Voltage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Voltage");
    }

    static String Hore_HoreReport_Events_Device() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Device");
    }
    
    static String Hore_HoreReport_Events_MinimumValue() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.MinimumValue");
    }

    static String Hore_HoreReport_Events_Value() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.Value");
    }

    static String Hore_HoreReport_Events_VoltageLower() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.VoltageLower");
    }

    static String Hore_HoreReport_Events_DataType() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Events.DataType");
    }

    /**
     * The amount of seconds goes into {0}. Because this text passes through MessageFormat, a
     * single apostrophe in the translation starts a quoted section and has to be doubled to appear
     * literally.
     */
    static String Hore_HoreReport_Duration(Object amount_of_seconds) {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Duration", amount_of_seconds);
    }

    /**
     * Without arguments NbBundle returns the raw property text. Braces and apostrophes in these
     * texts are therefore shown as written, unlike in the accessors that take an argument.
     */
    static String Hore_HoreReport_Page() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Page");
    }

    static String Hore_HoreReport_EventsSimultaneous() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.EventsSimultaneous");
    }

    static String Hore_HoreReport_Information() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Information");
    }

    static String Hore_HoreReport_ReportType() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType");
    }

    static String Hore_HoreReport_Phases() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Phases");
    }

    static String Hore_HoreReport_Period() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Period");
    }

    static String Hore_HoreReport_DevicesTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.DevicesTotal");
    }

    static String Hore_HoreReport_EventsTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.EventsTotal");
    }

    static String Hore_HoreReport_TimeTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.TimeTotal");
    }

    static String Hore_HoreReport_TimeAvailability() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.TimeAvailability");
    }

    static String Hore_HoreReport_TimeOutage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.TimeOutage");
    }

    static String Hore_HoreReport_MTBFTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.MTBFTotal");
    }

    static String Hore_HoreReport_MTTRTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.MTTRTotal");
    }

    static String Hore_HoreReport_TotalAvailabilityPercentage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.TotalAvailabilityPercentage");
    }

    static String Hore_HoreReport_Matrix() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix");
    }

    static String Hore_HoreReport_Ranking() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking");
    }

    /**
     * One label for each report period, from daily to yearly. These are plain lookups; nothing
     * here ties them to TimeRange values.
     */
    static String Hore_HoreReport_ReportType_Daily() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType.Daily");
    }

    static String Hore_HoreReport_ReportType_Weekly() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType.Weekly");
    }

    static String Hore_HoreReport_ReportType_Monthly() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType.Monthly");
    }

    static String Hore_HoreReport_ReportType_Quarterly() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType.Quarterly");
    }

    static String Hore_HoreReport_ReportType_Yearly() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.ReportType.Yearly");
    }

    /**
     * Yes and No texts for the passed state. The caller decides which of the two to show.
     */
    static String Hore_HoreReport_Passed_Yes() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Passed.Yes");
    }

    static String Hore_HoreReport_Passed_No() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Passed.No");
    }

    static String Hore_HoreReport_Sec() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Sec");
    }

    /**
     * The only key outside the Hore prefix. ReWiProperties.getHintText wraps the result in
     * Optional.of, so a missing key surfaces there as an exception, not as an empty Optional.
     */
    static String ReWi_HoRe_Hint_text() {
        return NbBundle.getMessage(Bundle.class, "ReWi.HoRe.Hint.text");
    }

    /**
     * Legend texts, one for each report section, each fetched on its own.
     */
    static String Hore_HoreReport_LegendOverview() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.LegendOverview");
    }

    static String Hore_HoreReport_LegendXYCharts() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.LegendXYCharts");
    }

    static String Hore_HoreReport_LegendOutageMatrix() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.LegendOutageMatrix");
    }

    static String Hore_HoreReport_LegendSimultaneousEvents() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.LegendSimultaneousEvents");
    }

    /**
     * Column headers of the outage matrix, followed by the labels for the hour, day and week
     * cycles.
     */
    static String Hore_HoreReport_Matrix_MTBF() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.MTBF");
    }

    static String Hore_HoreReport_Matrix_Device() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.Device");
    }

    static String Hore_HoreReport_Matrix_Total() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.Total");
    }

    static String Hore_HoreReport_Matrix_MTTR() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.MTTR");
    }

    static String Hore_HoreReport_Matrix_Passed() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.Passed");
    }

    static String Hore_HoreReport_Matrix_Count() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.Count");
    }

    static String Hore_HoreReport_Matrix_CycleHour() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.CycleHour");
    }

    static String Hore_HoreReport_Matrix_CycleDay() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.CycleDay");
    }

    static String Hore_HoreReport_Matrix_CycleWeek() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Matrix.CycleWeek");
    }

    /**
     * Column headers of the ranking table, from availability through to the comment.
     */
    static String Hore_HoreReport_Ranking_Availability() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.Availability");
    }

    static String Hore_HoreReport_Ranking_AvailabilityPercentage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.AvailabilityPercentage");
    }

    static String Hore_HoreReport_Ranking_Outage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.Outage");
    }

    static String Hore_HoreReport_Ranking_OutagePercentage() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.OutagePercentage");
    }

    static String Hore_HoreReport_Ranking_Device() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.Device");
    }

    static String Hore_HoreReport_Ranking_Events() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.Events");
    }

    static String Hore_HoreReport_Ranking_MTBF() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.MTBF");
    }

    static String Hore_HoreReport_Ranking_MTTR() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.MTTR");
    }

    static String Hore_HoreReport_Ranking_Comment() {
        return NbBundle.getMessage(Bundle.class, "Hore.HoreReport.Ranking.Comment");
    }

    /**
     * Cannot be instantiated
     */
    private Bundle() {
    }
}
