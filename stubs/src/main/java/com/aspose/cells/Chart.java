/*
 * Stand-in for the spreadsheet library's chart: keeps the settings and builds an Apache POI (XDDF)
 * chart on saving .xlsx.
 */
package com.aspose.cells;

import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xddf.usermodel.XDDFLineProperties;
import org.apache.poi.xddf.usermodel.XDDFNoFillProperties;
import org.apache.poi.xddf.usermodel.XDDFShapeProperties;
import org.apache.poi.xddf.usermodel.chart.AxisCrosses;
import org.apache.poi.xddf.usermodel.chart.AxisPosition;
import org.apache.poi.xddf.usermodel.chart.ChartTypes;
import org.apache.poi.xddf.usermodel.chart.LegendPosition;
import org.apache.poi.xddf.usermodel.chart.ScatterStyle;
import org.apache.poi.xddf.usermodel.chart.XDDFDataSourcesFactory;
import org.apache.poi.xddf.usermodel.chart.XDDFNumericalDataSource;
import org.apache.poi.xddf.usermodel.chart.XDDFPie3DChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFScatterChartData;
import org.apache.poi.xddf.usermodel.chart.XDDFTitle;
import org.apache.poi.xddf.usermodel.chart.XDDFValueAxis;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTChartSpace;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDLbls;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTMarker;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTTitle;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTValAx;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTView3D;
import org.openxmlformats.schemas.drawingml.x2006.chart.STDispBlanksAs;
import org.openxmlformats.schemas.drawingml.x2006.chart.STMarkerStyle;

public class Chart {

    static final int PIE = 45, SCATTER = 60;

    private final int m_Type, m_Row1, m_Col1, m_Row2, m_Col2;
    private Integer m_Elevation, m_RotationAngle;
    private boolean m_ShowLegend = true, m_PlotVisibleCells = true;
    private Integer m_PlotEmptyCellsType;
    private final Frame m_ChartArea = new Frame(), m_PlotArea = new Frame();
    private final Axis m_CategoryAxis = new Axis(), m_ValueAxis = new Axis();
    private final SeriesCollection m_Series = new SeriesCollection();
    private boolean m_Built;

    Chart(int type, int row1, int col1, int row2, int col2) {
        // Only pie and XY scatter types are accepted, and any other type throws
        // IllegalArgumentException here, whereas Aspose.Cells supports many more chart types.
        if (type != PIE && type != SCATTER) throw new IllegalArgumentException("unsupported chart type " + type);
        m_Type = type;
        m_Row1 = row1;
        m_Col1 = col1;
        m_Row2 = row2;
        m_Col2 = col2;
    }

    /** 3D view: the angle the pie is looked at from above. */
    public void setElevation(int elevation) {
        m_Elevation = elevation;
    }

    /** 3D view: the turn of the pie. */
    public void setRotationAngle(int angle) {
        m_RotationAngle = angle;
    }

    public void setShowLegend(boolean show) {
        m_ShowLegend = show;
    }

    public Frame getChartArea() {
        return m_ChartArea;
    }

    public Frame getPlotArea() {
        return m_PlotArea;
    }

    public SeriesCollection getNSeries() {
        return m_Series;
    }

    /** Nothing to compute: the chart is built on saving and laid out by the reader. */
    public void calculate() {
    }

    /** How blank cells are plotted, as the OOXML number: 1 span, 2 gap, 3 zero. */
    public void setPlotEmptyCellsType(int type) {
        m_PlotEmptyCellsType = type;
    }

    /** false plots the data of hidden rows and columns too. */
    public void setPlotVisibleCells(boolean visibleOnly) {
        m_PlotVisibleCells = visibleOnly;
    }

    /** The X axis of an XY scatter chart. */
    public Axis getCategoryAxis() {
        return m_CategoryAxis;
    }

    public Axis getValueAxis() {
        return m_ValueAxis;
    }

