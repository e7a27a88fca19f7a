/*
 * Stand-in for the spreadsheet library's cell collection of a worksheet, handing on to an Apache
 * POI sheet.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class Cells {

    private final Workbook m_Workbook;
    private final XSSFSheet m_Sheet;

    Cells(Workbook workbook, XSSFSheet sheet) {
        m_Workbook = workbook;
        m_Sheet = sheet;
    }

    public Cell get(int row, int col) {
        XSSFRow r = row(row);
        XSSFCell c = r.getCell(col);
        return new Cell(m_Workbook, c != null ? c : r.createCell(col));
    }

    /** A cell by its A1 name, e.g. "AA17". */
    public Cell get(String cellName) {
        CellReference ref = new CellReference(cellName);
        return get(ref.getRow(), ref.getCol());
    }

    /** Removes the rows and shifts the rows below up; merged regions in the removed rows are dropped. */
    public void deleteRows(int first, int count) {
        int last = first + count - 1;
        removeMergedRegions(first, last);
        for (int r = first; r <= last && r <= m_Sheet.getLastRowNum(); r++) {
            if (m_Sheet.getRow(r) != null) m_Sheet.removeRow(m_Sheet.getRow(r));
        }
        if (m_Sheet.getLastRowNum() > last) m_Sheet.shiftRows(last + 1, m_Sheet.getLastRowNum(), -count);
    }

    /**
     * Clears the destination row (merged regions on it included), then copies values, styles, height and
     * the source row's single-row merged regions; the source may lie in another workbook.
     */
    public void copyRow(Cells source, int sourceRow, int destRow) {
        removeMergedRegions(destRow, destRow);
        if (m_Sheet.getRow(destRow) != null) m_Sheet.removeRow(m_Sheet.getRow(destRow));
        XSSFRow from = source.m_Sheet.getRow(sourceRow);
        if (from == null) return;
        XSSFRow to = m_Sheet.createRow(destRow);
        if (from.getCTRow().isSetHt()) to.setHeight(from.getHeight());
        to.setZeroHeight(from.getZeroHeight());
        for (int i = Math.max(from.getFirstCellNum(), 0); i < from.getLastCellNum(); i++) {
            XSSFCell c = from.getCell(i);
            if (c == null) continue;
            XSSFCell d = to.createCell(i);
            d.setCellStyle(m_Workbook.styleFrom(source.m_Workbook, c.getCellStyle()));
            copyValue(c, d);
        }
        for (CellRangeAddress m : source.m_Sheet.getMergedRegions()) {
            if (m.getFirstRow() == sourceRow && m.getLastRow() == sourceRow) {
                m_Sheet.addMergedRegionUnsafe(new CellRangeAddress(destRow, destRow, m.getFirstColumn(), m.getLastColumn()));
            }
        }
    }

    /** Copies the value (or formula) of one cell to another, in any workbook format. */
    static void copyValue(org.apache.poi.ss.usermodel.Cell from, org.apache.poi.ss.usermodel.Cell to) {
        switch (from.getCellType()) {
            case STRING: to.setCellValue(from.getStringCellValue()); break;
            case NUMERIC: to.setCellValue(from.getNumericCellValue()); break;
            case BOOLEAN: to.setCellValue(from.getBooleanCellValue()); break;
            case FORMULA: to.setCellFormula(from.getCellFormula()); break;
            default: break;
        }
    }

    public void copyRows(Cells source, int sourceRow, int destRow, int count) {
        for (int i = 0; i < count; i++) copyRow(source, sourceRow + i, destRow + i);
    }

    public void hideRows(int first, int count) {
        for (int r = first; r < first + count; r++) row(r).setZeroHeight(true);
    }

    private XSSFRow row(int row) {
        XSSFRow r = m_Sheet.getRow(row);
        return r != null ? r : m_Sheet.createRow(row);
    }

    private void removeMergedRegions(int firstRow, int lastRow) {
        List<Integer> drop = new ArrayList<>();
        List<CellRangeAddress> regions = m_Sheet.getMergedRegions();
        for (int i = 0; i < regions.size(); i++) {
            if (regions.get(i).getFirstRow() <= lastRow && regions.get(i).getLastRow() >= firstRow) drop.add(i);
        }
        if (!drop.isEmpty()) m_Sheet.removeMergedRegions(drop);
    }
}
