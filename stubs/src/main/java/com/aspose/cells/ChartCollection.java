/*
 * Stand-in for the spreadsheet library's chart collection of a worksheet; the charts are built
 * when saving .xlsx.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class ChartCollection {

    final List<Chart> m_Charts = new ArrayList<>();

    /** Adds a chart of the type (45 pie, 60 XY scatter) over the cell area; returns its index. */
    public int add(int type, int upperLeftRow, int upperLeftColumn, int lowerRightRow, int lowerRightColumn) {
        m_Charts.add(new Chart(type, upperLeftRow, upperLeftColumn, lowerRightRow, lowerRightColumn));
        return m_Charts.size() - 1;
    }

    public Chart get(int index) {
        return m_Charts.get(index);
    }
}
