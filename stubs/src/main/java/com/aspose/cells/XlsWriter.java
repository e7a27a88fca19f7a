/*
 * Part of the spreadsheet library stand-in: writes the Apache POI XSSF workbook as .xls with POI
 * HSSF (values, number formats, fills, fonts, merged regions, column widths, row heights and
 * hidden rows; no charts).
 */
package com.aspose.cells;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

final class XlsWriter {

    private final HSSFWorkbook m_Xls = new HSSFWorkbook();
    private final Map<Short, HSSFCellStyle> m_Styles = new HashMap<>();
    /** Palette slots given to colours not in the standard palette, counting down from the last one. */
    private short m_NextColor = 0x3F;
    private final Set<Short> m_Used = new HashSet<>();

    static void write(XSSFWorkbook wb, OutputStream out) throws IOException {
        XlsWriter w = new XlsWriter();
        for (int i = 0; i < wb.getNumberOfSheets(); i++) w.sheet(wb.getSheetAt(i));
        w.m_Xls.write(out);
        w.m_Xls.close();
    }

    private void sheet(XSSFSheet src) {
        // Pictures, hyperlinks, the footer and print setup of the sheet are not written to the
        // .xls in this stub, while the library's .xls save keeps them.
        HSSFSheet dst = m_Xls.createSheet(src.getSheetName());
        dst.setDefaultColumnWidth(src.getDefaultColumnWidth());
        dst.setDefaultRowHeight(src.getDefaultRowHeight());
        int cols = 0;
        for (int r = 0; r <= src.getLastRowNum(); r++) {
            XSSFRow from = src.getRow(r);
            if (from == null) continue;
            HSSFRow to = dst.createRow(r);
            if (from.getCTRow().isSetHt()) to.setHeight(from.getHeight());
            to.setZeroHeight(from.getZeroHeight());
            cols = Math.max(cols, from.getLastCellNum());
            for (int c = Math.max(from.getFirstCellNum(), 0); c < from.getLastCellNum(); c++) {
                XSSFCell cell = from.getCell(c);
                if (cell == null) continue;
                HSSFCell d = to.createCell(c);
                d.setCellStyle(style(cell.getCellStyle()));
                Cells.copyValue(cell, d);
            }
        }
        for (int c = 0; c < cols; c++) dst.setColumnWidth(c, src.getColumnWidth(c));
        for (CellRangeAddress m : src.getMergedRegions()) dst.addMergedRegionUnsafe(m);
    }

    private HSSFCellStyle style(XSSFCellStyle s) {
        return m_Styles.computeIfAbsent(s.getIndex(), k -> {
            // Only the number format, alignment, fill and font reach the .xls style; borders and
            // text wrapping are dropped, while the library's .xls save keeps them.
            HSSFCellStyle d = m_Xls.createCellStyle();
            d.setDataFormat(m_Xls.createDataFormat().getFormat(s.getDataFormatString()));
            d.setAlignment(s.getAlignment());
            d.setVerticalAlignment(s.getVerticalAlignment());
            d.setFillPattern(s.getFillPattern());
            Short fill = color(s.getFillForegroundColorColor());
            if (fill != null) d.setFillForegroundColor(fill);
            XSSFFont f = s.getFont();
            HSSFFont font = m_Xls.createFont();
            font.setFontName(f.getFontName());
            font.setFontHeight(f.getFontHeight());
            font.setBold(f.getBold());
            font.setItalic(f.getItalic());
            font.setUnderline(f.getUnderline());
            Short fc = color(f.getXSSFColor());
            if (fc != null) font.setColor(fc);
            d.setFont(font);
            return d;
        });
    }

    /** The palette index of the colour, giving it a slot of its own while slots are free. */
    private Short color(XSSFColor color) {
        byte[] rgb = color == null ? null : color.getRGB();
        if (rgb == null) return null;
        HSSFPalette palette = m_Xls.getCustomPalette();
        HSSFColor c = palette.findColor(rgb[0], rgb[1], rgb[2]);
        while (c == null && m_Used.contains(m_NextColor)) m_NextColor--;
        if (c == null && m_NextColor >= 0x20) {
            palette.setColorAtIndex(m_NextColor, rgb[0], rgb[1], rgb[2]);
            c = palette.getColor(m_NextColor--);
        }
        short index = (c != null ? c : palette.findSimilarColor(rgb[0], rgb[1], rgb[2])).getIndex();
        m_Used.add(index);
        return index;
    }
}
