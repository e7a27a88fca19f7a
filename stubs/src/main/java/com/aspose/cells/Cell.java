/*
 * Stand-in for the spreadsheet library's cell, handing on to an Apache POI cell.
 */
package com.aspose.cells;

import org.apache.poi.xssf.usermodel.XSSFCell;

public class Cell {

    private final Workbook m_Workbook;
    private final XSSFCell m_Cell;

    Cell(Workbook workbook, XSSFCell cell) {
        m_Workbook = workbook;
        m_Cell = cell;
    }

    public void setValue(String value) {
        m_Cell.setCellValue(value);
    }

    public void setValue(int value) {
        m_Cell.setCellValue(value);
    }

    public void setValue(long value) {
        m_Cell.setCellValue(value);
    }

    /** Stores the float's decimal text, e.g. 229.8f as 229.8. */
    public void setValue(float value) {
        m_Cell.setCellValue(Double.parseDouble(Float.toString(value)));
    }

    public void setValue(double value) {
        m_Cell.setCellValue(value);
    }

    public Style getStyle() {
        return new Style(m_Cell.getCellStyle());
    }

    public void setStyle(Style style) {
        m_Cell.setCellStyle(m_Workbook.styleFor(style));
    }

    public void setStyle(Style style, boolean explicitFlag) {
        setStyle(style);
    }
}
