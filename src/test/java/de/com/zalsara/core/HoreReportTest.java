/*
 * Runs the report script end to end, the way the host runs it. Each test writes
 * semicolon-separated event lines to a temporary file and calls run(). run() looks the script up
 * through Lookup, fills its configuration items over an EventStore on that file and executes it.
 * The test then reads the written xlsx, xls or pdf back with POI or PDFBox and checks fixed rows
 * and columns. An event line holds device name, host, phases, start, end and a voltage value; a
 * line with only name and host adds a device without events.
 */
package de.com.zalsara.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.com.zalsara.core.conf.InformationConfigurationItemImpl;
import de.com.zalsara.core.conf.RatingConfigurationItemImpl;
import de.janitza.pasw.configuration.impl.TimePeriodConfigItem;
import de.janitza.pasw.configuration.spi.IConfigurationItem;
import de.janitza.pasw.configurationitems.ConfigurationItemDeviceList;
import de.janitza.pasw.configurationitems.ConfigurationItemOutputFile;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScript;
import de.janitza.pasw.scripting.gridvis.script.api.IGridVisScriptConfiguration;
import de.janitza.pasw.time.configuration.api.TimeRange;

import host.EventStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.openide.util.Lookup;

class HoreReportTest {

    /** Three devices; North and South dip together on Nov 3, South alone on Nov 17. */
    private static final String EVENTS = String.join("\n",
            "Feeder North;north.local;L1;2026-11-03 10:15:02.120;2026-11-03 10:15:02.300;180.5",
            "Feeder North;north.local;L2;2026-11-03 10:15:02.150;2026-11-03 10:15:02.900;150.0",
            "Feeder South;south.local;L1;2026-11-03 10:15:02.200;2026-11-03 10:15:03.500;120.0",
            "Feeder South;south.local;L1L3;2026-11-17 06:05:00.000;2026-11-17 06:05:12.000;190.0",
            "Feeder South;south.local;L2;2026-11-17 06:05:01.000;2026-11-17 06:05:01.080;160.0",
            "Server Room;server.local");

    /**
     * JUnit gives each test its own empty directory, so one test's files never reach another;
     * within a test, repeated runs share it.
     */
    @TempDir
    Path m_Dir;

    @BeforeAll
    static void fixToday() {
        // Runs once before all tests and fixes the host's today at 2026-11-20. TimeRange.ThisMonth
        // then spans November 2026, the month every event line here falls in, whatever the real
        // date is.
        System.setProperty("host.today", "2026-11-20");
    }

    /** Runs the export as the host does and returns the written file. */
    private File run(String events, TimeRange range, String output, Consumer<InformationConfigurationItemImpl> information,
            Consumer<RatingConfigurationItemImpl> rating) throws Exception {
        // Files.writeString replaces an existing events.txt, which lets one test call run more
        // than once.
        Path input = Files.writeString(m_Dir.resolve("events.txt"), events);
        IGridVisScript script = Lookup.getDefault().lookup(IGridVisScript.class);
        // The script builds its items around the EventStore. All later settings go into these same
        // item objects, which execute then reads.
        List<IConfigurationItem> items = script.createConfigurationItems(new EventStore(input));
        IGridVisScriptConfiguration configuration = new IGridVisScriptConfiguration() {
            @Override
            public <T> T getConfigurationItem(Class<T> itemClass) {
                // Returns the first item that is an instance of the class. get() throws
                // NoSuchElementException when the script made none, failing the test at once.
                return items.stream().filter(itemClass::isInstance).map(itemClass::cast).findFirst().get();
            }
        };
        ConfigurationItemDeviceList devices = configuration.getConfigurationItem(ConfigurationItemDeviceList.class);
        // Selects every device the list offers, so a device without events, such as Server Room,
        // still reaches the report.
        devices.getSelectedElementsList().setValue(devices.getElementsList());
        configuration.getConfigurationItem(TimePeriodConfigItem.class).getSelectedTimeRange().setValue(range);
        File file = m_Dir.resolve(output).toFile();
        // Only a path is set; the tests choose xlsx, xls or pdf by its extension alone.
        configuration.getConfigurationItem(ConfigurationItemOutputFile.class).getFileName().setValue(file.getPath());
        // The consumers run after all other settings, so a test changes only what it names; an
        // empty lambda keeps every default.
        information.accept(configuration.getConfigurationItem(InformationConfigurationItemImpl.class));
        rating.accept(configuration.getConfigurationItem(RatingConfigurationItemImpl.class));
        // Exceptions thrown by execute, such as the report type refusal, pass out of run
        // unchanged.
        script.execute(configuration);
        return file;
    }

