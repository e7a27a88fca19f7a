/*
 * A Swing panel for editing the report settings held in an IInformationConfigurationItem:
 * headline, device order, logo, date, page number, link options, report functions and phase
 * selection. setConfiguration binds the panel to an item. It stores the item, copies each value
 * into its widget, and only then registers the shared item and document listeners, so later widget
 * changes are written straight back into the same item. Each write ends with
 * setElementFailureStatus followed by updateFailureStatus, which marks the logo label. The logo is
 * kept in the item as a Base64 string: btnLogoActionPerformed encodes a chosen file with
 * getImageAsBase64 and decodes it again through setImageInfo, and clearImageInfo empties it.
 * FocusDefinition gives the center panel a fixed Tab order that skips disabled or hidden controls.
 */
package de.com.zalsara.richclient.node;

import de.com.zalsara.core.api.IInformationConfigurationItem;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

import org.openide.util.Exceptions;

/**
 * Das ist das GUI-Panel mit dem die Information-Elemente bearbeitet werden. Es
 * kann ganz normal im Code erzeugt werden.
 *
 */
public class InformationPanel extends javax.swing.JPanel {

  /**
   * Both the source of the initial widget values and the target of every listener write; it stays
   * null until setConfiguration runs.
   */
  private IInformationConfigurationItem m_Conf;
  /**
   * One listener instance serves all check boxes and both combo boxes and tells them apart by
   * event source.
   */
  private final ItemListenerImpl m_ItemListener;
  /**
   * One listener instance serves the three text fields and tells them apart by document identity.
   */
  private final DocumentListenerImpl m_DocumentListener;
  /**
   * A single chooser kept for the panel's lifetime, so it keeps its current directory between logo
   * selections; it offers only ImageFilter because the accept-all filter is switched off.
   */
  private final JFileChooser m_FileChooser;
  /**
   * The decoded logo, or null when no logo is stored or the stored bytes could not be read as an
   * image; the delete button may only be enabled while it is non-null.
   */
  private BufferedImage m_Logo;

  /**
   * Normal border of lbLogoInfo, restored by updateFailureStatus before it decides on the failure
   * border.
   */
  public static final Border BORDER_DEFAULT = new LineBorder(Color.LIGHT_GRAY);
  /**
   * Border shown on lbLogoInfo while "show logo" is checked but the stored logo string is empty.
   */
  public static final Border BORDER_FAILURE = new LineBorder(Color.RED);

  /**
   * Konstruktor.
   */
  public InformationPanel() {
    // Must run first: getFocusOrder and every setup call below read component fields that are null
    // until initComponents creates them.
    initComponents();
    // Making pnlCenter a focus cycle root keeps Tab and Shift+Tab inside it, and the traversal
    // policy set next then decides the order.
    this.pnlCenter.setFocusCycleRoot(true);
    this.pnlCenter.setFocusTraversalPolicy(new FocusDefinition(getFocusOrder()));
    m_ItemListener = new ItemListenerImpl();
    m_DocumentListener = new DocumentListenerImpl();
    m_FileChooser = new JFileChooser();
    m_FileChooser.addChoosableFileFilter(new ImageFilter());
    m_FileChooser.setAcceptAllFileFilterUsed(false);
    // Stays null until setConfiguration loads a logo through setImageInfo.
    m_Logo = null;
  }

  /**
   * Returns the localized panel title instead of the component name, so the setName("Form") call
   * in initComponents does not affect what getName returns.
   */
  public String getName() {
    return Bundle.Hore_Information_Title();
  }