    void build(XSSFSheet sheet) {
        // The chart is written into the POI sheet on the first .xlsx save only, so settings
        // changed after that save are not saved later, whereas Aspose.Cells writes the chart's
        // current settings on every save.
        if (m_Built) return;
        m_Built = true;
        XSSFDrawing drawing = sheet.createDrawingPatriarch();
        XSSFChart chart = drawing.createChart(drawing.createAnchor(0, 0, 0, 0, m_Col1, m_Row1, m_Col2, m_Row2));
        chart.setAutoTitleDeleted(true);
        chart.setPlotOnlyVisibleCells(m_PlotVisibleCells);
        STDispBlanksAs.Enum blanks = m_PlotEmptyCellsType == null ? null : STDispBlanksAs.Enum.forInt(m_PlotEmptyCellsType);
        if (blanks != null) chart.getCTChart().addNewDispBlanksAs().setVal(blanks);
        if (m_ShowLegend) chart.getOrAddLegend().setPosition(LegendPosition.RIGHT);
        if (m_Type == PIE) buildPie(chart, sheet); else buildScatter(chart, sheet);
        CTChartSpace space = chart.getCTChartSpace();
        m_ChartArea.applyTo(new XDDFShapeProperties(space.isSetSpPr() ? space.getSpPr() : space.addNewSpPr()));
        m_PlotArea.applyTo(chart.getOrAddShapeProperties());
    }

    /** A 3D pie; the point label texts become the (literal) category names, shown as data labels. */
    private void buildPie(XSSFChart chart, XSSFSheet sheet) {
        if (m_Elevation != null || m_RotationAngle != null) {
            CTView3D view = chart.getCTChart().addNewView3D();
            if (m_Elevation != null) setVal(view.addNewRotX(), m_Elevation);
            if (m_RotationAngle != null) setVal(view.addNewRotY(), m_RotationAngle);
        }
        XDDFPie3DChartData data = (XDDFPie3DChartData) chart.createData(ChartTypes.PIE3D, null, null);
        data.setVaryColors(true);
        for (Series s : m_Series.m_Series) {
            String[] labels = new String[s.m_Points.size()];
            boolean anyLabel = false;
            for (int i = 0; i < labels.length; i++) {
                String text = s.m_Points.get(i).m_DataLabels.m_Text;
                labels[i] = text != null ? text : "";
                anyLabel |= text != null;
            }
            XDDFPie3DChartData.Series ser = (XDDFPie3DChartData.Series) data.addSeries(
                    XDDFDataSourcesFactory.fromArray(labels), values(sheet, s.m_Values));
            for (int i = 0; i < labels.length; i++) {
                Color c = s.m_Points.get(i).m_Area.m_Color;
                if (c != null) ser.getDataPoint(i).setFillProperties(c.toFill());
            }
            if (anyLabel) {
                CTDLbls dl = ser.getCTPieSer().addNewDLbls();
                dl.addNewShowLegendKey().setVal(false);
                dl.addNewShowVal().setVal(false);
                dl.addNewShowCatName().setVal(true);
                dl.addNewShowSerName().setVal(false);
                dl.addNewShowPercent().setVal(false);
                dl.addNewShowBubbleSize().setVal(false);
                for (int i = labels.length - 1; i >= 0; i--) {
                    addLabel(dl, i, labels[i]);
                }
            }
        }
        chart.plot(data);
    }

    /** Marker-only XY scatter: X values from the category data, one series per value range. */
    private void buildScatter(XSSFChart chart, XSSFSheet sheet) {
        XDDFValueAxis x = chart.createValueAxis(AxisPosition.BOTTOM), y = chart.createValueAxis(AxisPosition.LEFT);
        y.setCrosses(AxisCrosses.AUTO_ZERO);
        XDDFScatterChartData data = (XDDFScatterChartData) chart.createData(ChartTypes.SCATTER, x, y);
        data.setStyle(ScatterStyle.MARKER);
        data.setVaryColors(false);
        XDDFNumericalDataSource<Double> xs = values(sheet, m_Series.m_CategoryData);
        for (Series s : m_Series.m_Series) {
            XDDFScatterChartData.Series ser = (XDDFScatterChartData.Series) data.addSeries(xs, values(sheet, s.m_Values));
            ser.setSmooth(false);
            ser.setLineProperties(new XDDFLineProperties(new XDDFNoFillProperties()));
            Marker m = s.m_Marker;
            if (ser.getCTScatterSer().isSetMarker()) ser.getCTScatterSer().unsetMarker();
            CTMarker ct = ser.getCTScatterSer().addNewMarker();
            if (m.m_Style != null && STMarkerStyle.Enum.forInt(m.m_Style) != null) ct.addNewSymbol().setVal(STMarkerStyle.Enum.forInt(m.m_Style));
            if (m.m_Size != null) setVal(ct.addNewSize(), m.m_Size);
            Color fill = m.m_Area.m_FillFormat.m_SolidFill.m_Color;
            if (fill != null || m.m_Border.m_Color != null) shape(new XDDFShapeProperties(ct.addNewSpPr()), fill, m.m_Border.m_Color);
        }
        chart.plot(data);
        m_CategoryAxis.applyTo(chart, x);
        m_ValueAxis.applyTo(chart, y);
    }