    private Workbook runMonth(String events, Consumer<InformationConfigurationItemImpl> information, Consumer<RatingConfigurationItemImpl> rating) throws Exception {
        return WorkbookFactory.create(run(events, TimeRange.ThisMonth, "report.xlsx", information, rating));
    }

    /**
     * Gives an empty string for a missing row or cell, so checks on rows past the data compare
     * text instead of throwing.
     */
    private static String text(Sheet sheet, int row, int col) {
        Row r = sheet.getRow(row);
        Cell cell = r == null ? null : r.getCell(col);
        return cell == null ? "" : cell.toString();
    }

    /**
     * Unlike text, this throws NullPointerException on a missing row or cell, and POI throws on a
     * cell that is not numeric.
     */
    private static double number(Sheet sheet, int row, int col) {
        return sheet.getRow(row).getCell(col).getNumericCellValue();
    }

    /** The first row below the overview header whose first cell is the given text. */
    private static int rowOf(Sheet sheet, String first) {
        for (int row = 15; row <= sheet.getLastRowNum(); row++) {
            if (text(sheet, row, 0).equals(first)) {
                return row;
            }
        }
        // Throwing rather than returning -1 makes a missing row fail the test, and lets
        // assertThrows prove that a row is absent, as for group 2.
        throw new AssertionError(first + " not found");
    }

    private static List<String> sheetNames(Workbook workbook) {
        List<String> names = new ArrayList<>();
        workbook.forEach(sheet -> names.add(sheet.getSheetName()));
        return names;
    }

    @Test
    void monthlyReportAsTheHostRunsIt() throws Exception {
        Workbook workbook = runMonth(EVENTS, information -> { }, rating -> { });
        Sheet overview = workbook.getSheet("Overview");
        assertEquals("High-availability report", text(overview, 0, 4));
        assertEquals("Monthly report", text(overview, 4, 7));
        // Row 9 counts merged outage periods, not devices: Nov 3 and Nov 17 give 2. Row 10 counts
        // the 5 event lines and row 11 the 3 devices.
        assertEquals(2, number(overview, 9, 7));
        assertEquals(5, number(overview, 10, 7));
        assertEquals(3, number(overview, 11, 7));
        // 13.38 s is the union of all dips across devices. Nov 3 runs from North's 02.120 to
        // South's 03.500, giving 1.38 s. Nov 17 runs from 00.000 to 12.000, giving 12 s, and the
        // L2 dip lies inside it. Summing the single events would give 14.31 s instead.
        assertEquals(13.38, number(overview, 8, 7), 1e-9);
        assertEquals("L1 | L2 | L3", text(overview, 12, 7));
        // ranking by events
        assertEquals("Feeder South", text(overview, 5, 31));
        // South's three event lines put it first; Server Room, with none, is third in row 7.
        assertEquals(3, number(overview, 5, 38));
        assertEquals("Server Room", text(overview, 7, 31));
        // outage matrix: North has two dips on one day, more than the 0 allowed
        assertEquals("No", text(overview, rowOf(overview, "Feeder North"), 47));
        assertEquals("Yes", text(overview, rowOf(overview, "Server Room"), 47));
        // only the group of several devices is listed
        int group = rowOf(overview, "Simultaneous events, group 1");
        // 1s 380ms is the Nov 3 span from North's first start at 02.120 to South's end at 03.500.
        assertEquals("Duration: 1s 380ms", text(overview, group + 1, 54));
        assertEquals("Feeder North", text(overview, group + 3, 15));
        assertEquals("Feeder South", text(overview, group + 5, 15));
        assertThrows(AssertionError.class, () -> rowOf(overview, "Simultaneous events, group 2"));
        // one detail sheet per device with events
        assertEquals(List.of("Overview", "Feeder North", "Feeder South"), sheetNames(workbook));
        Sheet south = workbook.getSheet("Feeder South");
        assertEquals("Events of Feeder South", text(south, 0, 0));
        // Row 3 of South's sheet holds 190.0, the value of the Nov 17 L1L3 event, not of the
        // earlier Nov 3 one.
        assertEquals(190.0, number(south, 3, 39), 1e-9);
    }