  /**
   * Setzt die Konfigurationseiten.
   *
   * @param conf GUI-Element des Nodes mit den Konfigurationswerten.
   */
  protected void setConfiguration(IInformationConfigurationItem conf) {

    // Stored first because every following step, and every listener attached at the end, reads
    // m_Conf.
    m_Conf = conf;

    ((TitledBorder) this.pnlLayoutSettings.getBorder()).setTitle(Bundle.Hore_Information_PanelLayoutSettings());
    ((TitledBorder) this.pnlReportFunctions.getBorder()).setTitle(Bundle.Hore_Information_PanelReportFunctions());
    ((TitledBorder) this.pnlReportTitle.getBorder()).setTitle(Bundle.Hore_Information_PanelReportTitle());

    // Each check box gets its label and its stored value before any listener is attached, so these
    // setSelected calls do not write back into m_Conf.
    this.cbShowDate.setText(Bundle.Hore_Information_ShowDate());
    // A null Boolean or Integer fails on unboxing.
    this.cbShowDate.setSelected(m_Conf.getShowDate().getValue());

    this.cbShowPageNumber.setText(Bundle.Hore_Information_ShowPageNumber());
    this.cbShowPageNumber.setSelected(m_Conf.getShowPageNumber().getValue());

    // cbShowLinks receives only its text here; its selection is set by setShowLinks further down,
    // together with the link controls that depend on it.
    this.cbShowLinks.setText(Bundle.Hore_Information_ShowLinks());
    this.cbShowXYCharts.setText(Bundle.Hore_Information_ShowXYCharts());
    this.cbShowXYCharts.setSelected(m_Conf.getShowXYCharts().getValue());

    this.cbShowOutageMatrix.setText(Bundle.Hore_Information_ShowOutageMatrix());
    this.cbShowOutageMatrix.setSelected(m_Conf.getShowOutageMatrix().getValue());

    this.cbShowSimultaneousEvents.setText(Bundle.Hore_Information_ShowSimultaneousEvents());
    this.cbShowSimultaneousEvents.setSelected(m_Conf.getShowSimultaneousEvents().getValue());
    // Calendar week and the tolerance field are usable only while simultaneous events is on, the
    // same rule the item listener applies when that box changes.
    this.cbShowCalendarWeek.setText(Bundle.Hore_Information_ShowCalendarWeek());
    this.cbShowCalendarWeek.setSelected(m_Conf.getShowCalendarWeek().getValue());
    this.cbShowCalendarWeek.setEnabled(m_Conf.getShowSimultaneousEvents().getValue());

    this.cbShowDetailTabs.setText(Bundle.Hore_Information_ShowDetailTabs());
    this.cbShowDetailTabs.setSelected(m_Conf.getShowDetailTabs().getValue());

    this.cbPhaseL1.setText(Bundle.Hore_Information_L1());
    this.cbPhaseL1.setSelected(m_Conf.getPhaseL1().getValue());
    this.cbPhaseL2.setText(Bundle.Hore_Information_L2());
    this.cbPhaseL2.setSelected(m_Conf.getPhaseL2().getValue());
    this.cbPhaseL3.setText(Bundle.Hore_Information_L3());
    this.cbPhaseL3.setSelected(m_Conf.getPhaseL3().getValue());
    this.cbPhaseL4.setText(Bundle.Hore_Information_L4());
    this.cbPhaseL4.setSelected(m_Conf.getPhaseL4().getValue());

    this.cbShowLogo.setText(Bundle.Hore_Information_showLogo());
    this.cbShowLogo.setSelected(m_Conf.getShowLogo().getValue());
    // The logo controls follow the "show logo" box; the delete button also needs m_Logo, which on
    // the first call is still null here and is set again by setImageInfo or clearImageInfo below.
    this.btnLogo.setEnabled(cbShowLogo.isSelected());
    this.btnLogoDelete.setEnabled((m_Logo != null) && (cbShowLogo.isSelected()));
    this.lbLogoInfo.setEnabled(cbShowLogo.isSelected());

    this.lbHeadline.setText(Bundle.Hore_Information_Headline());
    this.lbDeviceOrder.setText(Bundle.Hore_Information_DeviceOrder());
    this.lbPhaseSelection.setText(Bundle.Hore_Information_PhaseSelection());
    this.lbSimulEventsTolerance.setText(Bundle.Hore_Information_SimultaneousEventsTolerance());

    // A non-empty logo string is decoded and shown; an empty one goes through clearImageInfo,
    // which also writes empty strings back into the logo and logo-info entries.
    if (m_Conf.getLogo().getValue().length() > 0) {
      try {
        setImageInfo(m_Conf.getLogo().getValue());
      } catch (IOException ex) {
        // A read failure is reported through the NetBeans Exceptions utility and setup continues
        // with the remaining widgets.
        Exceptions.printStackTrace(ex);
      }
    } else {
      clearImageInfo();
    }

    this.taLink.setText(Bundle.Hore_Information_Link());
    this.taShowXYCharts.setText(Bundle.Hore_Information_infoXYCharts());
    this.taShowOutageMatrix.setText(Bundle.Hore_Information_infoOutageMatrix());
    this.taShowSimultaneousEvents.setText(Bundle.Hore_Information_infoSimultaneousEvents());
    this.taShowDetailTabs.setText(Bundle.Hore_Information_infoDetailTabs());

    this.tfHeadline.setText(m_Conf.getHeadline().getValue());
    this.tfGlobalLink.setText(m_Conf.getGlobalLink().getValue());

    this.tfSimulEventsTolerance.setOptions(20, ExtTextField.USE_INTEGER);
    // The stored integer is shown as text; updateFromDocumentChange reads it back with
    // getIntegerValue.
    this.tfSimulEventsTolerance.setText(m_Conf.getSimulEventsTolerance().getValue().toString());
    this.tfSimulEventsTolerance.setEnabled(m_Conf.getShowSimultaneousEvents().getValue());

    // Both combo boxes are refilled with localized entries. The position of an entry is the stored
    // index: for link selection 0 is device links and 1 is the global link, and for device order 0
    // is default and 1 is ranking. setSelectedIndex accepts only -1 or a valid position and throws
    // IllegalArgumentException otherwise.
    comboboxLinkSelection.removeAllItems();
    comboboxLinkSelection.addItem(Bundle.Hore_Information_LinkSelection_Device());
    comboboxLinkSelection.addItem(Bundle.Hore_Information_LinkSelection_Global());
    comboboxLinkSelection.setSelectedIndex(m_Conf.getLinkSelection().getValue());

    comboboxDeviceOrder.removeAllItems();
    comboboxDeviceOrder.addItem(Bundle.Hore_Information_DeviceOrder_Default());
    comboboxDeviceOrder.addItem(Bundle.Hore_Information_DeviceOrder_Ranking());
    comboboxDeviceOrder.setSelectedIndex(m_Conf.getDeviceOrder().getValue());

    // Must follow the link-selection index above, because setShowLinks reads getSelectedIndex to
    // decide whether tfGlobalLink is enabled.
    setShowLinks();

    this.btnLogo.setText(Bundle.Hore_Information_btnSelectLogo());

    // Listeners are attached only after all widgets hold the loaded values, so loading does not
    // trigger write-backs.
    this.tfHeadline.getDocument().addDocumentListener(this.m_DocumentListener);
    this.tfGlobalLink.getDocument().addDocumentListener(this.m_DocumentListener);
    this.tfSimulEventsTolerance.getDocument().addDocumentListener(this.m_DocumentListener);

    this.cbShowDate.addItemListener(this.m_ItemListener);
    this.cbShowPageNumber.addItemListener(this.m_ItemListener);
    this.cbShowLinks.addItemListener(this.m_ItemListener);
    this.comboboxLinkSelection.addItemListener(this.m_ItemListener);
    this.comboboxDeviceOrder.addItemListener(this.m_ItemListener);
    this.cbShowXYCharts.addItemListener(this.m_ItemListener);
    this.cbShowOutageMatrix.addItemListener(this.m_ItemListener);
    this.cbShowSimultaneousEvents.addItemListener(this.m_ItemListener);
    this.cbShowCalendarWeek.addItemListener(this.m_ItemListener);
    this.cbShowDetailTabs.addItemListener(this.m_ItemListener);
    this.cbPhaseL1.addItemListener(this.m_ItemListener);
    this.cbPhaseL2.addItemListener(this.m_ItemListener);
    this.cbPhaseL3.addItemListener(this.m_ItemListener);
    this.cbPhaseL4.addItemListener(this.m_ItemListener);
    this.cbShowLogo.addItemListener(this.m_ItemListener);

    // Recomputes the failure state once for the freshly loaded values, so the logo border is
    // correct before the user touches anything.
    m_Conf.setElementFailureStatus();
    updateFailureStatus();    
  }

