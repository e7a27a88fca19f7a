/*
 * Stand-in for the spreadsheet library's hyperlink collection, handing on to Apache POI
 * hyperlinks.
 */
package com.aspose.cells;

import org.apache.poi.common.usermodel.HyperlinkType;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.ss.util.CellReference;
import org.apache.poi.xssf.usermodel.XSSFHyperlink;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public class HyperlinkCollection {

    private final XSSFSheet m_Sheet;

    HyperlinkCollection(XSSFSheet sheet) {
        m_Sheet = sheet;
    }

    /** A URL link on the cell range starting at the named cell. */
    public void add(String cellName, int rows, int cols, String address) {
        CellReference ref = new CellReference(cellName);
        XSSFHyperlink link = m_Sheet.getWorkbook().getCreationHelper().createHyperlink(HyperlinkType.URL);
        link.setAddress(address);
        link.setCellReference(new CellRangeAddress(ref.getRow(), ref.getRow() + rows - 1, ref.getCol(), ref.getCol() + cols - 1).formatAsString());
        m_Sheet.addHyperlink(link);
    }
}
