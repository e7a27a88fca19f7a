/*
 * Stand-in for the spreadsheet library's colour: an RGB triple handed on to Apache POI colours.
 */
package com.aspose.cells;

import org.apache.poi.xddf.usermodel.XDDFColor;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xssf.usermodel.XSSFColor;

public class Color {

    final int m_R, m_G, m_B;

    private Color(int r, int g, int b) {
        m_R = r;
        m_G = g;
        m_B = b;
    }

    public static Color fromArgb(int r, int g, int b) {
        return new Color(r, g, b);
    }

    public static Color getWhite() {
        return new Color(255, 255, 255);
    }

    public static Color getBlack() {
        return new Color(0, 0, 0);
    }

    byte[] rgb() { return new byte[]{(byte) m_R, (byte) m_G, (byte) m_B}; }
    XSSFColor toXssf() {
        return new XSSFColor(rgb(), null);
    }

    XDDFSolidFillProperties toFill() {
        return new XDDFSolidFillProperties(XDDFColor.from(rgb()));
    }

    @Override
    public String toString() {
        return String.format("%02X%02X%02X", m_R, m_G, m_B);
    }
}
