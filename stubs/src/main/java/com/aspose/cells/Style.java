/*
 * Stand-in for the spreadsheet library's cell style: a copy of a cell's Apache POI style plus the
 * changes made to it.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Style {

    final XSSFCellStyle m_Base;
    private String m_Custom;
    private Color m_Foreground;
    private Integer m_Pattern;
    private final Font m_Font = new Font();

    Style(XSSFCellStyle base) {
        m_Base = base;
    }

    public void setCustom(String numberFormat) {
        m_Custom = numberFormat;
    }

    public void setForegroundColor(Color color) {
        m_Foreground = color;
    }

    /** Excel's fill pattern number: 0 none, 1 solid. */
    public void setPattern(int pattern) {
        m_Pattern = pattern;
    }

    public Font getFont() {
        return m_Font;
    }

    boolean isChanged() {
        return m_Custom != null || m_Foreground != null || m_Pattern != null || m_Font.isSet();
    }

    /** Cache key: the base style and the changes. */
    String key() {
        return m_Base.getIndex() + "|" + m_Custom + "|" + m_Foreground + "|" + m_Pattern + "|" + m_Font;
    }

    /** Applies the changes to a clone of the base style. */
    void applyTo(XSSFCellStyle style, XSSFWorkbook wb) {
        if (m_Custom != null) style.setDataFormat(wb.createDataFormat().getFormat(m_Custom));
        if (m_Foreground != null) style.setFillForegroundColor(m_Foreground.toXssf());
        if (m_Pattern != null) style.setFillPattern(FillPatternType.forInt(m_Pattern));
        if (m_Font.isSet()) {
            XSSFFont base = style.getFont(), font = wb.createFont();
            font.setFontName(base.getFontName());
            font.setFontHeight(base.getFontHeight());
            font.setBold(base.getBold());
            font.setItalic(base.getItalic());
            font.setUnderline(base.getUnderline());
            if (base.getXSSFColor() != null) font.setColor(base.getXSSFColor());
            m_Font.applyTo(font);
            style.setFont(font);
        }
    }
}
