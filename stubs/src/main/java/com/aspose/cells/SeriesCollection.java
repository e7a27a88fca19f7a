/*
 * Stand-in for the spreadsheet library's chart series collection: cell ranges on the chart's own
 * sheet.
 */
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

import org.apache.poi.ss.util.CellRangeAddress;

public class SeriesCollection {

    final List<Series> m_Series = new ArrayList<>();
    String m_CategoryData;

    /** One series over a one-column (vertical) or one-row range such as "H8:H9"; returns its index. */
    public int add(String range, boolean vertical) {
        m_Series.add(new Series(range, CellRangeAddress.valueOf(range).getNumberOfCells()));
        return m_Series.size() - 1;
    }

    public Series get(int index) {
        return m_Series.get(index);
    }

    /** The categories, or the X values of an XY scatter chart. */
    public void setCategoryData(String range) {
        m_CategoryData = range;
    }
}
