/*
 * Stand-in for the host program's time ranges (not the host's code). Each counts from the host's
 * today (see TimePeriodConfigItem).
 */
package de.janitza.pasw.time.configuration.api;

public enum TimeRange {
    IndividualTimerange,
    Today,
    Yesterday,
    ThisWeek,
    LastWeek,
    Last14Days,
    ThisMonth,
    LastMonth,
    ThisQuarter,
    LastQuarter,
    ThisYear,
    LastYear
}