  /**
   * Reads the show-links flag from m_Conf rather than from the check box and pushes it to the box
   * and its dependent controls. The global link field is editable only when links are shown and
   * entry 1 is selected. For example, flag true with index 0 enables the combo box but disables
   * tfGlobalLink. When called from the listener, the box already has that state, so setSelected
   * fires no further event.
   */
  protected void setShowLinks() {

    boolean bStatus = m_Conf.getShowLinks().getValue();
    this.cbShowLinks.setSelected(bStatus);
    this.comboboxLinkSelection.setEnabled(bStatus);
    this.tfGlobalLink.setEnabled(bStatus && (this.comboboxLinkSelection.getSelectedIndex() == 1));
    this.taLink.setEnabled(bStatus);
  }

  protected void updateFailureStatus() {   

      // The border is reset first so that a previously red border clears once the condition no
      // longer holds.
      lbLogoInfo.setBorder(BORDER_DEFAULT);

      // Red only when the box is checked and no logo data is stored. For example, checked with an
      // empty string gives red, while unchecked stays default even with no logo.
      if( cbShowLogo.isSelected() && m_Conf.getLogo().getValue().isEmpty())
          lbLogoInfo.setBorder(BORDER_FAILURE);
  }

  /**
   * The Tab order used by FocusDefinition. Labels and the read-only text areas are not listed, so
   * the policy never returns them, and disabled or hidden entries are skipped at traversal time.
   */
  private ArrayList<Component> getFocusOrder() {
    return new ArrayList(Arrays.asList(tfHeadline, comboboxDeviceOrder, cbShowLogo, btnLogo, btnLogoDelete, cbShowDate, cbShowPageNumber, cbShowLinks, comboboxLinkSelection, tfGlobalLink, cbShowXYCharts, cbShowOutageMatrix, cbShowSimultaneousEvents, tfSimulEventsTolerance, cbShowCalendarWeek, cbShowDetailTabs, cbPhaseL1, cbPhaseL2, cbPhaseL3, cbPhaseL4));
  }

  /**
   * Handles every check box and combo box in the panel. A check box writes its isSelected state
   * into the matching configuration entry, and a combo box writes its selected index. After either
   * branch the failure state is recomputed, even when the source matched no known widget.
   */
  class ItemListenerImpl implements java.awt.event.ItemListener {

    @Override
    public void itemStateChanged(java.awt.event.ItemEvent evt) {

      // Item events carry only SELECTED or DESELECTED, so this guard lets every standard event
      // through. A combo box change fires DESELECTED for the old entry and SELECTED for the new
      // one, so the combo branch runs twice per change and writes the same new index both times.
      if (evt.getStateChange() != ItemEvent.SELECTED && evt.getStateChange() != ItemEvent.DESELECTED) {
        return;
      }

      ItemSelectable item = evt.getItemSelectable();

      if (item instanceof JCheckBox) {

        // Reads the box's current state rather than evt.getStateChange; for a check box both give
        // the same answer.
        boolean selected = ((JCheckBox) item).isSelected();

        if (evt.getSource() == cbShowDate) {
          m_Conf.getShowDate().setValue(selected);
        }
        if (evt.getSource() == cbShowPageNumber) {
          m_Conf.getShowPageNumber().setValue(selected);
        }
        // setShowLinks runs after the write because it reads the flag back from m_Conf.
        if (evt.getSource() == cbShowLinks) {
          m_Conf.getShowLinks().setValue(selected);
          setShowLinks();
        }

        if (evt.getSource() == cbShowXYCharts) {
          m_Conf.getShowXYCharts().setValue(selected);
        }
        if (evt.getSource() == cbShowOutageMatrix) {
          m_Conf.getShowOutageMatrix().setValue(selected);
        }
        // Turning simultaneous events off only disables the dependent controls; their stored
        // values are kept.
        if (evt.getSource() == cbShowSimultaneousEvents) {
          m_Conf.getShowSimultaneousEvents().setValue(selected);

          cbShowCalendarWeek.setEnabled(selected);
          tfSimulEventsTolerance.setEnabled(selected);
        }
        if (evt.getSource() == cbShowCalendarWeek) {
          m_Conf.getShowCalendarWeek().setValue(selected);
        }
        if (evt.getSource() == cbShowDetailTabs) {
          m_Conf.getShowDetailTabs().setValue(selected);
        }
        if (evt.getSource() == cbPhaseL1) {
          m_Conf.getPhaseL1().setValue(selected);
        }
        if (evt.getSource() == cbPhaseL2) {
          m_Conf.getPhaseL2().setValue(selected);
        }
        if (evt.getSource() == cbPhaseL3) {
          m_Conf.getPhaseL3().setValue(selected);
        }
        if (evt.getSource() == cbPhaseL4) {
          m_Conf.getPhaseL4().setValue(selected);
        }

        // The delete button needs both the checked box and a decoded image, so checking the box
        // with no logo enables only the select button.
        if (evt.getSource() == cbShowLogo) {
          m_Conf.getShowLogo().setValue(selected);
          btnLogo.setEnabled(selected);
          btnLogoDelete.setEnabled((m_Logo != null) && (selected));
          lbLogoInfo.setEnabled(selected);
        }
      }

      if (item instanceof JComboBox) {

        // The index is read from the widget, which already holds the new selection when either of
        // the two events arrives.
        int selected = ((JComboBox) item).getSelectedIndex();

        if (evt.getSource() == comboboxLinkSelection) {
          m_Conf.getLinkSelection().setValue(selected);
          setShowLinks();
        }
        if (evt.getSource() == comboboxDeviceOrder) {
          m_Conf.getDeviceOrder().setValue(selected);
        }
      }

      m_Conf.setElementFailureStatus();
      updateFailureStatus();
    }
  }

