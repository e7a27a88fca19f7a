/*
 * Builds a spreadsheet report of under-voltage events for the selected devices over a configured
 * time range, writing Aspose.Cells worksheets through the AsposeCellsReport base. execute drives
 * the whole run. It loads the devices and normalizes the range, then doEvents queries and groups
 * the events. After that it writes the overview, optional XY charts, the outage matrix,
 * simultaneous-event groups and per-device detail sheets. Localized labels are first written into
 * the template workbook, and every section copies its rows from that template, so template
 * translation has to happen before any copying method runs. The overview sections share m_RowId as
 * a running row cursor and m_HiddenRows so that page-break checks count only visible rows.
 */
package de.com.zalsara.core;

import com.aspose.cells.Cell;
import com.aspose.cells.Cells;
import com.aspose.cells.Chart;
import com.aspose.cells.Color;
import com.aspose.cells.HyperlinkCollection;
import com.aspose.cells.Marker;
import com.aspose.cells.PageSetup;
import com.aspose.cells.SeriesCollection;
import com.aspose.cells.Style;
import com.aspose.cells.Title;
import com.aspose.cells.Worksheet;

import de.com.zalsara.core.conf.InformationConfigurationItemImpl;
import de.com.zalsara.core.conf.RatingConfigurationItemImpl;
import de.janitza.dataexport.common.core.AsposeCellsReport;
import de.janitza.dataexport.common.core.CalendarHelper;
import de.janitza.dataexport.common.core.TimerangeHelper;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configurationitems.spi.FileAction;
import de.janitza.pasw.configurationitems.spi.devicelist.DeviceInformationListItem;
import de.janitza.pasw.configurationitems.spi.devicelist.IDeviceListConfigSubItem;
import de.janitza.pasw.device.core.api.IDevice;
import de.janitza.pasw.device.core.api.connectiontype.IConnectionType;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionConfigItem;
import de.janitza.pasw.device.core.connection.api.connectiontype.ConnectionTypes;
import de.janitza.pasw.device.core.historical.api.provider.IEventQueryBuilder;
import de.janitza.pasw.device.core.historical.api.provider.IHistoricalEventsProvider;
import de.janitza.pasw.device.core.historical.api.provider.QueryTimeRange;
import de.janitza.pasw.value.core.api.tag.IType;
import de.janitza.pasw.value.core.common.values.Type;
import de.janitza.pasw.value.core.fluent.builder.TypeBuilder;
import de.janitza.pasw.value.core.measure.api.EventType;
import de.janitza.pasw.value.core.measure.api.IEvent;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.netbeans.api.project.Project;

/**
 * Holds the state for one report run: execute fills the device list and event groups, and the
 * nested holder classes carry devices, single events and groups of overlapping events from the
 * query step to the sheet writers.
 */
public class HoreReport extends AsposeCellsReport {

  /**
   * Queried once per device and selected input in doEvents.
   */
  private final IHistoricalEventsProvider m_HistEventsProv;

  private final IDeviceListConfigSubItem m_DeviceList;
  private final RatingConfigurationItemImpl m_Rating;
  private final InformationConfigurationItemImpl m_Information;

  /**
   * Milliseconds once the constructor has divided the configured value by 1,000,000. execute later
   * truncates m_Start to the hour or the day.
   */
  private long m_Start;
  private long m_End;
  /**
   * Last millisecond shown in the period label, set by execute to the truncated end minus one.
   */
  private long m_EndShow;

  /**
   * Overview sheet that all overview sections write to. It exists only after
   * createWorksheetOverview.
   */
  private Worksheet m_Overview;
  /**
   * Zero-based row on the overview where the next section or row is written. writeXYCharts,
   * writeOutageMatrix and writeSimultaneousEvents each advance it in turn.
   */
  private int m_RowId;

  /**
   * Values 1 to 5 choose the slot size, the period label and the outage-matrix layout. 0 makes
   * execute throw.
   */
  private final int m_ReportType;
  /**
   * Filled in execute from the selected device list. doEvents adds events and figures to each
   * entry, and the devices are then sorted by name or by event count.
   */
  private final List<DeviceDataHolder> m_Devices;
  private TimerangeHelper m_TimerangeHelper;

  /**
   * Groups of overlapping events across all devices, newest first after doEvents. It also holds
   * groups marked invisible, and writeOverview still counts those.
   */
  List<EventGroupDataHolder> m_EventGroups;

  /**
   * Date format for event rows and group headers, for example 03.07.2023.
   */
  private final SimpleDateFormat m_SdfDate;
  /**
   * The doubled quote in the pattern writes a literal apostrophe before the milliseconds, so
   * 13:05:07.042 is shown as 13:05:07'042.
   */
  private final SimpleDateFormat m_SdfTime;

  /**
   * Rows hidden for XY chart data. It is subtracted from m_RowId wherever a page position is
   * checked, so hidden rows do not count toward page breaks.
   */
  private int m_HiddenRows = 0;
  private boolean m_ShowLegend = true;
  private boolean m_ShowCalendarWeek = true;

  /**
   * Duration band limits in seconds, read in isEventDropOutRegion at indexes 1 to 5 together with
   * UNDERVOLTS.
   */
  private static final double[] UNDERDURATIONS = {0.02, 0.02, 0.5, 0.5, 10, 10};
  /**
   * Percentage limits matching the duration bands: 70 for the first band, 80 for the second and 90
   * for the third.
   */
  private static final double[] UNDERVOLTS = {0, 70, 70, 80, 80, 90};

  public HoreReport(IHistoricalEventsProvider histEventsProv,
          Project project,
          IDeviceListConfigSubItem cfgDeviceList,
          RatingConfigurationItemImpl cfgRating,
          InformationConfigurationItemImpl cfgInformation,
          TimePeriodConfigItem cfgTimerange,
          String outputFilename,
          FileAction fileAction) {
    super(project, outputFilename, fileAction);

    m_HistEventsProv = histEventsProv;

    m_DeviceList = cfgDeviceList;
    m_Rating = cfgRating;
    m_Information = cfgInformation;

    // The configured times are divided by 1,000,000 to get milliseconds. doEvents multiplies by
    // the same factor when it queries the provider.
    m_Start = cfgTimerange.calculateStartTime() / 1000000L;
    m_End = cfgTimerange.calculateEndTime() / 1000000L;
    m_ReportType = TimerangeHelper.getReportTypeForTimeRange(cfgTimerange);
    m_Devices = new ArrayList<>();
    m_EventGroups = new ArrayList<>();

    m_SdfDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    m_SdfTime = new SimpleDateFormat("HH:mm:ss''SSS", Locale.getDefault());
  }

  public void execute() throws Exception {
    // Report type 0 is rejected before any workbook work starts.
    if (m_ReportType == 0) {
      throw new Exception("Invalid ReportType undefined");
    }

    // The selected elements value is cast unchecked to a list of device information items. Each
    // item becomes a holder with its name, device and last sync time.
    List<DeviceInformationListItem> devices = (List<DeviceInformationListItem>) m_DeviceList.getSelectedElementsList().getValue();
    for (DeviceInformationListItem device : devices) {
      DeviceDataHolder ddh = new DeviceDataHolder();
      ddh.m_Name = device.getDeviceInformation().getName();
      ddh.m_Device = device.getDeviceInformation().getDevice();
      // Used by writeOutageMatrix to stop coloring slots at or after the device's last sync.
      ddh.m_LastSync = device.getDeviceInformation().getLastSynced() / 1000000L; // long millis
      m_Devices.add(ddh);
    }

    // Both flags are copied into fields because the row writers read them for every row.
    m_ShowCalendarWeek = m_Information.getShowCalendarWeek().getValue();
    m_ShowLegend = m_Information.getShowLegend().getValue();

    this.setRowsPerPage(84);
    // The template has to be open before translateTemplate writes labels into it. The overview
    // sheet is copied from the template afterwards, so it gets the translated text.
    this.openWorkbook("/de/com/zalsara/template.xlsx");
    this.translateTemplate();

    Calendar calStart = Calendar.getInstance();
    calStart.setTimeInMillis(m_Start);

    Calendar calEnd = Calendar.getInstance();
    calEnd.setTimeInMillis(m_End);

    // Type 1 keeps the start hour. All other types start at midnight. Minutes, seconds and
    // milliseconds are cleared for every type.
    if (m_ReportType != 1) {
      calStart.set(Calendar.HOUR_OF_DAY, 0);
    }

    calStart.set(Calendar.MINUTE, 0);
    calStart.set(Calendar.SECOND, 0);
    calStart.set(Calendar.MILLISECOND, 0);
    m_Start = calStart.getTimeInMillis();

    // Only types other than 1 truncate the end to midnight. m_End itself is not reassigned here;
    // only m_EndShow uses this calendar.
    if (m_ReportType != 1) {
      calEnd.set(Calendar.HOUR_OF_DAY, 0);
      calEnd.set(Calendar.MINUTE, 0);
      calEnd.set(Calendar.SECOND, 0);
      calEnd.set(Calendar.MILLISECOND, 0);
    }

    // Example: an end truncated to 00:00 on the 8th gives 23:59:59.999 on the 7th, so the period
    // label names the last day included.
    m_EndShow = calEnd.getTimeInMillis() - 1;

    // The slots start at the truncated m_Start and end at m_End. Their count drives the
    // outage-matrix columns and the matrix array size.
    m_TimerangeHelper = new TimerangeHelper(m_Start, m_End);
    if (m_ReportType == 1) { // Hourly
      m_TimerangeHelper.createSlotsByHour();
    } else if (m_ReportType == 2) { // 4-Hourly
      m_TimerangeHelper.createSlotsBy4Hour();
    } else if (m_ReportType == 3) { // Daily
      m_TimerangeHelper.createSlotsByDay();
    } else if (m_ReportType == 4) { // Weekly
      m_TimerangeHelper.createSlotsByWeek();
    } else if (m_ReportType == 5) { // Weekly
      m_TimerangeHelper.createSlotsByWeek();
    } else {
      throw new Exception("Invalid ReportType");
    }

    // Events have to be loaded before the sort, because DeviceByEventsComparator orders devices by
    // their event counts.
    this.doEvents();

    // Device order 0 sorts by name. Any other value sorts by event count, highest first.
    if (m_Information.getDeviceOrder().getValue() == 0) {
      Collections.sort(m_Devices, new DeviceByNameComparator());
    } else {
      Collections.sort(m_Devices, new DeviceByEventsComparator());
    }

    // createWorksheetOverview sets m_RowId, which every following section reads and advances. The
    // sections run in this order and append below each other.
    this.createWorksheetOverview();
    this.writeOverview();

    if (m_Information.getShowDetailTabs().getValue()) {
      this.writeDetailTabs();
    }

    if (m_Information.getShowXYCharts().getValue()) {
      this.writeXYCharts();
    }

    // The matrix header labels are written into the template just before writeOutageMatrix copies
    // those template rows. The labels need the slots built above.
    if (m_Information.getShowOutageMatrix().getValue()) {
      this.translateTemplateOutageMatrixHeader();
      this.writeOutageMatrix();
    }

    if (m_Information.getShowSimultaneousEvents().getValue()) {
      this.writeSimultaneousEvents();
    }

    this.closeWorkbook();
  }

