/*
 * Stand-in for the spreadsheet library's workbook, handing on to Apache POI (XSSF); saves .xlsx,
 * .xls or .pdf.
 */
package com.aspose.cells;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Workbook {

    final XSSFWorkbook m_Poi;
    private final WorksheetCollection m_Worksheets;
    /** POI styles made here, keyed by source workbook and style index, or by base style and changes. */
    private final Map<Object, XSSFCellStyle> m_Styles = new HashMap<>();

    public Workbook() {
        m_Poi = new XSSFWorkbook();
        m_Worksheets = new WorksheetCollection(this);
    }

    /** Loads an .xlsx workbook. */
    public Workbook(InputStream in) throws IOException {
        m_Poi = new XSSFWorkbook(in);
        m_Worksheets = new WorksheetCollection(this);
    }

    public WorksheetCollection getWorksheets() {
        return m_Worksheets;
    }

    /** Saves in the format named by the file's ending: .xlsx, .xls (no charts) or .pdf (text only). */
    public void save(String fileName) throws IOException {
        String name = fileName.toLowerCase(Locale.ROOT);
        if (!name.endsWith(".xlsx") && !name.endsWith(".xls") && !name.endsWith(".pdf")) {
            throw new IllegalArgumentException("unsupported file type: " + fileName);
        }
        if (name.endsWith(".xlsx")) {
            for (Worksheet sheet : m_Worksheets.m_Sheets) {
                for (Chart chart : sheet.m_Charts.m_Charts) chart.build(sheet.m_Sheet);
            }
        }
        try (OutputStream out = new FileOutputStream(fileName)) {
            if (name.endsWith(".xlsx")) {
                m_Poi.write(out);
            } else if (name.endsWith(".xls")) {
                XlsWriter.write(m_Poi, out);
            } else {
                PdfWriter.write(m_Poi, out);
            }
        }
    }

    /** This workbook's copy of a style of the source workbook. */
    XSSFCellStyle styleFrom(Workbook source, XSSFCellStyle style) {
        if (source == this) return style;
        return m_Styles.computeIfAbsent(List.of(source, style.getIndex()), k -> {
            XSSFCellStyle s = m_Poi.createCellStyle();
            s.cloneStyleFrom(style);
            return s;
        });
    }

    /** The shared POI style for a base style with changes. */
    XSSFCellStyle styleFor(Style style) {
        if (!style.isChanged()) return style.m_Base;
        return m_Styles.computeIfAbsent(style.key(), k -> {
            XSSFCellStyle s = m_Poi.createCellStyle();
            s.cloneStyleFrom(style.m_Base);
            style.applyTo(s, m_Poi);
            return s;
        });
    }
}