  /**
   * Resets the logo to "none": it empties the logo data and logo-info entries in m_Conf, drops the
   * decoded image, restores the placeholder label text and disables delete. It is reached from
   * setConfiguration with no stored logo, from setImageInfo when the data is not an image, from
   * the confirmed delete dialog and from a failed file read. The border becomes red afterwards if
   * "show logo" is checked.
   */
  protected void clearImageInfo(){
        
      m_Conf.getLogo().setValue("");
      m_Conf.getLogoInfo().setValue("");
      m_Logo = null;
      
      // Restores the label colour, so a cleared logo always shows in black.
      lbLogoInfo.setForeground(Color.BLACK);
      lbLogoInfo.setText(Bundle.Hore_Information_LogoInfo());
      
      btnLogoDelete.setEnabled(false);

      m_Conf.setElementFailureStatus();
      updateFailureStatus();    
  }
  
  /**
   * Decodes the Base64 string with the basic decoder, the same alphabet getImageAsBase64 encodes
   * with, and lets ImageIO read the bytes. ImageIO returns null when no installed reader
   * recognizes the format, which leads to clearImageInfo. The label shows the logo-info entry, so
   * callers must store the file name in m_Conf before calling, as btnLogoActionPerformed does.
   */
  protected void setImageInfo(String base64) throws IOException {

    InputStream is = new ByteArrayInputStream(Base64.getDecoder().decode(base64.getBytes()));
    try {
      m_Logo = ImageIO.read(is);
    } finally {
      // Closed in finally, so the stream is released even when ImageIO.read throws.
      is.close();
    }

    if( m_Logo != null) {
        // The label shows the stored file name, not image details.
        lbLogoInfo.setText(m_Conf.getLogoInfo().getValue());
        lbLogoInfo.setForeground(Color.BLACK);
        
        btnLogoDelete.setEnabled(true);
        
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }else {
        clearImageInfo();
    }
  }

  /**
   * Implementierung des DocumentListeners
   */
  private class DocumentListenerImpl implements DocumentListener {

    /**
     * All three callbacks take the same path. Insert and remove cover typing, and changedUpdate,
     * which reports attribute changes, is handled the same way.
     */
    @Override
    public void insertUpdate(DocumentEvent evt) {
      updateFromDocumentChange(evt);
    }

    @Override
    public void removeUpdate(DocumentEvent evt) {
      updateFromDocumentChange(evt);
    }

    @Override
    public void changedUpdate(DocumentEvent evt) {
      updateFromDocumentChange(evt);
    }
  }

  /**
   * Aktualisiert Feldeigenschaften.
   */
  private void updateFromDocumentChange(DocumentEvent evt) {

    // Matches the event's document by identity and copies the whole current text, so each
    // keystroke rewrites the entry; typing six characters writes six times. A setText on a field
    // replaces its text by a remove followed by an insert, so an intermediate empty value is
    // written before the final one.
    if( evt.getDocument() == this.tfHeadline.getDocument())
        m_Conf.getHeadline().setValue(this.tfHeadline.getText());

    if( evt.getDocument() == this.tfGlobalLink.getDocument())
        m_Conf.getGlobalLink().setValue(this.tfGlobalLink.getText());

    // The tolerance is stored as whatever getIntegerValue returns for the current text.
    if( evt.getDocument() == this.tfSimulEventsTolerance.getDocument())
        m_Conf.getSimulEventsTolerance().setValue(this.tfSimulEventsTolerance.getIntegerValue());

    // Recomputed after every text change, although only the logo state affects the border.
    m_Conf.setElementFailureStatus();
    updateFailureStatus();     
  }

  /**
   * Chooser filter for logo files; it accepts directories and files whose extension is one of six
   * image extensions.
   */
  class ImageFilter extends FileFilter {

    @Override
    public boolean accept(File f) {

      // Directories must pass, otherwise the user could not navigate into folders in the chooser.
      if (f.isDirectory()) {
        return true;
      }

      String extension = null;

      String s = f.getName();
      // The extension is the text after the last dot, in lower case, and it needs a dot that is
      // neither the first nor the last character. For example, "logo.PNG" gives "png" and is
      // accepted, ".png" has i = 0 and is rejected, "logo." is rejected, and "a.tar.gif" gives
      // "gif".
      int i = s.lastIndexOf('.');

      if (i > 0 && i < s.length() - 1) {
        extension = s.substring(i + 1).toLowerCase();
      }

      if (extension != null) {

        if (extension.equals("tiff")
                || extension.equals("tif")
                || extension.equals("gif")
                || extension.equals("jpeg")
                || extension.equals("jpg")
                || extension.equals("png")) {
          return true;
        } else {
          return false;
        }
      }
      return false;
    }

    @Override
    public String getDescription() {
      return "Images (*.tiff, *.tif, *.gif, *.jpeg, *.jpg; *.png)";
    }
  }

  /**
   * Reads the whole file into a buffer sized from file.length() and returns it Base64-encoded with
   * the basic encoder, without line breaks. An empty file yields an empty string; in
   * btnLogoActionPerformed that string decodes to no image, so clearImageInfo runs.
   */
  protected String getImageAsBase64(File file) throws IOException {

    FileInputStream fis = null;

    try {

      fis = new FileInputStream(file);

      byte[] data = new byte[(int) file.length()];
      // offset counts bytes already read. read returns -1 at end of stream, so the loop also stops
      // if the file delivers fewer bytes than its length.
      int offset = 0;
      int bytesRead;

      // read until the buffer is full or the stream ends
      while (offset < data.length && (bytesRead = fis.read(data, offset, data.length - offset)) > 0) {
        offset += bytesRead;
      }

      return Base64.getEncoder().encodeToString(data);

    } finally {
      // The null check covers a FileInputStream constructor that throws before fis is assigned.
      if (fis != null) {
        fis.close();
      }
    }
  }

