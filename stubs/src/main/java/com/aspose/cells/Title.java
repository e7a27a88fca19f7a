/*
 * Stand-in for the spreadsheet library's chart title (used for axis titles).
 */
package com.aspose.cells;

public class Title {

    String m_Text;
    Integer m_RotationAngle;
    final Font m_Font = new Font();

    public void setText(String text) {
        m_Text = text;
    }

    /** Degrees counter-clockwise, 90 reads upwards. */
    public void setRotationAngle(int angle) {
        m_RotationAngle = angle;
    }

    public Font getFont() {
        return m_Font;
    }
}