  /**
   * Adds the overview sheet as a full copy of the translated template sheet. It then deletes 999
   * rows starting at ReportConst.R_OV_R, so only the header area stays and each later section
   * copies its own template rows back in.
   */
  private void createWorksheetOverview() throws Exception {
    m_Overview = m_Workbook.getWorksheets().add("Overview");
    m_Overview.copy(m_Template.getWorksheets().get("Overview"));
    m_Overview.getCells().deleteRows(ReportConst.R_OV_R, 999);

    m_RowId = ReportConst.R_OV_R;
  }

  /**
   * Writes localized labels into fixed cells of the template's Overview and Device sheets. This
   * runs before any sheet is copied, so the copies and their copied rows carry the translated
   * text.
   */
  private void translateTemplate() {
    Cells cells = m_Template.getWorksheets().get("Overview").getCells();

    if (m_Information.getShowPageNumber().getValue()) {
      PageSetup pageSetup = m_Template.getWorksheets().get("Overview").getPageSetup();
      // In the footer, &"Arial"&8 sets the font and size, and &P and &N are the page-number and
      // page-count codes.
      pageSetup.setFooter(1, "&\"Arial\"&8" + Bundle.Hore_HoreReport_Page() + " &P / &N   ");
    }

    // Overview
    cells.get(3, 0).setValue(Bundle.Hore_HoreReport_Information());
    // Row 3 is the section heading row and rows 4 to 14 hold the labels. writeOverview writes the
    // matching values in column 7 of the same rows.
    cells.get(3, 13).setValue(Bundle.Hore_HoreReport_TotalAvailabilityPercentage());
    cells.get(3, 30).setValue(Bundle.Hore_HoreReport_Ranking());
    cells.get(4, 0).setValue(Bundle.Hore_HoreReport_ReportType());
    cells.get(5, 0).setValue(Bundle.Hore_HoreReport_Period());
    cells.get(6, 0).setValue(Bundle.Hore_HoreReport_TimeTotal());
    cells.get(7, 0).setValue(Bundle.Hore_HoreReport_TimeAvailability());
    cells.get(8, 0).setValue(Bundle.Hore_HoreReport_TimeOutage());
    cells.get(9, 0).setValue(Bundle.Hore_HoreReport_EventsSimultaneous());
    cells.get(10, 0).setValue(Bundle.Hore_HoreReport_EventsTotal());
    cells.get(11, 0).setValue(Bundle.Hore_HoreReport_DevicesTotal());
    cells.get(12, 0).setValue(Bundle.Hore_HoreReport_Phases());
    cells.get(13, 0).setValue(Bundle.Hore_HoreReport_MTBFTotal());
    cells.get(14, 0).setValue(Bundle.Hore_HoreReport_MTTRTotal());

    // Row 4 headings for the ranking table. writeOverview fills rows 5 to 14 in the same columns.
    cells.get(4, 31).setValue(Bundle.Hore_HoreReport_Ranking_Device());
    cells.get(4, 38).setValue(Bundle.Hore_HoreReport_Ranking_Events());
    cells.get(4, 40).setValue(Bundle.Hore_HoreReport_Ranking_AvailabilityPercentage());
    cells.get(4, 45).setValue(Bundle.Hore_HoreReport_Ranking_Availability());
    cells.get(4, 50).setValue(Bundle.Hore_HoreReport_Ranking_OutagePercentage());
    cells.get(4, 55).setValue(Bundle.Hore_HoreReport_Ranking_Outage());
    cells.get(4, 60).setValue(Bundle.Hore_HoreReport_Ranking_MTBF());
    cells.get(4, 66).setValue(Bundle.Hore_HoreReport_Ranking_MTTR());

    // Simultaneous
    cells.get(59, 2).setValue(Bundle.Hore_HoreReport_Events_Week());
    // Header for template rows 60 and 61, which writeSimultaneousEvents copies when calendar weeks
    // are shown.
    cells.get(59, 3).setValue(Bundle.Hore_HoreReport_Events_Date());
    cells.get(59, 7).setValue(Bundle.Hore_HoreReport_Events_StartTime());
    cells.get(59, 11).setValue(Bundle.Hore_HoreReport_Events_EndTime());
    cells.get(59, 15).setValue(Bundle.Hore_HoreReport_Events_Device());
    cells.get(59, 35).setValue(Bundle.Hore_HoreReport_Events_Duration());
    cells.get(59, 39).setValue(Bundle.Hore_HoreReport_Events_MinimumValue());
    cells.get(59, 43).setValue(Bundle.Hore_HoreReport_Events_DataType());
    cells.get(59, 47).setValue(Bundle.Hore_HoreReport_Events_Type());
    cells.get(59, 54).setValue(Bundle.Hore_HoreReport_Events_Value());
    cells.get(59, 60).setValue(Bundle.Hore_HoreReport_Events_Input());

    // Header of the variant without the week column. Its rows 66 and 67 are rows 60 and 61 shifted
    // by 6, with every column moved one to the left.
    cells.get(65, 2).setValue(Bundle.Hore_HoreReport_Events_Date());
    cells.get(65, 6).setValue(Bundle.Hore_HoreReport_Events_StartTime());
    cells.get(65, 10).setValue(Bundle.Hore_HoreReport_Events_EndTime());
    cells.get(65, 14).setValue(Bundle.Hore_HoreReport_Events_Device());
    cells.get(65, 35).setValue(Bundle.Hore_HoreReport_Events_Duration());
    cells.get(65, 39).setValue(Bundle.Hore_HoreReport_Events_MinimumValue());
    cells.get(65, 43).setValue(Bundle.Hore_HoreReport_Events_DataType());
    cells.get(65, 47).setValue(Bundle.Hore_HoreReport_Events_Type());
    cells.get(65, 54).setValue(Bundle.Hore_HoreReport_Events_Value());
    cells.get(65, 60).setValue(Bundle.Hore_HoreReport_Events_Input());

    // Device Details
    cells = m_Template.getWorksheets().get("Device").getCells();

    // Device sheet header for rows 2 and 3, which writeDetailTabs copies with the calendar week
    // shown.
    cells.get(1, 2).setValue(Bundle.Hore_HoreReport_Events_Week());
    cells.get(1, 3).setValue(Bundle.Hore_HoreReport_Events_Date());
    cells.get(1, 7).setValue(Bundle.Hore_HoreReport_Events_StartTime());
    cells.get(1, 11).setValue(Bundle.Hore_HoreReport_Events_EndTime());
    cells.get(1, 15).setValue(Bundle.Hore_HoreReport_Events_Device());
    cells.get(1, 35).setValue(Bundle.Hore_HoreReport_Events_Duration());
    cells.get(1, 39).setValue(Bundle.Hore_HoreReport_Events_MinimumValue());
    cells.get(1, 43).setValue(Bundle.Hore_HoreReport_Events_DataType());
    cells.get(1, 47).setValue(Bundle.Hore_HoreReport_Events_Type());
    cells.get(1, 54).setValue(Bundle.Hore_HoreReport_Events_Value());
    cells.get(1, 60).setValue(Bundle.Hore_HoreReport_Events_Input());

    // Device sheet header of the variant without the week column, used with rows 7 and 8.
    cells.get(6, 2).setValue(Bundle.Hore_HoreReport_Events_Date());
    cells.get(6, 6).setValue(Bundle.Hore_HoreReport_Events_StartTime());
    cells.get(6, 10).setValue(Bundle.Hore_HoreReport_Events_EndTime());
    cells.get(6, 14).setValue(Bundle.Hore_HoreReport_Events_Device());
    cells.get(6, 35).setValue(Bundle.Hore_HoreReport_Events_Duration());
    cells.get(6, 39).setValue(Bundle.Hore_HoreReport_Events_MinimumValue());
    cells.get(6, 43).setValue(Bundle.Hore_HoreReport_Events_DataType());
    cells.get(6, 47).setValue(Bundle.Hore_HoreReport_Events_Type());
    cells.get(6, 54).setValue(Bundle.Hore_HoreReport_Events_Value());
    cells.get(6, 60).setValue(Bundle.Hore_HoreReport_Events_Input());
  }