    @Test
    void excel97AndPdfCarryTheReport() throws Exception {
        File xls = run(EVENTS, TimeRange.ThisMonth, "report.xls", information -> { }, rating -> { });
        // HSSFWorkbook reads only the binary Excel 97 format, so opening the file with it shows
        // the content follows the .xls extension.
        try (Workbook workbook = new HSSFWorkbook(Files.newInputStream(xls.toPath()))) {
            assertEquals(5, number(workbook.getSheet("Overview"), 10, 7));
            assertEquals("Events of Feeder North", text(workbook.getSheet("Feeder North"), 0, 0));
        }
        File pdf = run(EVENTS, TimeRange.ThisMonth, "report.pdf", information -> { }, rating -> { });
        try (PDDocument document = Loader.loadPDF(pdf)) {
            // PDFTextStripper yields plain page text, so the checks look for headings rather than
            // cell positions; the whole text serves as the failure message.
            String content = new PDFTextStripper().getText(document);
            assertTrue(content.contains("Events of Feeder South"), content);
            assertTrue(content.contains("Simultaneous events, group 1"), content);
        }
    }

    @Test
    void relevanceFiltersDropShortAndShallowEvents() throws Exception {
        String events = String.join("\n",
                "A;a.local;L1;2026-11-02 08:00:00.000;2026-11-02 08:00:00.004;150",
                "A;a.local;L1;2026-11-03 08:00:00.000;2026-11-03 08:00:00.500;215",
                "A;a.local;L1;2026-11-04 08:00:00.000;2026-11-04 08:00:00.500;150");
        // With no filter all three count. The 4 ms dip of Nov 2 falls to the length filter and the
        // 215 dip of Nov 3 to the voltage filter. Each filter alone leaves 2, and both together
        // leave only the Nov 4 dip.
        assertEquals(3, number(runMonth(events, i -> { }, r -> { }).getSheet("Overview"), 10, 7));
        assertEquals(2, number(runMonth(events, i -> { }, r -> r.getRelevantLengthActive().setValue(true)).getSheet("Overview"), 10, 7));
        assertEquals(2, number(runMonth(events, i -> { }, r -> r.getRelevantVoltageActive().setValue(true)).getSheet("Overview"), 10, 7));
        assertEquals(1, number(runMonth(events, i -> { }, r -> {
            r.getRelevantLengthActive().setValue(true);
            r.getRelevantVoltageActive().setValue(true);
        }).getSheet("Overview"), 10, 7));
    }

