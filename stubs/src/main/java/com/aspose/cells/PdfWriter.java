/*
 * Part of the spreadsheet library stand-in: writes the Apache POI workbook as a PDF with PDFBox,
 * each sheet's visible rows as text laid out by the column widths (cell texts as Excel shows
 * them), paged with the sheet name on top.
 */
package com.aspose.cells;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Unlike Aspose.Cells, whose PDF output renders cell formatting, borders, images, charts and each
 * sheet's page setup including its footers, this writer draws only cell text in Helvetica or
 * Helvetica Bold, always on landscape A4 pages.
 */
final class PdfWriter {

    private static final PDRectangle PAGE = new PDRectangle(PDRectangle.A4.getHeight(), PDRectangle.A4.getWidth());
    private static final float MARGIN = 30, SIZE = 7, LINE = 10;

    private final PDDocument m_Doc = new PDDocument();
    private final PDFont m_Font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
    private final PDFont m_Bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
    private final DataFormatter m_Formatter = new DataFormatter();
    private PDPageContentStream m_Page;
    private float m_Y;

    static void write(XSSFWorkbook wb, OutputStream out) throws IOException {
        PdfWriter w = new PdfWriter();
        try (PDDocument doc = w.m_Doc) {
            for (int i = 0; i < wb.getNumberOfSheets(); i++) w.sheet(wb.getSheetAt(i));
            if (w.m_Page != null) w.m_Page.close();
            doc.save(out);
        }
    }

    private void sheet(XSSFSheet sheet) throws IOException {
        int cols = 1;
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            if (sheet.getRow(r) != null) cols = Math.max(cols, sheet.getRow(r).getLastCellNum());
        }
        float[] x = new float[cols + 1];
        for (int c = 0; c < cols; c++) x[c + 1] = x[c] + sheet.getColumnWidthInPixels(c);
        float scale = Math.min(0.75f, (PAGE.getWidth() - 2 * MARGIN) / x[cols]);
        newPage(sheet.getSheetName());
        for (int r = 0; r <= sheet.getLastRowNum(); r++) {
            XSSFRow row = sheet.getRow(r);
            if (row != null && row.getZeroHeight()) continue;
            if (m_Y < MARGIN) newPage(sheet.getSheetName());
            for (int c = 0; row != null && c < row.getLastCellNum(); c++) {
                String text = text(row.getCell(c));
                if (text.isEmpty()) continue;
                int next = c + 1;
                while (next < cols && text(row.getCell(next)).isEmpty()) next++;
                PDFont font = sheet.getWorkbook().getFontAt(row.getCell(c).getCellStyle().getFontIndex()).getBold() ? m_Bold : m_Font;
                text = fit(font, text, (x[next] - x[c]) * scale);
                m_Page.beginText();
                m_Page.setFont(font, SIZE);
                m_Page.newLineAtOffset(MARGIN + x[c] * scale, m_Y);
                m_Page.showText(text);
                m_Page.endText();
            }
            m_Y -= LINE;
        }
    }

    private void newPage(String heading) throws IOException {
        if (m_Page != null) m_Page.close();
        PDPage page = new PDPage(PAGE);
        m_Doc.addPage(page);
        m_Page = new PDPageContentStream(m_Doc, page);
        m_Y = PAGE.getHeight() - MARGIN;
        m_Page.beginText();
        m_Page.setFont(m_Bold, 10);
        m_Page.newLineAtOffset(MARGIN, m_Y);
        m_Page.showText(fit(m_Bold, heading, PAGE.getWidth()));
        m_Page.endText();
        m_Y -= 2 * LINE;
    }

    private String text(XSSFCell cell) {
        return cell == null ? "" : m_Formatter.formatCellValue(cell).replaceAll("\\s", " ").trim();
    }

    /** The text in characters the font can show, cut to the width. */
    private static String fit(PDFont font, String text, float width) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int cp : text.codePoints().toArray()) {
            String ch = new String(Character.toChars(cp));
            try {
                font.encode(ch);
                b.append(ch);
            } catch (IllegalArgumentException e) {
                // Characters outside the standard Helvetica encoding print as '?', whereas
                // Aspose.Cells embeds fonts that can show them.
                b.append('?');
            }
        }
        while (b.length() > 0 && font.getStringWidth(b.toString()) / 1000 * SIZE > width) b.setLength(b.length() - 1);
        return b.toString();
    }
}