  /**
   * Fills the overview header area: the date and headline, an optional logo, the period label,
   * time and event totals, the selected phases, overall MTBF and MTTR, a top-ten ranking by event
   * count and an availability chart. The figures come from m_EventGroups and m_Devices, so
   * doEvents has to have run first.
   */
  private void writeOverview() throws Exception {
    Cells cells = m_Overview.getCells();
    SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");

    // Group durations cover the union of overlapping events across all devices, so a time span
    // where several devices are down together counts only once toward the outage.
    int duration = 0;
    int events = 0;
    for (EventGroupDataHolder egdh : m_EventGroups) {
      duration += egdh.m_Duration;
      events += egdh.m_Events.size();
    }

    if (m_Information.getShowDate().getValue()) {
      cells.get(0, 0).setValue(sdf.format(new Date()));
    }

    cells.get(0, 4).setValue(m_Information.getHeadline().getValue());
    // The logo is placed only when it is switched on and its Base64 value is not empty.
    if (m_Information.getShowLogo().getValue() && m_Information.getLogo().getValue().length() != 0) {
      this.addBase64DataImageToWorksheet(m_Overview, 0, 63, m_Information.getLogo().getValue(), 235, 49);
    }

    Calendar calStart = Calendar.getInstance();
    calStart.setTimeInMillis(m_Start);

    Calendar calEnd = Calendar.getInstance();
    calEnd.setTimeInMillis(m_EndShow);

    // Each type shows a single period when start and end fall in the same unit, or "start / end"
    // otherwise. m_EndShow is used so that a midnight end does not show the next unit.
    switch (m_ReportType) {
      case 1:
        cells.get(4, 7).setValue(Bundle.Hore_HoreReport_ReportType_Daily());
        SimpleDateFormat sdfDay = new SimpleDateFormat("dd.MM.yy", Locale.getDefault());
        // Only the day of the year is compared, without the year.
        if (calStart.get(Calendar.DAY_OF_YEAR) == calEnd.get(Calendar.DAY_OF_YEAR)) {
          cells.get(5, 7).setValue(sdfDay.format(new Date(m_Start)));
        } else {
          cells.get(5, 7).setValue(sdfDay.format(new Date(m_Start)) + " / " + sdfDay.format(new Date(m_EndShow)));
        }
        break;

      case 2:
        cells.get(4, 7).setValue(Bundle.Hore_HoreReport_ReportType_Weekly());
        SimpleDateFormat sdfWeek = new SimpleDateFormat(" w yyyy", Locale.getDefault());
        if (calStart.get(Calendar.WEEK_OF_YEAR) == calEnd.get(Calendar.WEEK_OF_YEAR)) {
          cells.get(5, 7).setValue(Bundle.Hore_HoreReport_Events_Week() + sdfWeek.format(new Date(m_Start)));
        } else {
          cells.get(5, 7).setValue(Bundle.Hore_HoreReport_Events_Week() + sdfWeek.format(new Date(m_Start)) + " / " + sdfWeek.format(new Date(m_EndShow)));
        }
        break;

      case 3:
        cells.get(4, 7).setValue(Bundle.Hore_HoreReport_ReportType_Monthly());
        SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM yyyy", Locale.getDefault());
        if (calStart.get(Calendar.MONTH) == calEnd.get(Calendar.MONTH)) {
          cells.get(5, 7).setValue(sdfMonth.format(new Date(m_Start)));
        } else {
          cells.get(5, 7).setValue(sdfMonth.format(new Date(m_Start)) + " / " + sdfMonth.format(new Date(m_EndShow)));
        }
        break;

      case 4:
        cells.get(4, 7).setValue(Bundle.Hore_HoreReport_ReportType_Quarterly());
        // Calendar.MONTH counts from 0, so May (4) gives 4 / 3 + 1 = 2, which is Q2.
        int quarterStart = (calStart.get(Calendar.MONTH) / 3) + 1;
        int quarterEnd = (calEnd.get(Calendar.MONTH) / 3) + 1;
        int year = calStart.get(Calendar.YEAR);
        if (quarterStart == quarterEnd) {
          cells.get(5, 7).setValue("Q" + quarterStart + " " + year);
        } else {
          cells.get(5, 7).setValue("Q" + quarterStart + " " + year + " / Q" + quarterEnd + " " + calEnd.get(Calendar.YEAR));
        }
        break;

      case 5:
        cells.get(4, 7).setValue(Bundle.Hore_HoreReport_ReportType_Yearly());

        int yyyyStart = calStart.get(Calendar.YEAR);
        int yyyyEnd = calEnd.get(Calendar.YEAR);
        if (yyyyStart == yyyyEnd) {
          cells.get(5, 7).setValue(yyyyStart);
        } else {
          cells.get(5, 7).setValue(String.valueOf(yyyyStart) + " / " + String.valueOf(yyyyEnd));
        }
        break;
    }

    // Seconds between the truncated start and m_End. outage is derived from the summed group
    // durations in milliseconds.
    double secTotal = (m_End - m_Start) / 1000.0;
    double secOutage = duration * 0.001d;

    Cell cell = cells.get(6, 7);
    Style style = cell.getStyle();
    style.setCustom("#,##0.##0 \"" + Bundle.Hore_HoreReport_Sec() + "\"");
    cell.setStyle(style, true);
    cell.setValue(secTotal);

    cell = cells.get(7, 7);
    style = cell.getStyle();
    style.setCustom("#,##0.##0 \"" + Bundle.Hore_HoreReport_Sec() + "\"");
    cell.setStyle(style, true);
    cell.setValue(secTotal - secOutage);

    cell = cells.get(8, 7);
    style = cell.getStyle();
    style.setCustom("#,##0.##0 \"" + Bundle.Hore_HoreReport_Sec() + "\"");
    cell.setStyle(style, true);
    cell.setValue(secOutage);

    cells.get(9, 7).setValue(m_EventGroups.size());
    cells.get(10, 7).setValue(events);
    cells.get(11, 7).setValue(m_Devices.size());

    List<String> phases = new ArrayList<>();
    if (m_Information.getPhaseL1().getValue()) {
      phases.add("L1");
    }
    if (m_Information.getPhaseL2().getValue()) {
      phases.add("L2");
    }
    if (m_Information.getPhaseL3().getValue()) {
      phases.add("L3");
    }
    if (m_Information.getPhaseL4().getValue()) {
      phases.add("L4");
    }
    cells.get(12, 7).setValue(String.join(" | ", phases));

    // Both averages divide by the number of events, not groups. Example: 3600 s total, 30 s outage
    // and 3 events give (3,570,000 ms / 3) for MTBF, shown as "19m 50s", and 10,000 ms for MTTR,
    // shown as "10s".
    if (events > 0) {
      cells.get(13, 7).setValue(this.getDurationString((long) ((secTotal - secOutage) * 1000d / events)));
      cells.get(14, 7).setValue(this.getDurationString((long) (secOutage * 1000d / events)));
    } else {
      cells.get(13, 7).setValue("0s");
      cells.get(14, 7).setValue("0s");
    }

    // Sorts a copy, so the chosen order of m_Devices stays unchanged for the outage matrix and the
    // detail sheets.
    List<DeviceDataHolder> rankingDevices = new ArrayList<>(m_Devices);
    Collections.sort(rankingDevices, new DeviceByEventsComparator());

    // Ranking rows start at row 5 (4 + 1). The pre-increment check stops the loop after the tenth
    // device, so at most rows 5 to 14 are written.
    int iter = 1;
    for (DeviceDataHolder ddh : rankingDevices) {
      secOutage = ddh.m_Duration * 0.001d;

      // Per device, the outage is the union of that device's own events. Example: 3600 s total and
      // 36 s outage give 99 % availability and 1 % outage.
      double availability = 100 * (secTotal - secOutage) / secTotal;
      double outage = 100 - availability;

      cells.get(4 + iter, 30).setValue(iter + ".");
      cells.get(4 + iter, 31).setValue(ddh.m_Name);
      cells.get(4 + iter, 38).setValue(ddh.m_Events.size());

      cell = cells.get(4 + iter, 45);
      style = cell.getStyle();
      style.setCustom("#,##0.##0 \"" + Bundle.Hore_HoreReport_Sec() + "\"");
      cell.setStyle(style, true);

      cell = cells.get(4 + iter, 55);
      style = cell.getStyle();
      style.setCustom("#,##0.##0 \"" + Bundle.Hore_HoreReport_Sec() + "\"");
      cell.setStyle(style, true);

      cells.get(4 + iter, 40).setValue(availability);
      cells.get(4 + iter, 45).setValue(secTotal - secOutage);
      cells.get(4 + iter, 50).setValue(outage);
      cells.get(4 + iter, 55).setValue(secOutage);
      cells.get(4 + iter, 60).setValue(this.getDurationString(ddh.m_MTBF));
      cells.get(4 + iter, 66).setValue(this.getDurationString(ddh.m_MTTR));

      if (++iter > 10) {
        break;
      }
    }

    // The legend goes into the first free row. m_RowId still points at that row, and writeXYCharts
    // steps past it before copying rows.
    writeLegend(cells, ReportConst.R_OV_R, Bundle.Hore_HoreReport_LegendOverview());

    // The chart is anchored from row 4, column 13 to row 15, column 30, below the availability
    // heading at row 3, column 13.
    int chartIndex = m_Overview.getCharts().add(45, 4, 13, 15, 30);
    Chart chart = m_Overview.getCharts().get(chartIndex);
    chart.setElevation(30);
    chart.setRotationAngle(0);
    chart.setShowLegend(false);

    chart.getChartArea().getArea().setForegroundColor(Color.fromArgb(217, 217, 217));
    chart.getChartArea().getBorder().setColor(Color.getWhite());

    SeriesCollection series = chart.getNSeries();
    // H8:H9 are cells (7, 7) and (8, 7) in A1 notation, that is, the availability and outage
    // seconds written above. Points 0 and 1 are those two values.
    series.add("H8:H9", true);
    series.get(0).getPoints().get(0).getArea().setForegroundColor(Color.fromArgb(140, 140, 140));
    series.get(0).getPoints().get(1).getArea().setForegroundColor(Color.fromArgb(180, 0, 0));

    // Recomputed in milliseconds. The ratio matches the seconds-based values, and the labels show
    // six decimal places.
    secTotal = m_End - m_Start;
    secOutage = duration;

    double availability = 100 * (secTotal - secOutage) / secTotal;
    double outage = 100 - availability;

    DecimalFormat df = new DecimalFormat("0.000000");
    series.get(0).getPoints().get(0).getDataLabels().setText(Bundle.Hore_HoreReport_TimeAvailability() + " " + df.format(availability) + "%");
    series.get(0).getPoints().get(1).getDataLabels().setText(Bundle.Hore_HoreReport_TimeOutage() + " " + df.format(outage) + "%");

    chart.calculate(); // Important
  }

