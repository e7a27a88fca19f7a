/*
 * Stand-in for the host's spreadsheet report base class: template and report workbooks, page
 * arithmetic, sheet names and the logo picture.
 */
package de.janitza.dataexport.common.core;

import com.aspose.cells.Workbook;
import com.aspose.cells.Worksheet;

import de.janitza.pasw.configurationitems.spi.FileAction;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.apache.poi.ss.util.WorkbookUtil;
import org.netbeans.api.project.Project;

public abstract class AsposeCellsReport {

    protected Workbook m_Workbook, m_Template;
    /** The output file, any date already appended (so the file action needs nothing more here). */
    private final String m_OutputFilename;
    private int m_RowsPerPage; // set by the report before any page arithmetic

    protected AsposeCellsReport(Project project, String outputFilename, FileAction fileAction) {
        m_OutputFilename = outputFilename;
    }

    protected void setRowsPerPage(int rowsPerPage) {
        m_RowsPerPage = rowsPerPage;
    }

    /** Loads the template (.xlsx) from the class path and starts an empty report workbook. */
    protected void openWorkbook(String resource) throws IOException {
        try (InputStream in = getClass().getResourceAsStream(resource)) {
            if (in == null) throw new FileNotFoundException("template not on the class path: " + resource);
            m_Template = new Workbook(in);
        }
        m_Workbook = new Workbook();
    }

    /** Saves the report in the format of the output file's ending. */
    protected void closeWorkbook() throws IOException  {
        m_Workbook.save(m_OutputFilename);
    }

    /** The row's place on its printed page, 0 for a page's first row. */
    protected int getPageRowId(int row) {
        return row % m_RowsPerPage;
    }

    protected boolean isSamePage(int rowA, int rowB) {
        return rowA / m_RowsPerPage == rowB / m_RowsPerPage;
    }

    /** The sheet row where the next printed page starts, with hiddenRows hidden rows before it. */
    protected int getNextPageRowId(int row, int hiddenRows) {
        return ((row - hiddenRows) / m_RowsPerPage + 1) * m_RowsPerPage + hiddenRows;
    }

    /** A valid sheet name not used yet in the report: " (2)", " (3)", ... appended when taken. */
    protected String getUniqueWorksheetName(String name) {
        String base = WorkbookUtil.createSafeSheetName(name).replaceAll(" +", " ").trim();
        if (base.isEmpty()) base = "Sheet";
        String unique = base;
        for (int i = 2; m_Workbook.getWorksheets().get(unique) != null; i++) {
            String suffix = " (" + i + ")";
            unique = base.substring(0, Math.min(base.length(), 31 - suffix.length())) + suffix;
        }
        return unique;
    }

    /** Decodes a Base64 image and puts it as a PNG picture at the cell, scaled to the size in pixels. */
    protected void addBase64DataImageToWorksheet(Worksheet sheet, int row, int col, String base64, int widthPx, int heightPx) throws IOException {
        String data = base64.substring(base64.indexOf(',') + 1).replaceAll("\\s", "");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
        if (image == null) throw new IOException("unreadable logo image");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        sheet.addPicture(row, col, png.toByteArray(), widthPx, heightPx);
    }
}
