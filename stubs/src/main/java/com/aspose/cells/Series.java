/*
 * Stand-in for the spreadsheet library's chart series: value range, data points and marker.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class Series {

    final String m_Values;
    final List<Point> m_Points = new ArrayList<>();
    final Marker m_Marker = new Marker();

    Series(String values, int count) {
        m_Values = values;
        for (int i = 0; i < count; i++) m_Points.add(new Point());
    }

    /**
     * This gives a plain List whose size is fixed by the range's cell count, whereas Aspose.Cells
     * returns a ChartPointCollection.
     */
    public List<Point> getPoints() {
        return m_Points;
    }

    public Marker getMarker() {
        return m_Marker;
    }

    public static class Point {
        final Chart.Area m_Area = new Chart.Area();
        final DataLabels m_DataLabels = new DataLabels();

        public Chart.Area getArea() {
            return m_Area;
        }

        public DataLabels getDataLabels() {
            return m_DataLabels;
        }
    }

    public static class DataLabels {
        String m_Text;

        public void setText(String text) {
            m_Text = text;
        }
    }
}