  /**
   * Draws scatter-style charts of event length against minimum value, one chart per selected phase
   * that has events, three charts side by side in each 14-row band. The plotted values are written
   * into rows under each band that are then hidden. m_RowId moves past them and m_HiddenRows
   * counts them, so later page checks ignore them.
   */
  private void writeXYCharts() throws Exception {
    Cells cells = m_Overview.getCells();
    Cells templateCells = m_Template.getWorksheets().get("Overview").getCells();

    // Collect the relevant phases
    List<IType> phases = new ArrayList<>();
    int iter = 0;
    int dataRowsMax = 0;
    if (m_Information.getPhaseL1().getValue()) {
      phases.add(TypeBuilder.of(Type.L1).build());
    }
    if (m_Information.getPhaseL2().getValue()) {
      phases.add(TypeBuilder.of(Type.L2).build());
    }
    if (m_Information.getPhaseL3().getValue()) {
      phases.add(TypeBuilder.of(Type.L3).build());
    }
    if (m_Information.getPhaseL4().getValue()) {
      phases.add(TypeBuilder.of(Type.L4).build());
    }

    List<EventDataHolder> events = new ArrayList<>();
    String dataCol1 = "A";
    String dataCol2 = "B";
    String dataCol3 = "C";

    // Skips one row, copies the section title row from the template, and moves the cursor below
    // it.
    m_RowId += 1;
    cells.copyRow(templateCells, ReportConst.T_XYC_R, m_RowId);
    m_RowId += 1;

    for (IType phase : phases) { // Collect the event phases for all devices
      events.clear();
      for (DeviceDataHolder ddh : m_Devices) {
        for (EventDataHolder edh : ddh.m_Events) {
          // Events are matched by exact input name, so events from combined inputs such as L1L3
          // are not drawn in any phase chart.
          if (edh.m_Input.getName().equals(phase.getName())) {
            events.add(edh);
          }
        }
      }

      if (events.isEmpty()) {
        continue;
      }

      Collections.sort(events, new EventComparator()); // ascending by start time

      // Every third chart starts a new band. First the cursor moves past the previous band's
      // hidden data rows, then the 14 chart rows at template row 17 are copied and the cursor is
      // set to the first data row below them.
      if ((iter % 3) == 0) {
        m_RowId += dataRowsMax;
        m_HiddenRows += dataRowsMax;
        dataRowsMax = 0;
        cells.copyRows(templateCells, 17, m_RowId, 14);
        m_RowId += 14;
      }

      // Column offsets 0, 24 and 48 place the three charts of a band. The phase title goes into
      // the band's first row, 14 rows above the data.
      int col = (iter % 3) * 24;

      // Header cell for each diagram
      Cell cell = cells.get(m_RowId - 14, col);
      Style style = cell.getStyle();
      style.setForegroundColor(Color.fromArgb(102, 102, 102));
      style.setPattern(1);
      cell.setStyle(style);
      cell.setValue(phase.toString());

      // collect the data values per diagram
      switch (iter) {
        // Each chart slot uses its own triple of data columns (length, drop-out minimum, other
        // minimum), so the three charts of a band can share the same hidden rows.
        case 0:
          dataCol1 = "A";
          dataCol2 = "B";
          dataCol3 = "C";
          break;
        case 1:
          dataCol1 = "Y";
          dataCol2 = "Z";
          dataCol3 = "AA";
          break;
        case 2:
          dataCol1 = "AW";
          dataCol2 = "AX";
          dataCol3 = "AY";
          break;
      }

      int dataRows = 0;
      for (EventDataHolder edh : events) {
        // Cell names are in A1 notation and therefore one-based, hence the +1 on the zero-based
        // row. The length is written as end minus start in milliseconds.
        cells.get(dataCol1 + (m_RowId + dataRows + 1)).setValue(edh.m_End - edh.m_Start);
        // The minimum goes into the second column when the event falls in a drop-out band,
        // otherwise into the third. This splits the points into two series that are colored
        // differently.
        if (this.isEventDropOutRegion(edh)) {
          cells.get(dataCol2 + (m_RowId + dataRows + 1)).setValue(edh.m_Min);
        } else {
          cells.get(dataCol3 + (m_RowId + dataRows + 1)).setValue(edh.m_Min);
        }

        dataRows += 1;
      }

      if (dataRows == 0) {
        iter += 1;
        continue;
      }

      if (dataRowsMax < dataRows) {
        dataRowsMax = dataRows;
      }

      // Hides the longest data block of the band so far. The later charts in the same band reuse
      // these rows.
      cells.hideRows(m_RowId, dataRowsMax);

      // ADD XY-DIAGRAM
      int chartIndex = m_Overview.getCharts().add(60, m_RowId - 13, col, m_RowId, col + 24);
      // The chart spans the 13 rows between the title row and the data, across the slot's 24
      // columns.
      Chart chart = m_Overview.getCharts().get(chartIndex);
      chart.setPlotEmptyCellsType(2);
      // False lets the chart plot the data rows even though they are hidden.
      chart.setPlotVisibleCells(false);
      chart.setShowLegend(false);

      chart.getPlotArea().getArea().setForegroundColor(Color.getWhite());
      chart.getChartArea().getArea().setForegroundColor(Color.getWhite());
      chart.getChartArea().getBorder().setColor(Color.getWhite());
      chart.getCategoryAxis().getTickLabels().getFont().setSize(8);
      chart.getCategoryAxis().getTickLabels().getFont().setColor(Color.fromArgb(89, 89, 89));
      chart.getValueAxis().getTickLabels().getFont().setSize(8);
      chart.getValueAxis().getTickLabels().getFont().setColor(Color.fromArgb(89, 89, 89));

      Title title = chart.getCategoryAxis().getTitle();
      title.setText(Bundle.Hore_HoreReport_Chart_EventLengthMs());
      title.getFont().setBold(false);
      title.getFont().setSize(8);
      title.getFont().setColor(Color.fromArgb(89, 89, 89));

      title = chart.getValueAxis().getTitle();
      title.setText(Bundle.Hore_HoreReport_Chart_ValueV());
      title.setRotationAngle(90);
      title.getFont().setBold(false);
      title.getFont().setSize(8);
      title.getFont().setColor(Color.fromArgb(89, 89, 89));

      SeriesCollection series = chart.getNSeries();
      // Series 0 is drop-out minima and series 1 is other minima, both against event length as
      // category data. The ranges run over the one-based rows m_RowId + 1 to m_RowId + dataRows.
      series.add(String.format("%s%d:%s%d", dataCol2, m_RowId + 1, dataCol2, m_RowId + dataRows), true);
      series.add(String.format("%s%d:%s%d", dataCol3, m_RowId + 1, dataCol3, m_RowId + dataRows), true);
      series.setCategoryData(String.format("%s%d:%s%d", dataCol1, m_RowId + 1, dataCol1, m_RowId + dataRows));

      // Drop-out points get red markers and all others get black markers.
      Marker marker = series.get(0).getMarker();
      marker.setMarkerSize(4);
      marker.setMarkerStyle(1);
      marker.getBorder().setColor(Color.fromArgb(180, 0, 0));
      marker.getArea().getFillFormat().setFillType(2);
      marker.getArea().getFillFormat().getSolidFill().setColor(Color.fromArgb(180, 0, 0));

      marker = series.get(1).getMarker();
      marker.setMarkerSize(4);
      marker.setMarkerStyle(1);
      marker.getBorder().setColor(Color.fromArgb(0, 0, 0));
      marker.getArea().getFillFormat().setFillType(2);
      marker.getArea().getFillFormat().getSolidFill().setColor(Color.fromArgb(0, 0, 0));

      chart.calculate(); // Important
      iter += 1;
    }

    // Moves past the last band's data rows and counts them as hidden, then writes the legend under
    // the charts.
    m_RowId += dataRowsMax;
    writeLegend(cells, m_RowId, Bundle.Hore_HoreReport_LegendXYCharts());
    m_HiddenRows += dataRowsMax;
  }