  /**
   * A focus traversal policy driven entirely by the list it is given, ignoring the container
   * argument. Each lookup starts at a list position and steps past entries that are disabled or
   * not visible.
   */
  class FocusDefinition extends FocusTraversalPolicy {

    ArrayList<Component> order;

    public FocusDefinition(ArrayList<Component> order) {

      this.order = order;
    }

    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent) {

      // indexOf returns -1 for a component not in the list, so the search starts at entry 0; the
      // modulo wraps the last entry to the first. With 20 entries, from index 19 the next index is
      // 0.
      int index = (order.indexOf(aComponent) + 1) % order.size();
      Component after = order.get(index);

      // Steps forward from the computed index while the candidate cannot take focus.
      while( (index < order.size()) && ((!after.isEnabled() || !after.isVisible())) ){
          index++;
          after = order.get(index);
      }

      return after;
    }

    @Override
    public Component getComponentBefore(Container aContainer, Component aComponent) {

      // From entry 0 the index becomes -1 and wraps to the last entry; a component not in the list
      // gives -2, which also starts at the last entry.
      int index = order.indexOf(aComponent) - 1;

      if (index < 0) {
        index = order.size() - 1;
      }

      Component before = order.get(index);

      // Steps backward from the computed index while the candidate cannot take focus.
      while ((index >= 0) && ((!before.isEnabled()) || (!before.isVisible())) ) {
        index--;
        before = order.get(index);
      }

      return before;
    }

    @Override
    public Component getFirstComponent(Container aContainer) {

      // The first enabled and visible entry counted from the front of the list.
      int index = 0;
      Component first = order.get(index);

      while ((index < order.size()) && ((!first.isEnabled() || !first.isVisible())) ){
        index++;
        first = order.get(index);
      }

      return first;
    }

    @Override
    public Component getLastComponent(Container aContainer) {

      // The last enabled and visible entry counted from the back of the list.
      int index = order.size() - 1;
      Component last = order.get(index);

      while ((index >= 0) && ((!last.isEnabled()) || (!last.isVisible())) ) {
        index--;
        last = order.get(index);
      }

      return last;
    }

