/*
 * Stand-in for the spreadsheet library's series marker settings.
 */
package com.aspose.cells;

public class Marker {

    Integer m_Size;
    Integer m_Style;
    final Chart.Border m_Border = new Chart.Border();
    final Area m_Area = new Area();

    public void setMarkerSize(int size) {
        m_Size = size;
    }

    /** The marker shape, taken as the OOXML marker symbol number (1 circle, 8 square, ...). */
    public void setMarkerStyle(int style) {
        m_Style = style;
    }

    public Chart.Border getBorder() {
        return m_Border;
    }

    public Area getArea() {
        return m_Area;
    }

    public static class Area {
        final FillFormat m_FillFormat = new FillFormat();

        public FillFormat getFillFormat() {
            return m_FillFormat;
        }
    }

    public static class FillFormat {
        /** Kept only: the solid fill colour is what is drawn. */
        int m_FillType;
        final SolidFill m_SolidFill = new SolidFill();

        public void setFillType(int type) {
            m_FillType = type;
        }

        public SolidFill getSolidFill() {
            return m_SolidFill;
        }
    }

    public static class SolidFill {
        Color m_Color;

        public void setColor(Color color) {
            m_Color = color;
        }
    }
}