  /**
   * Copies the legend row from the template and sets its text, only when the legend is enabled. It
   * does not move m_RowId, so the caller decides whether the row is kept.
   */
  private void writeLegend(Cells cells, int rowId, String value) throws Exception {
    if (m_ShowLegend) {
      cells.copyRow(m_Template.getWorksheets().get("Overview").getCells(), ReportConst.T_LEGEND_R, rowId);
      cells.get(rowId, 0).setValue(value);
    }
  }

  /**
   * Tells whether an event falls in a drop-out band, using its duration in seconds and its minimum
   * as a percentage of 230. From 0.02 s up to under 0.5 s the limit is 70 %, from 0.5 s up to
   * under 10 s it is 80 %, and from 10 s on it is 90 %. Shorter events return false. Example: 0.1
   * s at 161 gives 70 %, which returns true.
   */
  private boolean isEventDropOutRegion(EventDataHolder edh) {
    // event duration in seconds
    float duration = edh.m_Duration / 1000.0f;
    float volt = (edh.m_Min / 230.0f) * 100;

    if (duration >= UNDERDURATIONS[1] && duration < UNDERDURATIONS[2]) {
      return volt <= UNDERVOLTS[1];
    } else if (duration >= UNDERDURATIONS[3] && duration < UNDERDURATIONS[4]) {
      return volt <= UNDERVOLTS[3];
    } else if (duration >= UNDERDURATIONS[5]) {
      return volt <= UNDERVOLTS[5];
    }

    return false;
  }

  /**
   * Writes one matrix row per device that counts events by start time in each time slot. A slot is
   * colored red when its count exceeds the per-cycle rating and green otherwise. A pass or fail
   * cell takes both the per-cycle and the per-total rating into account. The header rows come from
   * the template block chosen by report type and are repeated at each page start.
   */
  private void writeOutageMatrix() throws Exception {
    int count = m_TimerangeHelper.m_Timeranges.size();
    int[] matrix = new int[count]; // number of outages in a time range
    Cells cells = m_Overview.getCells();
    Cells templateCells = m_Template.getWorksheets().get("Overview").getCells();

    // Each report type has its own template block, the number of columns each slot spans, and the
    // column of the pass cell.
    int templateRowId = ReportConst.T_OM_DAY_R; // hourly
    int cellSpan = 2;
    int passedColumn = ReportConst.T_OM_DAY_PASS_C;
    switch (m_ReportType) {
      case 1:
        templateRowId = ReportConst.T_OM_DAY_R; // hourly
        cellSpan = 2;
        passedColumn = ReportConst.T_OM_DAY_PASS_C;
        break;
      case 2:
        templateRowId = ReportConst.T_OM_WEEK_R; // 4-hourly
        cellSpan = 1;
        passedColumn = ReportConst.T_OM_WEEK_PASS_C;
        break;
      case 3:
        templateRowId = ReportConst.T_OM_MONTH_R; // daily
        cellSpan = 1;
        passedColumn = ReportConst.T_OM_MONTH_PASS_C;
        break;
      case 4:
        templateRowId = ReportConst.T_OM_QUARTER_R; // weekly
        cellSpan = 3;
        passedColumn = ReportConst.T_OM_QUARTER_PASS_C;
        break;
      case 5:
        templateRowId = ReportConst.T_OM_YEAR_R; // weekly
        cellSpan = 1;
        passedColumn = ReportConst.T_OM_YEAR_PASS_C;
        break;
    }

    boolean deviceNotPassed = false;

    int limitNotPassed = m_Rating.getPerCycle().getValue();

    // Add empty matrix table - rowSpan is 3
    m_RowId += 1;
    // Copies the three header rows (title, totals and slot labels) written by
    // translateTemplateOutageMatrixHeader. The device row template is the row right after them.
    m_Overview.getCells().copyRows(templateCells, templateRowId, m_RowId, 3);
    m_RowId += 3;

    long now = new Date().getTime();
    HyperlinkCollection hyperlinks = m_Overview.getHyperlinks();

    for (DeviceDataHolder ddh : m_Devices) {
      // number of columns of the future is not known, but in the past
      int countValid = 0;
      // Counts the leading slots that start both before now and before the device's last sync.
      // Only these slots get colored, and later slots keep the template look.
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        if (tdh.m_TrStart >= now) { //  not in the future
          break;
        }

        if (tdh.m_TrStart >= ddh.m_LastSync) { //  not before last sync
          break;
        }

        countValid += 1;
      }

      for (int i = 0; i < count; i++) { // reset hourly matrix
        matrix[i] = 0;
      }

      deviceNotPassed = false;
      int sumEvents = 0;
      for (EventDataHolder edh : ddh.m_Events) {
        // An event is counted in every slot whose inclusive start and end contain the event's
        // start. The slot id is used directly as the matrix index.
        for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
          if (edh.m_Start >= tdh.m_TrStart && edh.m_Start <= tdh.m_TrEnd) {
            matrix[tdh.m_Id] += 1;
            sumEvents += 1;
          }
        }
      }

      // Page position is taken from visible rows only. At the top of a new page the three header
      // rows are repeated before the device row.
      if (this.getPageRowId(m_RowId - m_HiddenRows) == 0) { // first row on a new page
        // Add empty matrix table - rowSpan is 3
        m_Overview.getCells().copyRows(templateCells, templateRowId, m_RowId, 3);
        m_RowId += 3;
      }

      // Copy the matrix row to this position
      m_Overview.getCells().copyRow(templateCells, templateRowId + 3, m_RowId);

      // The device row is copied from the template row after the header. It gets the name, the
      // total event count and the device's MTBF and MTTR.
      cells.get(m_RowId, 0).setValue(ddh.m_Name);
      cells.get(m_RowId, 8).setValue(sumEvents);
      cells.get(m_RowId, 10).setValue(this.getDurationString(ddh.m_MTBF));
      cells.get(m_RowId, 13).setValue(this.getDurationString(ddh.m_MTTR));

      // Link selection 0 builds a link from the device's host name for HTTP and TCP connection
      // types. Any other selection uses the global link for every device.
      if (m_Information.getShowLinks().getValue()) {
        if (m_Information.getLinkSelection().getValue() == 0) {
          IConnectionType connType = ddh.m_Device.getConnectionType();
          String url = "";

          if (connType.getConnectionType().equals(ConnectionTypes.HTTPHost)
                  || connType.getConnectionType().equals(ConnectionTypes.HTTPHostSecure)
                  || connType.getConnectionType().equals(ConnectionTypes.TCPHost)
                  || connType.getConnectionType().equals(ConnectionTypes.TCPHostSecure)) {
            url = "http://" + ddh.m_Device.getConnectionType().getConfigItem(ConnectionConfigItem.HostName);
            // A1 notation is one-based, so the zero-based cursor row gets +1.
            hyperlinks.add("A" + (m_RowId + 1), 1, 1, url);
          }
        } else {
          hyperlinks.add("A" + (m_RowId + 1), 1, 1, m_Information.getGlobalLink().getValue());
        }
      }

      // dynamically logic by cycle or total number of devices
      for (int i = 0; i < countValid; i++) {
        // Slot i starts at T_OM_START_TR_C + i × cellSpan. Example for a 4-hourly report: slot 3
        // is 3 columns to the right of the first.
        Cell cell = cells.get(m_RowId, ReportConst.T_OM_START_TR_C + i * cellSpan);
        Style style = cell.getStyle();

        if (matrix[i] > m_Rating.getPerCycle().getValue()) {
          deviceNotPassed = true;
        }

        // A count above the limit shows in white on red. Otherwise the cell turns green and shows
        // the count only when it is above zero.
        if (matrix[i] > limitNotPassed) {
          style.setForegroundColor(Color.fromArgb(180, 0, 0));
          style.getFont().setColor(Color.getWhite());
          cell.setValue(matrix[i]);
        } else {
          style.setForegroundColor(Color.fromArgb(50, 240, 50));
          style.getFont().setColor(Color.getBlack());

          if (matrix[i] > 0) {
            cell.setValue(matrix[i]);
          }
        }

        cell.setStyle(style, true);
      }

      // More events than the per-total rating also fail the device.
      if (sumEvents > m_Rating.getPerTotal().getValue()) {
        deviceNotPassed = true;
      }

      Cell cell = cells.get(m_RowId, passedColumn);
      Style style = cell.getStyle();

      // The pass cell is filled only for devices synced after the report start. For the others it
      // stays as copied from the template.
      if (ddh.m_LastSync > m_Start) {
        if (deviceNotPassed) {
          style.setForegroundColor(Color.fromArgb(180, 0, 0));
          style.getFont().setColor(Color.getWhite());
          cell.setValue(Bundle.Hore_HoreReport_Passed_No());
        } else {
          style.setForegroundColor(Color.fromArgb(50, 240, 50));
          style.getFont().setColor(Color.getBlack());
          cell.setValue(Bundle.Hore_HoreReport_Passed_Yes());
        }
        cell.setStyle(style, true);
      }

