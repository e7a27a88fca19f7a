/*
 * Stand-in for the spreadsheet library's font settings (cell and chart text); only what is set is
 * applied.
 */
package com.aspose.cells;

import org.apache.poi.xddf.usermodel.text.XDDFRunProperties;
import org.apache.poi.xssf.usermodel.XSSFFont;

public class Font {

    Color m_Color;
    Integer m_Size;
    Boolean m_Bold;

    public void setColor(Color color) {
        m_Color = color;
    }

    public void setSize(int size) {
        m_Size = size;
    }

    public void setBold(boolean bold) {
        m_Bold = bold;
    }

    boolean isSet() {
        return m_Color != null || m_Size != null || m_Bold != null;
    }

    void applyTo(XSSFFont font) {
        if (m_Color != null) font.setColor(m_Color.toXssf());
        if (m_Size != null) font.setFontHeightInPoints(m_Size.shortValue());
        if (m_Bold != null) font.setBold(m_Bold);
    }

    void applyTo(XDDFRunProperties run) {
        if (m_Color != null) run.setFillProperties(m_Color.toFill());
        if (m_Size != null) run.setFontSize(m_Size.doubleValue());
        if (m_Bold != null) run.setBold(m_Bold);
    }

    @Override
    public String toString() {
        return m_Color + "," + m_Size + "," + m_Bold;
    }
}