    @Override
    public Component getDefaultComponent(Container aContainer) {
      // Initial focus in pnlCenter goes to the same component as getFirstComponent, normally
      // tfHeadline.
      return getFirstComponent(aContainer);
    }
  }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All widgets are created before any is configured, because the layout groups below refer
        // to them.
        pnlCenter = new javax.swing.JPanel();
        pnlLayoutSettings = new javax.swing.JPanel();
        lbDeviceOrder = new javax.swing.JLabel();
        comboboxDeviceOrder = new javax.swing.JComboBox<>();
        cbShowLogo = new javax.swing.JCheckBox();
        btnLogo = new javax.swing.JButton();
        lbLogoInfo = new javax.swing.JLabel();
        btnLogoDelete = new javax.swing.JButton();
        cbShowDate = new javax.swing.JCheckBox();
        cbShowPageNumber = new javax.swing.JCheckBox();
        cbShowLinks = new javax.swing.JCheckBox();
        comboboxLinkSelection = new javax.swing.JComboBox<>();
        tfGlobalLink = new javax.swing.JTextField();
        taLink = new javax.swing.JTextArea();
        pnlReportFunctions = new javax.swing.JPanel();
        cbShowOutageMatrix = new javax.swing.JCheckBox();
        cbShowSimultaneousEvents = new javax.swing.JCheckBox();
        cbShowCalendarWeek = new javax.swing.JCheckBox();
        cbShowDetailTabs = new javax.swing.JCheckBox();
        lbPhaseSelection = new javax.swing.JLabel();
        lbSimulEventsTolerance = new javax.swing.JLabel();
        tfSimulEventsTolerance = new ExtTextField();
        lbTimeSepc = new javax.swing.JLabel();
        cbPhaseL1 = new javax.swing.JCheckBox();
        cbPhaseL2 = new javax.swing.JCheckBox();
        cbPhaseL3 = new javax.swing.JCheckBox();
        cbPhaseL4 = new javax.swing.JCheckBox();
        cbShowXYCharts = new javax.swing.JCheckBox();
        taShowOutageMatrix = new javax.swing.JTextArea();
        taShowXYCharts = new javax.swing.JTextArea();
        taShowSimultaneousEvents = new javax.swing.JTextArea();
        taShowDetailTabs = new javax.swing.JTextArea();
        pnlReportTitle = new javax.swing.JPanel();
        lbHeadline = new javax.swing.JLabel();
        tfHeadline = new javax.swing.JTextField();

        // The outer panel uses BorderLayout and holds only pnlCenter, which is added in the center
        // at the end.
        setMinimumSize(new java.awt.Dimension(20, 18));
        setName("Form"); // NOI18N
        setPreferredSize(new java.awt.Dimension(650, 400));
        setLayout(new java.awt.BorderLayout());

        pnlCenter.setName("pnlCenter"); // NOI18N
        pnlCenter.setPreferredSize(new java.awt.Dimension(720, 510));

        // setConfiguration casts this border to TitledBorder to replace its title, so
        // pnlLayoutSettings, pnlReportFunctions and pnlReportTitle must keep titled borders.
        pnlLayoutSettings.setBorder(javax.swing.BorderFactory.createTitledBorder("Layouteinstellungen"));
        pnlLayoutSettings.setName("pnlLayoutSettings"); // NOI18N

        lbDeviceOrder.setText("Display sequence of the measuring points in the report");
        lbDeviceOrder.setName("lbDeviceOrder"); // NOI18N

        comboboxDeviceOrder.setName("comboboxDeviceOrder"); // NOI18N

        cbShowLogo.setText("Show Logo");
        cbShowLogo.setName("cbShowLogo"); // NOI18N

        btnLogo.setText("Select logo");
        btnLogo.setName("btnLogo"); // NOI18N
        btnLogo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLogoActionPerformed(evt);
            }
        });

        // Placeholder text; setConfiguration and clearImageInfo replace it with localized text or
        // the stored file name.
        lbLogoInfo.setText("No Image selected (max. 420x60 px)");
        lbLogoInfo.setName("lbLogoInfo"); // NOI18N

        // A small, borderless "x" button; the horizontal layout below fixes its width at 23.
        btnLogoDelete.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnLogoDelete.setText("x");
        btnLogoDelete.setAlignmentY(0.0F);
        btnLogoDelete.setBorder(null);
        btnLogoDelete.setBorderPainted(false);
        btnLogoDelete.setMargin(new java.awt.Insets(0, 0, 0, 0));
        btnLogoDelete.setMaximumSize(new java.awt.Dimension(7, 15));
        btnLogoDelete.setMinimumSize(new java.awt.Dimension(7, 15));
        btnLogoDelete.setName("btnLogoDelete"); // NOI18N
        btnLogoDelete.setPreferredSize(new java.awt.Dimension(7, 15));
        btnLogoDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnLogoDeleteActionPerformed(evt);
            }
        });

        cbShowDate.setText("Show Date");
        cbShowDate.setName("cbShowDate"); // NOI18N

        cbShowPageNumber.setText("Show Page Number");
        cbShowPageNumber.setToolTipText("");
        cbShowPageNumber.setName("cbShowPageNumber"); // NOI18N

        cbShowLinks.setText("Show Links");
        cbShowLinks.setName("cbShowLinks"); // NOI18N

        // This model is replaced in setConfiguration by removeAllItems and localized addItem
        // calls.
        comboboxLinkSelection.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Show Device Links", "Show Global Link" }));
        comboboxLinkSelection.setName("comboboxLinkSelection"); // NOI18N

        tfGlobalLink.setName("tfGlobalLink"); // NOI18N

        // Read-only explanatory text with wrapping, styled like the panel background so it reads
        // as a label.
        taLink.setEditable(false);
        taLink.setBackground(new java.awt.Color(240, 240, 240));
        taLink.setColumns(20);
        taLink.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taLink.setLineWrap(true);
        taLink.setRows(3);
        taLink.setText("The devices are provided with a link to their device homepage or a global link.");
        taLink.setWrapStyleWord(true);
        taLink.setName("taLink"); // NOI18N

        // The logo button, logo label and link controls are indented by 21 px beneath the check
        // boxes that enable them.
        javax.swing.GroupLayout pnlLayoutSettingsLayout = new javax.swing.GroupLayout(pnlLayoutSettings);
        pnlLayoutSettings.setLayout(pnlLayoutSettingsLayout);
        pnlLayoutSettingsLayout.setHorizontalGroup(
            pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlLayoutSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cbShowLinks)
                    .addComponent(comboboxDeviceOrder, javax.swing.GroupLayout.PREFERRED_SIZE, 252, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbShowLogo)
                    .addComponent(lbDeviceOrder, javax.swing.GroupLayout.PREFERRED_SIZE, 279, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cbShowDate)
                    .addComponent(cbShowPageNumber)
                    .addGroup(pnlLayoutSettingsLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                .addComponent(comboboxLinkSelection, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(tfGlobalLink)
                                .addComponent(taLink))
                            .addComponent(btnLogo, javax.swing.GroupLayout.PREFERRED_SIZE, 132, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(pnlLayoutSettingsLayout.createSequentialGroup()
                                .addComponent(lbLogoInfo, javax.swing.GroupLayout.PREFERRED_SIZE, 191, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(38, 38, 38)
                                .addComponent(btnLogoDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap(22, Short.MAX_VALUE))
        );
        pnlLayoutSettingsLayout.setVerticalGroup(
            pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlLayoutSettingsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lbDeviceOrder)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboboxDeviceOrder, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10)
                .addComponent(cbShowLogo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnLogo)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlLayoutSettingsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(lbLogoInfo)
                    .addComponent(btnLogoDelete, javax.swing.GroupLayout.PREFERRED_SIZE, 23, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbShowDate)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbShowPageNumber)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbShowLinks)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboboxLinkSelection, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tfGlobalLink, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taLink, javax.swing.GroupLayout.DEFAULT_SIZE, 59, Short.MAX_VALUE)
                .addGap(37, 37, 37))
        );

        pnlReportFunctions.setBorder(javax.swing.BorderFactory.createTitledBorder("Report Funktionen"));
        pnlReportFunctions.setName("pnlReportFunctions"); // NOI18N

        cbShowOutageMatrix.setText("Outage Matrix");
        cbShowOutageMatrix.setName("cbShowOutageMatrix"); // NOI18N

        cbShowSimultaneousEvents.setText("Simultaneous Events");
        cbShowSimultaneousEvents.setName("cbShowSimultaneousEvents"); // NOI18N

        // Preselected only in the designer defaults; setConfiguration overwrites it with the
        // stored value.
        cbShowCalendarWeek.setSelected(true);
        cbShowCalendarWeek.setText("Show calendar week");
        cbShowCalendarWeek.setName("cbShowCalendarWeek"); // NOI18N

        cbShowDetailTabs.setText("Detail Tabs");
        cbShowDetailTabs.setName("cbShowDetailTabs"); // NOI18N

        lbPhaseSelection.setText("Phases relevant for the report");
        lbPhaseSelection.setName("lbPhaseSelection"); // NOI18N

        lbSimulEventsTolerance.setText("Tolerance of simultaneous events");
        lbSimulEventsTolerance.setName("lbSimulEventsTolerance"); // NOI18N

        // Default text, replaced by the stored tolerance in setConfiguration.
        tfSimulEventsTolerance.setText("500");
        tfSimulEventsTolerance.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        tfSimulEventsTolerance.setName("tfSimulEventsTolerance"); // NOI18N

        lbTimeSepc.setText("ms");
        lbTimeSepc.setName("lbTimeSepc"); // NOI18N

        cbPhaseL1.setText("L1");
        cbPhaseL1.setName("cbPhaseL1"); // NOI18N

        cbPhaseL2.setText("L2");
        cbPhaseL2.setName("cbPhaseL2"); // NOI18N

        cbPhaseL3.setText("L3");
        cbPhaseL3.setName("cbPhaseL3"); // NOI18N

        cbPhaseL4.setText("L4");
        cbPhaseL4.setName("cbPhaseL4"); // NOI18N

        cbShowXYCharts.setText("XY Charts");
        cbShowXYCharts.setName("cbShowXYCharts"); // NOI18N

        taShowOutageMatrix.setEditable(false);
        taShowOutageMatrix.setBackground(new java.awt.Color(240, 240, 240));
        taShowOutageMatrix.setColumns(20);
        taShowOutageMatrix.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taShowOutageMatrix.setLineWrap(true);
        taShowOutageMatrix.setRows(2);
        taShowOutageMatrix.setText("Matrix display at which time an event occurred. Bla bla bla bla bla bla");
        taShowOutageMatrix.setWrapStyleWord(true);
        taShowOutageMatrix.setName("taShowOutageMatrix"); // NOI18N

        taShowXYCharts.setEditable(false);
        taShowXYCharts.setBackground(new java.awt.Color(240, 240, 240));
        taShowXYCharts.setColumns(20);
        taShowXYCharts.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taShowXYCharts.setLineWrap(true);
        taShowXYCharts.setRows(2);
        taShowXYCharts.setText("Display of the severity &  length of the events");
        taShowXYCharts.setWrapStyleWord(true);
        taShowXYCharts.setName("taShowXYCharts"); // NOI18N

        taShowSimultaneousEvents.setEditable(false);
        taShowSimultaneousEvents.setBackground(new java.awt.Color(240, 240, 240));
        taShowSimultaneousEvents.setColumns(20);
        taShowSimultaneousEvents.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taShowSimultaneousEvents.setLineWrap(true);
        taShowSimultaneousEvents.setRows(2);
        taShowSimultaneousEvents.setText("Depending on the 'tolerance of simultaneous events', any simultaneous events are combined into groups");
        taShowSimultaneousEvents.setWrapStyleWord(true);
        taShowSimultaneousEvents.setName("taShowSimultaneousEvents"); // NOI18N

        taShowDetailTabs.setEditable(false);
        taShowDetailTabs.setBackground(new java.awt.Color(240, 240, 240));
        taShowDetailTabs.setColumns(20);
        taShowDetailTabs.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        taShowDetailTabs.setLineWrap(true);
        taShowDetailTabs.setRows(2);
        taShowDetailTabs.setText("Creates a new tab for each measurement place (Excel only)");
        taShowDetailTabs.setWrapStyleWord(true);
        taShowDetailTabs.setName("taShowDetailTabs"); // NOI18N

        javax.swing.GroupLayout pnlReportFunctionsLayout = new javax.swing.GroupLayout(pnlReportFunctions);
        pnlReportFunctions.setLayout(pnlReportFunctionsLayout);
        // The tolerance row and the calendar-week box are indented by 21 px beneath the
        // simultaneous-events box they depend on.
        pnlReportFunctionsLayout.setHorizontalGroup(
            pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cbShowXYCharts)
                    .addComponent(cbShowOutageMatrix)
                    .addComponent(cbShowSimultaneousEvents)
                    .addComponent(cbShowDetailTabs)
                    .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                        .addGap(21, 21, 21)
                        .addGroup(pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                                    .addComponent(lbSimulEventsTolerance)
                                    .addGap(32, 32, 32)
                                    .addComponent(tfSimulEventsTolerance, javax.swing.GroupLayout.PREFERRED_SIZE, 67, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(lbTimeSepc)
                                    .addGap(24, 24, 24))
                                .addComponent(taShowOutageMatrix, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(taShowXYCharts, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addComponent(cbShowCalendarWeek)
                            .addComponent(taShowSimultaneousEvents, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                        .addGap(17, 17, 17)
                        .addComponent(taShowDetailTabs, javax.swing.GroupLayout.PREFERRED_SIZE, 287, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(lbPhaseSelection)
                    .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                        .addComponent(cbPhaseL1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cbPhaseL2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cbPhaseL3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(cbPhaseL4)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlReportFunctionsLayout.setVerticalGroup(
            pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlReportFunctionsLayout.createSequentialGroup()
                .addGap(12, 12, 12)
                .addComponent(cbShowXYCharts)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taShowXYCharts, javax.swing.GroupLayout.PREFERRED_SIZE, 21, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(12, 12, 12)
                .addComponent(cbShowOutageMatrix)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taShowOutageMatrix, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cbShowSimultaneousEvents)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taShowSimultaneousEvents, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(tfSimulEventsTolerance, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbSimulEventsTolerance)
                    .addComponent(lbTimeSepc))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cbShowCalendarWeek)
                .addGap(8, 8, 8)
                .addComponent(cbShowDetailTabs)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taShowDetailTabs, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(lbPhaseSelection)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(pnlReportFunctionsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cbPhaseL1)
                    .addComponent(cbPhaseL2)
                    .addComponent(cbPhaseL3)
                    .addComponent(cbPhaseL4))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pnlReportTitle.setBorder(javax.swing.BorderFactory.createTitledBorder("Report Titel"));
        pnlReportTitle.setName("pnlReportTitle"); // NOI18N

        lbHeadline.setText("Headline of the report");
        lbHeadline.setName("lbHeadline"); // NOI18N

        // Default headline, replaced by the stored headline in setConfiguration.
        tfHeadline.setText("Hochverfügbarkeitsreport");
        tfHeadline.setName("tfHeadline"); // NOI18N

        javax.swing.GroupLayout pnlReportTitleLayout = new javax.swing.GroupLayout(pnlReportTitle);
        pnlReportTitle.setLayout(pnlReportTitleLayout);
        pnlReportTitleLayout.setHorizontalGroup(
            pnlReportTitleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlReportTitleLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pnlReportTitleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tfHeadline, javax.swing.GroupLayout.PREFERRED_SIZE, 276, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbHeadline))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pnlReportTitleLayout.setVerticalGroup(
            pnlReportTitleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, pnlReportTitleLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(tfHeadline, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lbHeadline)
                .addGap(5, 5, 5))
        );

        javax.swing.GroupLayout pnlCenterLayout = new javax.swing.GroupLayout(pnlCenter);
        pnlCenter.setLayout(pnlCenterLayout);
        // The report title spans the top, with the layout settings and report functions side by
        // side below it.
        pnlCenterLayout.setHorizontalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addGap(19, 19, 19)
                .addGroup(pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(pnlReportTitle, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(pnlCenterLayout.createSequentialGroup()
                        .addComponent(pnlLayoutSettings, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(pnlReportFunctions, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 4, Short.MAX_VALUE))
        );
        pnlCenterLayout.setVerticalGroup(
            pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(pnlCenterLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(pnlReportTitle, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addGroup(pnlCenterLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(pnlLayoutSettings, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(pnlReportFunctions, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(pnlCenter, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Clears the logo only after the user confirms. With no custom options the dialog shows the
     * standard yes/no buttons, and closing it returns CLOSED_OPTION, which leaves the logo
     * unchanged.
     */
    private void btnLogoDeleteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLogoDeleteActionPerformed

        int iResult = JOptionPane.showOptionDialog( this, Bundle.Hore_Information_LogoDialog_Text(),
                                                    Bundle.Hore_Information_LogoDialog_Title(),
                                                    JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, null, null);

        if( iResult == JOptionPane.YES_OPTION)
          clearImageInfo();
    }//GEN-LAST:event_btnLogoDeleteActionPerformed

    /**
     * Lets the user pick an image file, stores it Base64-encoded together with its file name, and
     * then decodes it for display. Cancelling changes nothing except the final failure-state
     * refresh.
     */
    private void btnLogoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnLogoActionPerformed

        // Preselects the previously chosen logo; the stored value holds only the file name
        // (file.getName()), not a path.
        m_FileChooser.setSelectedFile(new File(m_Conf.getLogoInfo().getValue()));
        m_FileChooser.setDialogTitle(Bundle.Hore_Information_FileChooser_Title());
        int returnVal = m_FileChooser.showDialog(this, Bundle.Hore_Information_FileChooser_ButtonText());

        if (returnVal == JFileChooser.APPROVE_OPTION) {

            File file = m_FileChooser.getSelectedFile();

            try {

              String base64 = getImageAsBase64(file);

              // Both values are stored before setImageInfo, because setImageInfo reads the file
              // name from m_Conf for the label.
              m_Conf.getLogo().setValue(base64);
              m_Conf.getLogoInfo().setValue(file.getName());

              setImageInfo(base64);

            } catch (IOException ex) {
              // A read failure is logged, shown to the user, and leaves the logo cleared rather
              // than half-set.
              Logger.getLogger(InformationPanel.class.getName()).log(Level.WARNING, ex.getMessage(), ex);
              JOptionPane.showMessageDialog(this, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
              clearImageInfo();
            }
        }        

        // Also runs after a cancelled dialog, so the border always matches the current state.
        m_Conf.setElementFailureStatus();
        updateFailureStatus();
    }//GEN-LAST:event_btnLogoActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnLogo;
    private javax.swing.JButton btnLogoDelete;
    private javax.swing.JCheckBox cbPhaseL1;
    private javax.swing.JCheckBox cbPhaseL2;
    private javax.swing.JCheckBox cbPhaseL3;
    private javax.swing.JCheckBox cbPhaseL4;
    private javax.swing.JCheckBox cbShowCalendarWeek;
    private javax.swing.JCheckBox cbShowDate;
    private javax.swing.JCheckBox cbShowDetailTabs;
    private javax.swing.JCheckBox cbShowLinks;
    private javax.swing.JCheckBox cbShowLogo;
    private javax.swing.JCheckBox cbShowOutageMatrix;
    private javax.swing.JCheckBox cbShowPageNumber;
    private javax.swing.JCheckBox cbShowSimultaneousEvents;
    private javax.swing.JCheckBox cbShowXYCharts;
    private javax.swing.JComboBox<String> comboboxDeviceOrder;
    private javax.swing.JComboBox<String> comboboxLinkSelection;
    private javax.swing.JLabel lbDeviceOrder;
    private javax.swing.JLabel lbHeadline;
    /**
     * Shows the logo file name or placeholder and carries the failure border set by
     * updateFailureStatus.
     */
    private javax.swing.JLabel lbLogoInfo;
    private javax.swing.JLabel lbPhaseSelection;
    private javax.swing.JLabel lbSimulEventsTolerance;
    private javax.swing.JLabel lbTimeSepc;
    private javax.swing.JPanel pnlCenter;
    private javax.swing.JPanel pnlLayoutSettings;
    private javax.swing.JPanel pnlReportFunctions;
    private javax.swing.JPanel pnlReportTitle;
    private javax.swing.JTextArea taLink;
    private javax.swing.JTextArea taShowDetailTabs;
    private javax.swing.JTextArea taShowOutageMatrix;
    private javax.swing.JTextArea taShowSimultaneousEvents;
    private javax.swing.JTextArea taShowXYCharts;
    private javax.swing.JTextField tfGlobalLink;
    private javax.swing.JTextField tfHeadline;
    /**
     * Declared as ExtTextField rather than JTextField because setConfiguration and
     * updateFromDocumentChange call its setOptions and getIntegerValue.
     */
    private ExtTextField tfSimulEventsTolerance;
    // End of variables declaration//GEN-END:variables

}
