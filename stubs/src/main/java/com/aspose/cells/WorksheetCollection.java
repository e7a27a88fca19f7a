/*
 * Stand-in for the spreadsheet library's worksheet collection of a workbook, handing on to Apache
 * POI sheets.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class WorksheetCollection {

    private final Workbook m_Workbook;
    final List<Worksheet> m_Sheets = new ArrayList<>();

    WorksheetCollection(Workbook workbook) {
        m_Workbook = workbook;
        for (Sheet sheet : workbook.m_Poi) m_Sheets.add(new Worksheet(workbook, (XSSFSheet) sheet));
    }

    public Worksheet add(String name) {
        Worksheet sheet = new Worksheet(m_Workbook, m_Workbook.m_Poi.createSheet(name));
        m_Sheets.add(sheet);
        return sheet;
    }

    /** The sheet of that name (ignoring case, like sheet names in a workbook), or null. */
    public Worksheet get(String name) {
        for (Worksheet sheet : m_Sheets) {
            if (sheet.m_Sheet.getSheetName().equalsIgnoreCase(name)) return sheet;
        }
        return null;
    }
}