    @Test
    void verdictFollowsThePerCycleAndPerTotalLimits() throws Exception {
        // Nov 2 has two dips and Nov 5 one, three in all.
        String events = String.join("\n",
                "A;a.local;L1;2026-11-02 08:00:00.000;2026-11-02 08:00:00.100;150",
                "A;a.local;L1;2026-11-02 09:00:00.000;2026-11-02 09:00:00.100;150",
                "A;a.local;L1;2026-11-05 09:00:00.000;2026-11-05 09:00:00.100;150");
        Consumer<RatingConfigurationItemImpl> twoPerDay = r -> r.getPerCycle().setValue(2);
        // A limit of 2 per day covers Nov 2's two dips, and the total limit left at its default
        // lets three pass, so A gets Yes.
        Sheet passed = runMonth(events, i -> { }, twoPerDay).getSheet("Overview");
        assertEquals("Yes", text(passed, rowOf(passed, "A"), 47));
        // One per day is exceeded on Nov 2.
        Sheet perCycle = runMonth(events, i -> { }, r -> r.getPerCycle().setValue(1)).getSheet("Overview");
        assertEquals("No", text(perCycle, rowOf(perCycle, "A"), 47));
        // Each day stays within 2, but the three dips exceed the total limit of 2.
        Sheet perTotal = runMonth(events, i -> { }, twoPerDay.andThen(r -> r.getPerTotal().setValue(2))).getSheet("Overview");
        assertEquals("No", text(perTotal, rowOf(perTotal, "A"), 47));
        // the day slots hold the counts
        int row = rowOf(perTotal, "A");
        // Day slots start at column 16 for the 1st, so Nov 2 lands in column 17 with 2 and Nov 5
        // in column 20 with 1.
        assertEquals(2, number(perTotal, row, 16 + 1));
        assertEquals(1, number(perTotal, row, 16 + 4));
    }

    @Test
    void overlappingEventsCountTheirOutageOnce() throws Exception {
        String events = String.join("\n",
                "A;a.local;L1;2026-11-02 08:00:00.000;2026-11-02 08:00:00.100;150",
                "A;a.local;L2;2026-11-02 08:00:00.050;2026-11-02 08:00:00.200;150",
                "A;a.local;L3;2026-11-02 08:00:00.200;2026-11-02 08:00:00.300;150",
                "A;a.local;L1;2026-11-09 08:00:00.000;2026-11-09 08:00:00.400;150");
        Sheet overview = runMonth(events, i -> { }, r -> { }).getSheet("Overview");
        // L1 and L2 overlap from .050, and L3 starts exactly where L2 ends at .200, so all three
        // merge into one 300 ms outage. Nov 9 adds 400 ms, giving 0.7 s and 2 outages.
        assertEquals(0.7, number(overview, 8, 7), 1e-9);
        // A is the only device, so its per-device figure equals the total.
        assertEquals(0.7, number(overview, 5, 55), 1e-9);
        assertEquals(2, number(overview, 9, 7));
        // 175ms matches the total outage over the event lines: 700 ms / 4.
        assertEquals("175ms", text(overview, 14, 7));
    }

    @Test
    void devicesAreOrderedByNameOrByEvents() throws Exception {
        String events = String.join("\n",
                "Beta;b.local;L1;2026-11-02 08:00:00.000;2026-11-02 08:00:00.100;150",
                "Beta;b.local;L1;2026-11-03 08:00:00.000;2026-11-03 08:00:00.100;150",
                "Alpha;a.local;L1;2026-11-04 08:00:00.000;2026-11-04 08:00:00.100;150");
        // Default order is by name, Alpha before Beta, although Beta comes first in the input.
        assertEquals(List.of("Overview", "Alpha", "Beta"), sheetNames(runMonth(events, i -> { }, r -> { })));
        // Device order 1 sorts by event count, Beta's two before Alpha's one, in the sheet order
        // and the overview rows alike.
        Workbook byEvents = runMonth(events, i -> i.getDeviceOrder().setValue(1), r -> { });
        assertEquals(List.of("Overview", "Beta", "Alpha"), sheetNames(byEvents));
        Sheet overview = byEvents.getSheet("Overview");
        assertTrue(rowOf(overview, "Beta") < rowOf(overview, "Alpha"));
    }

    @Test
    void timeRangeWithoutReportTypeIsRefused() {
        // Last14Days maps to no report type, so the run fails with this message instead of writing
        // a file.
        Exception refused = assertThrows(Exception.class, () -> run(EVENTS, TimeRange.Last14Days, "report.xlsx", i -> { }, r -> { }));
        assertEquals("Invalid ReportType undefined", refused.getMessage());
    }
}