    /**
     * Puts a point's own label text first into the labels, copied from parsed XML: the lite schema
     * jar lacks the type of a single data label.
     */
    private static void addLabel(CTDLbls labels, int index, String text) {
        String flags = "<c:showLegendKey val=\"0\"/><c:showVal val=\"0\"/><c:showCatName val=\"1\"/>"
                + "<c:showSerName val=\"0\"/><c:showPercent val=\"0\"/><c:showBubbleSize val=\"0\"/>";
        String xml = "<c:dLbl xmlns:c=\"http://schemas.openxmlformats.org/drawingml/2006/chart\""
                + " xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\"><c:idx val=\"" + index + "\"/>"
                + "<c:tx><c:rich><a:bodyPr/><a:p><a:r><a:t>" + text.replace("&", "&amp;").replace("<", "&lt;")
                + "</a:t></a:r></a:p></c:rich></c:tx>" + flags + "</c:dLbl>";
        try (XmlCursor from = XmlObject.Factory.parse(xml).newCursor(); XmlCursor to = labels.newCursor()) {
            from.toFirstChild();
            to.toFirstChild();
            from.copyXml(to);
        } catch (XmlException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Writes a val attribute as text: the lite schema jar lacks some simple types (rotX, rotY, marker size). */
    private static void setVal(XmlObject element, Object value) {
        try (XmlCursor c = element.newCursor()) {
            c.toNextToken();
            c.insertAttributeWithValue("val", String.valueOf(value));
        }
    }

    private static void shape(XDDFShapeProperties p, Color fill, Color line) {
        if (fill != null) p.setFillProperties(fill.toFill());
        if (line != null) p.setLineProperties(new XDDFLineProperties(line.toFill()));
    }

    private static XDDFNumericalDataSource<Double> values(XSSFSheet sheet, String range) {
        return XDDFDataSourcesFactory.fromNumericCellRange(sheet, CellRangeAddress.valueOf(range));
    }

    public static class Area {
        Color m_Color;

        public void setForegroundColor(Color color) {
            m_Color = color;
        }
    }

    public static class Border {
        Color m_Color;

        public void setColor(Color color) {
            m_Color = color;
        }
    }

    /** Chart area or plot area: fill and border. */
    public static class Frame {
        final Area m_Area = new Area();
        final Border m_Border = new Border();

        public Area getArea() {
            return m_Area;
        }

        public Border getBorder() {
            return m_Border;
        }

        void applyTo(XDDFShapeProperties p) {
            shape(p, m_Area.m_Color, m_Border.m_Color);
        }
    }

    public static class Axis {
        private final TickLabels m_TickLabels = new TickLabels();
        private final Title m_Title = new Title();

        public TickLabels getTickLabels() {
            return m_TickLabels;
        }

        public Title getTitle() {
            return m_Title;
        }

        void applyTo(XSSFChart chart, XDDFValueAxis axis) {
            if (m_TickLabels.m_Font.isSet()) m_TickLabels.m_Font.applyTo(axis.getOrAddTextProperties());
            if (m_Title.m_Text == null) return;
            axis.setTitle(m_Title.m_Text);
            for (CTValAx ax : chart.getCTChart().getPlotArea().getValAxArray()) {
                if (ax.getAxId().getVal() != axis.getId()) continue;
                CTTitle title = ax.getTitle();
                if (m_Title.m_Font.isSet()) m_Title.m_Font.applyTo(new XDDFTitle(chart, title).getBody().getParagraph(0).addDefaultRunProperties());
                if (m_Title.m_RotationAngle != null) title.getTx().getRich().getBodyPr().setRot(-m_Title.m_RotationAngle * 60000);
            }
        }
    }

    public static class TickLabels {
        final Font m_Font = new Font();

        public Font getFont() {
            return m_Font;
        }
    }
}
