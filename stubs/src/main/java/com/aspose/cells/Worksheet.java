/*
 * Stand-in for the spreadsheet library's worksheet, handing on to an Apache POI (XSSF) sheet.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Footer;
import org.apache.poi.ss.usermodel.PageMargin;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.util.Units;
import org.apache.poi.xssf.usermodel.XSSFClientAnchor;
import org.apache.poi.xssf.usermodel.XSSFPrintSetup;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Worksheet {

    final XSSFSheet m_Sheet;
    final ChartCollection m_Charts = new ChartCollection();
    private final Cells m_Cells;

    Worksheet(Workbook workbook, XSSFSheet sheet) {
        m_Sheet = sheet;
        m_Cells = new Cells(workbook, sheet);
    }

    /** Copies the whole sheet (also from another workbook) over this one. */
    public void copy(Worksheet source) {
        // Only rows, column widths, multi-row merged regions, the footer, print setup, fit to page
        // and margins are copied here; charts, pictures and the page header are not, while the
        // library's Worksheet.copy copies them as well.
        XSSFSheet src = source.m_Sheet;
        m_Cells.deleteRows(0, m_Sheet.getLastRowNum() + 1);
        m_Sheet.setDefaultColumnWidth(src.getDefaultColumnWidth());
        m_Sheet.setDefaultRowHeight(src.getDefaultRowHeight());
        int cols = 0;
        for (int r = 0; r <= src.getLastRowNum(); r++) {
            XSSFRow row = src.getRow(r);
            if (row == null) continue;
            m_Cells.copyRow(source.m_Cells, r, r);
            cols = Math.max(cols, row.getLastCellNum());
        }
        for (int c = 0; c < cols; c++) m_Sheet.setColumnWidth(c, src.getColumnWidth(c));
        for (CellRangeAddress m : src.getMergedRegions()) {
            // A merged region within a single row is dropped in this stub, while the library's
            // copy keeps every merged region.
            if (m.getFirstRow() != m.getLastRow()) m_Sheet.addMergedRegionUnsafe(m.copy());
        }
        Footer f = m_Sheet.getFooter();
        f.setLeft(src.getFooter().getLeft());
        f.setCenter(src.getFooter().getCenter());
        f.setRight(src.getFooter().getRight());
        XSSFPrintSetup ps = m_Sheet.getPrintSetup(), sps = src.getPrintSetup();
        ps.setLandscape(sps.getLandscape());
        ps.setPaperSize(sps.getPaperSize());
        ps.setScale(sps.getScale());
        ps.setFitWidth(sps.getFitWidth());
        ps.setFitHeight(sps.getFitHeight());
        m_Sheet.setFitToPage(src.getFitToPage());
        for (PageMargin m : PageMargin.values()) m_Sheet.setMargin(m, src.getMargin(m));
    }

    public Cells getCells() {
        return m_Cells;
    }

    public PageSetup getPageSetup() {
        return new PageSetup(m_Sheet.getFooter());
    }

    public ChartCollection getCharts() {
        return m_Charts;
    }

    public HyperlinkCollection getHyperlinks() {
        return new HyperlinkCollection(m_Sheet);
    }

    /** Puts a PNG picture with its top left corner at the cell, scaled to the size in pixels. */
    public void addPicture(int row, int col, byte[] png, int widthPx, int heightPx) {
        XSSFClientAnchor anchor = m_Sheet.getWorkbook().getCreationHelper().createClientAnchor();
        anchor.setRow1(row);
        anchor.setCol1(col);
        double w = widthPx, h = heightPx;
        for (; w > m_Sheet.getColumnWidthInPixels(col); col++) w -= m_Sheet.getColumnWidthInPixels(col);
        for (; h > rowHeightInPixels(row); row++) h -= rowHeightInPixels(row);
        anchor.setCol2(col);
        anchor.setDx2((int) Math.round(w * Units.EMU_PER_PIXEL));
        anchor.setRow2(row);
        anchor.setDy2((int) Math.round(h * Units.EMU_PER_PIXEL));
        m_Sheet.createDrawingPatriarch().createPicture(anchor, m_Sheet.getWorkbook().addPicture(png, XSSFWorkbook.PICTURE_TYPE_PNG));
    }

    private double rowHeightInPixels(int row) {
        XSSFRow r = m_Sheet.getRow(row);
        return Units.pointsToPixel(r != null ? r.getHeightInPoints() : m_Sheet.getDefaultRowHeightInPoints());
    }
}