      // The next device row is copied onto this same row, so only the legend under the last device
      // stays.
      m_RowId += 1; // Next device row
      writeLegend(cells, m_RowId, Bundle.Hore_HoreReport_LegendOutageMatrix());

    } // end for devices

  }

  /**
   * Writes the outage-matrix header labels into the template block for the current report type,
   * including one label per time slot. writeOutageMatrix copies this block afterwards. Columns
   * between the last slot label and the pass column get a dash.
   */
  private void translateTemplateOutageMatrixHeader() {
    Cells cells = m_Template.getWorksheets().get("Overview").getCells();

    if (m_ReportType == 1) { //24H Matrix
      // Block 1
      cells.get(32, 0).setValue(Bundle.Hore_HoreReport_Matrix());
      cells.get(33, 8).setValue(Bundle.Hore_HoreReport_Matrix_Total());
      cells.get(33, 16).setValue(Bundle.Hore_HoreReport_Matrix_CycleHour());
      cells.get(34, 0).setValue(Bundle.Hore_HoreReport_Matrix_Device());
      cells.get(34, 8).setValue(Bundle.Hore_HoreReport_Matrix_Count());
      cells.get(34, 10).setValue(Bundle.Hore_HoreReport_Matrix_MTBF());
      cells.get(34, 13).setValue(Bundle.Hore_HoreReport_Matrix_MTTR());

      // Hourly slot labels are two columns apart, which matches cellSpan 2 in writeOutageMatrix.
      int iCell = ReportConst.T_OM_START_TR_C;
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        cells.get(34, iCell).setValue(tdh.m_Header);
        iCell += 2;
      }

      for (int i = iCell; i < ReportConst.T_OM_DAY_PASS_C; i++) {
        cells.get(34, i).setValue("-");
      }

      cells.get(34, ReportConst.T_OM_DAY_PASS_C).setValue(Bundle.Hore_HoreReport_Matrix_Passed());
    }

    if (m_ReportType == 2) { //7d 4h Matrix
      // Block 1
      cells.get(37, 0).setValue(Bundle.Hore_HoreReport_Matrix());
      cells.get(38, 8).setValue(Bundle.Hore_HoreReport_Matrix_Total());

      // One day name is written each time the slot header changes value, with the names six
      // columns apart. The device rows use one column per slot for this type.
      int iCell = 0;
      int iDayOfWeek = -1;
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        if (iDayOfWeek != tdh.m_Header) {
          iDayOfWeek = tdh.m_Header;

          cells.get(38, ReportConst.T_OM_START_TR_C + iCell * 6).setValue(CalendarHelper.getDayName(tdh.m_Header));
          iCell += 1;
        }
      }

      cells.get(39, 0).setValue(Bundle.Hore_HoreReport_Matrix_Device());
      cells.get(39, 8).setValue(Bundle.Hore_HoreReport_Matrix_Count());
      cells.get(39, 10).setValue(Bundle.Hore_HoreReport_Matrix_MTBF());
      cells.get(39, 13).setValue(Bundle.Hore_HoreReport_Matrix_MTTR());

      cells.get(39, ReportConst.T_OM_WEEK_PASS_C).setValue(Bundle.Hore_HoreReport_Matrix_Passed());
    }

    if (m_ReportType == 3) { // Matrix days
      // Block 1
      cells.get(42, 0).setValue(Bundle.Hore_HoreReport_Matrix());
      cells.get(43, 8).setValue(Bundle.Hore_HoreReport_Matrix_Total());
      cells.get(43, 16).setValue(Bundle.Hore_HoreReport_Matrix_CycleDay());
      cells.get(44, 0).setValue(Bundle.Hore_HoreReport_Matrix_Device());
      cells.get(44, 8).setValue(Bundle.Hore_HoreReport_Matrix_Count());
      cells.get(44, 10).setValue(Bundle.Hore_HoreReport_Matrix_MTBF());
      cells.get(44, 13).setValue(Bundle.Hore_HoreReport_Matrix_MTTR());

      int iCell = ReportConst.T_OM_START_TR_C;
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        cells.get(44, iCell).setValue(tdh.m_Header);
        iCell += 1;
      }

      for (int i = iCell; i < ReportConst.T_OM_MONTH_PASS_C; i++) {
        cells.get(44, i).setValue("-");
      }

      cells.get(44, ReportConst.T_OM_MONTH_PASS_C).setValue(Bundle.Hore_HoreReport_Matrix_Passed());
    }

    if (m_ReportType == 4) { // Matrix weeks
      // Block 1
      cells.get(47, 0).setValue(Bundle.Hore_HoreReport_Matrix());
      cells.get(48, 8).setValue(Bundle.Hore_HoreReport_Matrix_Total());
      cells.get(48, 16).setValue(Bundle.Hore_HoreReport_Matrix_CycleWeek());
      cells.get(49, 0).setValue(Bundle.Hore_HoreReport_Matrix_Device());
      cells.get(49, 8).setValue(Bundle.Hore_HoreReport_Matrix_Count());
      cells.get(49, 10).setValue(Bundle.Hore_HoreReport_Matrix_MTBF());
      cells.get(49, 13).setValue(Bundle.Hore_HoreReport_Matrix_MTTR());

      // Weekly slots in this layout use the slot name instead of the header and are three columns
      // apart, which matches cellSpan 3.
      int iCell = ReportConst.T_OM_START_TR_C;
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        cells.get(49, iCell).setValue(tdh.m_Name);
        iCell += 3;
      }

      for (int i = iCell; i < ReportConst.T_OM_QUARTER_PASS_C; i++) {
        cells.get(49, i).setValue("-");
      }

      cells.get(49, ReportConst.T_OM_QUARTER_PASS_C).setValue(Bundle.Hore_HoreReport_Matrix_Passed());
    }

    if (m_ReportType == 5) { // Matrix weeks
      // Block 1
      cells.get(52, 0).setValue(Bundle.Hore_HoreReport_Matrix());
      cells.get(53, 8).setValue(Bundle.Hore_HoreReport_Matrix_Total());
      cells.get(53, 16).setValue(Bundle.Hore_HoreReport_Matrix_CycleWeek());
      cells.get(54, 0).setValue(Bundle.Hore_HoreReport_Matrix_Device());
      cells.get(54, 8).setValue(Bundle.Hore_HoreReport_Matrix_Count());
      cells.get(54, 10).setValue(Bundle.Hore_HoreReport_Matrix_MTBF());
      cells.get(54, 13).setValue(Bundle.Hore_HoreReport_Matrix_MTTR());

      // One column per weekly slot in this layout.
      int iCell = ReportConst.T_OM_START_TR_C;
      for (TimerangeHelper.TimerangeDataHolder tdh : m_TimerangeHelper.m_Timeranges) {
        cells.get(54, iCell).setValue(tdh.m_Header);
        iCell += 1;
      }

      for (int i = iCell; i < ReportConst.T_OM_YEAR_PASS_C; i++) {
        cells.get(54, i).setValue("-");
      }

      cells.get(54, ReportConst.T_OM_YEAR_PASS_C).setValue(Bundle.Hore_HoreReport_Matrix_Passed());
    }
  }

  /**
   * Formats milliseconds as days, hours, minutes, seconds and milliseconds. Zero-valued units are
   * skipped and at most three units are kept. Example: 90,061,001 ms is 1d 1h 1m 1s 1ms and is
   * shown as "1d 1h 1m". 1500 ms is shown as "1s 500ms".
   */
  private String getDurationString(long ms) {
    if (ms == 0) {
      return "0s";
    }

    long dd = ms / (24 * 60 * 60 * 1000);
    ms -= dd * (24 * 60 * 60 * 1000);

    long hh = ms / (60 * 60 * 1000);
    ms -= hh * (60 * 60 * 1000);

    long mm = ms / (60 * 1000);
    ms -= mm * (60 * 1000);

    long ss = ms / 1000;
    ms -= ss * 1000;

    List<String> parts = new ArrayList<>();

    int iCountParts = 0;
    if (dd > 0) {
      parts.add(String.format("%dd", dd));
      iCountParts += 1;
    }
    if ((hh) > 0) {
      parts.add(String.format("%dh", hh));
      iCountParts += 1;
    }
    if (mm > 0) {
      parts.add(String.format("%dm", mm));
      iCountParts += 1;
    }
    // Seconds and milliseconds are added only while fewer than three units are listed, so the
    // smallest units are the ones left out.
    if (iCountParts < 3 && ss > 0) {
      parts.add(String.format("%ds", ss));
      iCountParts += 1;
    }
    if (iCountParts < 3 && ms > 0) {
      parts.add(String.format("%dms", ms));
      iCountParts += 1;
    }

    return String.join(" ", parts);
  }

  /**
   * Lists each visible group of overlapping events under its own header, newest group first, with
   * its events numbered "group.event" (for example 2.3). The header is repeated when a group
   * continues onto a new page. Groups with events from only one device are skipped but still take
   * a group number.
   */
  private void writeSimultaneousEvents() throws Exception {
    if (m_EventGroups.isEmpty()) {
      return;
    }

    Cells cells = m_Overview.getCells();
    Cells templateCells = m_Template.getWorksheets().get("Overview").getCells();
    int groupNr = 1;
    int eventNr = 1;
    for (EventGroupDataHolder egdh : m_EventGroups) {
      if (!egdh.m_Visible) {
        continue;
      }

      // Start a new page if the group header does not fit on the current one
      m_RowId += 1;
      // Moves to the next page when the header and the first event row (four rows from the cursor)
      // would not fit on the current page. The check works on visible row positions.
      if (!isSamePage(m_RowId - m_HiddenRows, (m_RowId - m_HiddenRows) + 4)) {
        m_RowId = getNextPageRowId(m_RowId, m_HiddenRows);
      }

      this.writeEventHeader(cells, templateCells, egdh, groupNr);
      for (EventDataHolder edh : egdh.m_Events) {
        // An event landing on a page's first row gets the group header repeated above it, and
        // writeEventHeader moves the cursor below that header.
        if (this.getPageRowId(m_RowId - m_HiddenRows) == 0) {
          this.writeEventHeader(cells, templateCells, egdh, groupNr);
        }

        // Odd events use template row 60 and even events row 61, for alternating row styles.
        // Adding 6 switches to rows 66 and 67 of the variant without the calendar week.
        int copyRow = 60;
        if ((eventNr & 1) == 0) {
          copyRow = 61;
        }

        if (!m_ShowCalendarWeek) {
          copyRow += 6;
        }

        cells.copyRow(templateCells, copyRow, m_RowId);
        this.writeEventRow(m_Overview, m_RowId, edh, groupNr + "." + eventNr);
        m_RowId += 1;
        eventNr += 1;
      }

      // The legend is kept because the next group first moves the cursor down by one row.
      writeLegend(cells, m_RowId, Bundle.Hore_HoreReport_LegendSimultaneousEvents());
      groupNr += 1;
      eventNr = 1; // reset counter
    }

  }

  /**
   * Adds one sheet for each device that has events, listing them numbered from 1 on the Device
   * template layout. The two header rows are repeated at each page start. These sheets have no
   * hidden rows, so the row index itself is the page position.
   */
  private void writeDetailTabs() throws Exception {
    Worksheet templateSheet = m_Template.getWorksheets().get("Device");
    int eventNr;
    int templateRow = ReportConst.T_DET_CW_R;

    if (!m_ShowCalendarWeek) {
      templateRow = ReportConst.T_DET_R;
    }

    for (DeviceDataHolder ddh : m_Devices) {
      if (ddh.m_Events.size() == 0) {
        continue;
      }

      // Sheet names have to be unique in the workbook, so the device name goes through
      // getUniqueWorksheetName first. The result is kept on the holder.
      ddh.m_SheetName = this.getUniqueWorksheetName(ddh.m_Name);
      eventNr = 1; // each device sheet counts its events from 1
      Worksheet sheet = m_Workbook.getWorksheets().add(ddh.m_SheetName);
      sheet.copy(templateSheet);
      // Clears the copied template contents, then copies back only the two header rows for the
      // chosen calendar-week variant.
      sheet.getCells().deleteRows(0, 999);
      sheet.getCells().copyRows(templateSheet.getCells(), templateRow, 0, 2);

      int rowId = 2;
      sheet.getCells().get(0, 0).setValue(Bundle.Hore_HoreReport_Events_EventsDevice(ddh.m_Name));
      for (EventDataHolder edh : ddh.m_Events) {
        if (this.getPageRowId(rowId) == 0) { // first row on a new page
          sheet.getCells().copyRows(templateSheet.getCells(), templateRow, rowId, 2);
          sheet.getCells().get(rowId, 0).setValue(Bundle.Hore_HoreReport_Events_EventsDevice(ddh.m_Name));

          rowId += 2;
        }

        // Template rows 2 and 3 alternate by event parity. Adding 5 uses rows 7 and 8 of the
        // variant without the calendar week.
        int copyRow = 2;
        if ((eventNr & 1) == 0) {
          copyRow = 3;
        }

        if (!m_ShowCalendarWeek) {
          copyRow += 5;
        }

        sheet.getCells().copyRow(templateSheet.getCells(), copyRow, rowId);

        this.writeEventRow(sheet, rowId, edh, String.valueOf(eventNr));
        rowId += 1;
        eventNr += 1;
      }
    }
  }

  /**
   * Copies the three header rows for a group at the cursor and fills the group number, date,
   * start, end and duration. It leaves m_RowId on the row right after the three header rows, where
   * the first event row goes.
   */
  private void writeEventHeader(Cells cells, Cells templateCells, EventGroupDataHolder egdh, int groupNr) throws Exception {
    int copyRowHeader = ReportConst.T_SE_CW_R;
    if (!m_ShowCalendarWeek) {
      copyRowHeader = ReportConst.T_SE_R;
    }

    cells.copyRows(templateCells, copyRowHeader, m_RowId, 3);
    cells.get(m_RowId, 0).setValue(Bundle.Hore_HoreReport_Events_Group(groupNr));

    // First row  
    m_RowId += 1;
    // The date and start time come from the group's earliest event and the end time from its
    // latest end. The duration is the union span.
    cells.get(m_RowId, 0).setValue(Bundle.Hore_HoreReport_Events_DateV(m_SdfDate.format(egdh.m_Start)));
    cells.get(m_RowId, 18).setValue(Bundle.Hore_HoreReport_Events_StartTimeV(m_SdfTime.format(egdh.m_Start)));
    cells.get(m_RowId, 36).setValue(Bundle.Hore_HoreReport_Events_EndTimeV(m_SdfTime.format(egdh.m_End)));
    cells.get(m_RowId, 54).setValue(Bundle.Hore_HoreReport_Events_DurationV(this.getDurationString(egdh.m_Duration)));
    m_RowId += 2;
  }

  /**
   * Fills one event row that was already copied from the template. Column positions depend on
   * whether the calendar-week column is shown. The four phase cells at columns 60, 62, 64 and 66
   * are highlighted for the phases the event's input involves.
   */
  private void writeEventRow(Worksheet sheet, int rowId, EventDataHolder edh, String description) {
    Cells cells = sheet.getCells();

    cells.get(rowId, 0).setValue(description);
    // Without the week column, every date, time and device cell moves one column to the left,
    // which matches the second header layout.
    if (m_ShowCalendarWeek) {
      cells.get(rowId, 2).setValue(CalendarHelper.getCalendarWeek(edh.m_Start));
      cells.get(rowId, 3).setValue(m_SdfDate.format(edh.m_Start));
      cells.get(rowId, 7).setValue(m_SdfTime.format(edh.m_Start));
      cells.get(rowId, 11).setValue(m_SdfTime.format(edh.m_End));
      cells.get(rowId, 15).setValue(edh.m_DeviceName);
    } else {
      cells.get(rowId, 2).setValue(m_SdfDate.format(edh.m_Start));
      cells.get(rowId, 6).setValue(m_SdfTime.format(edh.m_Start));
      cells.get(rowId, 10).setValue(m_SdfTime.format(edh.m_End));
      cells.get(rowId, 14).setValue(edh.m_DeviceName);
    }

    cells.get(rowId, 35).setValue(this.getDurationString(edh.m_Duration));
    cells.get(rowId, 39).setValue(edh.m_Min);
    cells.get(rowId, 43).setValue(Bundle.Hore_HoreReport_Events_Event());
    cells.get(rowId, 47).setValue(Bundle.Hore_HoreReport_Events_VoltageLower());
    cells.get(rowId, 54).setValue(Bundle.Hore_HoreReport_Events_Voltage());

    // An L1 cell is marked red for inputs L1, L1L3 and L2L1. The L2 and L3 checks below follow the
    // same rule for the inputs that contain their phase, and L4 only for L4 itself. An unmarked
    // but selected phase only gets black text, and its fill stays as in the template.
    if (edh.m_Input.getName().equals("L1")
            || edh.m_Input.getName().equals("L1L3")
            || edh.m_Input.getName().equals("L2L1")) {
      Cell cell = cells.get(rowId, 60);
      Style style = cell.getStyle();

      style.setForegroundColor(Color.fromArgb(180, 0, 0));
      style.getFont().setColor(Color.getWhite());
      cell.setStyle(style);
    } else if (m_Information.getPhaseL1().getValue()) {
      Cell cell = cells.get(rowId, 60);
      Style style = cell.getStyle();

      style.getFont().setColor(Color.getBlack());
      cell.setStyle(style);
    }

    if (edh.m_Input.getName().equals("L2") || edh.m_Input.getName().equals("L3L2") || edh.m_Input.getName().equals("L2L1")) {
      Cell cell = cells.get(rowId, 62);
      Style style = cell.getStyle();

      style.setForegroundColor(Color.fromArgb(180, 0, 0));
      style.getFont().setColor(Color.getWhite());
      cell.setStyle(style);
    } else if (m_Information.getPhaseL2().getValue()) {
      Cell cell = cells.get(rowId, 62);
      Style style = cell.getStyle();

      style.getFont().setColor(Color.getBlack());
      cell.setStyle(style);
    }

    if (edh.m_Input.getName().equals("L3") || edh.m_Input.getName().equals("L3L2") || edh.m_Input.getName().equals("L1L3")) {
      Cell cell = cells.get(rowId, 64);
      Style style = cell.getStyle();

      style.setForegroundColor(Color.fromArgb(180, 0, 0));
      style.getFont().setColor(Color.getWhite());
      cell.setStyle(style);
    } else if (m_Information.getPhaseL3().getValue()) {
      Cell cell = cells.get(rowId, 64);
      Style style = cell.getStyle();

      style.getFont().setColor(Color.getBlack());
      cell.setStyle(style);
    }

    if (edh.m_Input.getName().equals("L4")) {
      Cell cell = cells.get(rowId, 66);
      Style style = cell.getStyle();

      style.setForegroundColor(Color.fromArgb(180, 0, 0));
      style.getFont().setColor(Color.getWhite());
      cell.setStyle(style);
    } else if (m_Information.getPhaseL4().getValue()) {
      Cell cell = cells.get(rowId, 66);
      Style style = cell.getStyle();

      style.getFont().setColor(Color.getBlack());
      cell.setStyle(style);
    }
  }

  /**
   * Loads under-voltage events for every device and input and keeps the ones the rating filters
   * accept. It fills each device's sorted events, outage union, MTBF and MTTR. It then merges all
   * devices' events into groups of overlapping time spans, marks groups from a single device as
   * hidden, and sorts the groups newest first.
   */
  public void doEvents() throws IOException {
    List<IType> inputTypes = new ArrayList<>();
    if (m_Information.getPhaseL1().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L1).build());
    }
    if (m_Information.getPhaseL2().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L2).build());
    }
    if (m_Information.getPhaseL3().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L3).build());
    }
    if (m_Information.getPhaseL4().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L4).build());
    }

    // A combined input is queried only when both of its phases are selected. For example, L1L3
    // needs L1 and L3.
    if (m_Information.getPhaseL1().getValue() && m_Information.getPhaseL3().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L1L3).build());
    }
    if (m_Information.getPhaseL2().getValue() && m_Information.getPhaseL3().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L3L2).build());
    }
    if (m_Information.getPhaseL2().getValue() && m_Information.getPhaseL1().getValue()) {
      inputTypes.add(TypeBuilder.of(Type.L2L1).build());
    }

    List<EventDataHolder> allEvents = new ArrayList<>();
    for (DeviceDataHolder ddh : m_Devices) {
      for (IType input : inputTypes) {
        // The time range goes back to the provider's units by multiplying the millisecond bounds
        // by 1,000,000.
        List<IEvent> events = new ArrayList<>(((IEventQueryBuilder) m_HistEventsProv.createBuilder()
                .device(ddh.m_Device)
                .type(EventType.VoltageUnder)
                .input(input)
                .timerange(QueryTimeRange.builder().start(m_Start * 1000000L).end(m_End * 1000000L).build()))
                .list());

        for (IEvent event : events) {
          long t1 = event.getStartTime() / 1000000L; // -> long millis
          long t2 = event.getEndTime() / 1000000L; // -> long millis

          // An event is dropped when the active length filter finds it shorter than the relevant
          // length, or the active voltage filter finds its minimum above the relevant voltage. A
          // NaN minimum is never greater than the limit, so the voltage filter keeps it.
          if ((m_Rating.getRelevantLengthActive().getValue()
                  && ((t2 - t1) < m_Rating.getRelevantLength().getValue()))
                  || (m_Rating.getRelevantVoltageActive().getValue()
                  && (event.getMin() > m_Rating.getRelevantVoltage().getValue()))) {
            continue;
          }

          EventDataHolder edh = new EventDataHolder();
          edh.m_Start = t1;
          edh.m_End = t2;
          edh.m_Duration = edh.m_End - edh.m_Start;

          float min = event.getMin();
          // A NaN minimum is stored as 0, so charts and rows get a number.
          edh.m_Min = Float.isNaN(min) ? 0 : min;
          edh.m_Input = input;
          edh.m_DeviceName = ddh.m_Name;

          ddh.m_Events.add(edh);
          allEvents.add(edh);
        }
      }

      // Must come before getAccumulatedEventDuration, whose grouping only joins events in
      // ascending start order.
      Collections.sort(ddh.m_Events, new EventComparator());

      ddh.m_Duration = this.getAccumulatedEventDuration(ddh.m_Events);

      // Time total in sec
      double sectotal = (m_End - m_Start) / 1000.0;
      // Devices without events keep MTBF and MTTR at 0. Example: 3,600,000 ms total, 300 ms outage
      // and 3 events give MTBF (3,600,000 − 300) / 3 = 1,199,900 ms and MTTR 100 ms.
      if (!ddh.m_Events.isEmpty()) {
        ddh.m_MTBF = (long) (sectotal * 1000 - ddh.m_Duration) / ddh.m_Events.size();
        ddh.m_MTTR = ddh.m_Duration / ddh.m_Events.size();
      }
    }

    if (allEvents.isEmpty()) {
      return;
    }
    Collections.sort(allEvents, new EventComparator());

    // Sweeps the start-sorted events of all devices. An event joins the current group while it
    // starts no later than the group's end, and the group end grows to the latest end seen.
    // Example: [0,100], [50,200] and [300,400] make groups [0,200] with two events and [300,400]
    // with one.
    EventGroupDataHolder egdh = new EventGroupDataHolder();
    egdh.m_Start = allEvents.get(0).m_Start;
    egdh.m_End = allEvents.get(0).m_End;
    m_EventGroups.add(egdh);

    for (EventDataHolder edh : allEvents) {
      // Neue Gruppe bilden
      if (egdh.m_End < edh.m_Start) {
        egdh = new EventGroupDataHolder();
        egdh.m_Start = edh.m_Start;
        egdh.m_End = edh.m_End;

        m_EventGroups.add(egdh);
      }

      egdh.m_Events.add(edh);

      if (edh.m_End > egdh.m_End) {
        egdh.m_End = edh.m_End;
      }

      egdh.m_Duration = egdh.m_End - egdh.m_Start;
    }

    // A group counts as simultaneous only when at least two different device names appear in it.
    // Single-device groups stay in the list with m_Visible false.
    List<String> names = new ArrayList<>();
    for (EventGroupDataHolder group : m_EventGroups) {
      names.clear();

      for (EventDataHolder edh : group.m_Events) {
        if (!names.contains(edh.m_DeviceName)) {
          names.add(edh.m_DeviceName);
        }
      }

      if (names.size() == 1) {
        group.m_Visible = false;
      }
    }

    // EventGroupComparator orders later starts first.
    Collections.sort(m_EventGroups, new EventGroupComparator());
  }

  /**
   * Returns the length of the union of the given events' time spans, using the same overlap sweep
   * as doEvents. The list has to be sorted by start. Example: [0,100], [50,200] and [300,400] give
   * 200 + 100 = 300 ms. An empty list gives 0.
   */
  private long getAccumulatedEventDuration(List<EventDataHolder> events) {
    if (events.isEmpty()) {
      return 0;
    }

    // Gruppen mit einer Dauer bilden
    List<EventGroupDataHolder> eventGroups = new ArrayList<>();
    EventGroupDataHolder egdh = new EventGroupDataHolder();
    egdh.m_Start = events.get(0).m_Start;
    egdh.m_End = events.get(0).m_End;

    eventGroups.add(egdh);

    for (EventDataHolder edh : events) {
      // Neue Gruppe bilden
      if (egdh.m_End < edh.m_Start) {
        egdh = new EventGroupDataHolder();
        egdh.m_Start = edh.m_Start;
        egdh.m_End = edh.m_End;

        eventGroups.add(egdh);
      }

      egdh.m_Events.add(edh);

      if (edh.m_End > egdh.m_End) {
        egdh.m_End = edh.m_End;
      }

      egdh.m_Duration = egdh.m_End - egdh.m_Start;
    }

    // Gesamtdauer berechnen
    long duration = 0;
    for (EventGroupDataHolder group : eventGroups) {
      duration += group.m_Duration;
    }

    return duration;
  }

  /**
   * Orders events by ascending start time. Equal starts are ordered by the input's string form, so
   * the order is repeatable for events on several inputs at the same moment.
   */
  class EventComparator implements Comparator<EventDataHolder> {

    @Override
    public int compare(EventDataHolder left, EventDataHolder right) {
      if (left.m_Start > right.m_Start) {
        return 1;
      }
      if (left.m_Start < right.m_Start) {
        return -1;
      }
      return left.m_Input.toString().compareTo(right.m_Input.toString());
    }
  }

  /**
   * Orders groups by descending start, newest first. Equal starts compare as equal.
   */
  class EventGroupComparator implements Comparator<EventGroupDataHolder> {

    @Override
    public int compare(EventGroupDataHolder left, EventGroupDataHolder right) {
      if (left.m_Start < right.m_Start) {
        return 1;
      }
      if (left.m_Start > right.m_Start) {
        return -1;
      }
      return 0;
    }
  }

  /**
   * Orders devices by descending event count, with equal counts ordered by name ascending. It is
   * used for the device order option and for the ranking.
   */
  class DeviceByEventsComparator implements Comparator<DeviceDataHolder> {

    @Override
    public int compare(DeviceDataHolder left, DeviceDataHolder right) {
      if (left.m_Events.size() < right.m_Events.size()) {
        return 1;
      }
      if (left.m_Events.size() > right.m_Events.size()) {
        return -1;
      }
      return left.m_Name.compareTo(right.m_Name);
    }
  }

  /**
   * Orders devices by name using String.compareTo, which is case-sensitive.
   */
  class DeviceByNameComparator implements Comparator<DeviceDataHolder> {

    @Override
    public int compare(DeviceDataHolder left, DeviceDataHolder right) {
      return left.m_Name.compareTo(right.m_Name);
    }
  }

  /**
   * Per-device data: identity from the device list, then events, outage union, MTBF and MTTR in
   * milliseconds from doEvents, and the sheet name from writeDetailTabs.
   */
  class DeviceDataHolder {

    public String m_Name = "";
    public String m_SheetName = "";
    public IDevice m_Device = null;
    public List<EventDataHolder> m_Events;
    public long m_Duration = 0;
    public long m_MTBF = 0;
    public long m_MTTR = 0;
    public long m_LastSync;

    public DeviceDataHolder() {
      m_Events = new ArrayList<>();
    }
  }

  /**
   * One filtered event with start and end in milliseconds, the minimum value (0 when the provider
   * gave NaN), the input it was queried for and the owning device's name.
   */
  class EventDataHolder {

    public String m_DeviceName;
    public long m_Start;
    public long m_End;
    public float m_Min;
    public IType m_Input;
    public long m_Duration;
  }

  /**
   * A group of overlapping events. m_Start and m_End span all its events and m_Duration is their
   * difference. m_Visible is false when all events come from one device.
   */
  class EventGroupDataHolder {

    public long m_Start = 0;
    public long m_End = 0;
    public List<EventDataHolder> m_Events;
    public long m_Duration = 0;
    public boolean m_Visible = true;

    public EventGroupDataHolder() {
      m_Events = new ArrayList<>();
    }
  }
}
