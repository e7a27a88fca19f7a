/*
 * Provides a single-line Swing input field that limits input to plain text, integers, longs or
 * decimals, can show a fixed prefix before the value, and converts the entered text to numbers. A
 * mode chosen through setOptions sets a length limit and a regex tail. The nested document checks
 * every insertion against the whole resulting text, and it beeps and drops what fails. getText
 * strips the prefix, the typed getters parse the rest, a key listener keeps the caret out of the
 * prefix, and losing focus fills empty numeric fields with zero. Decimal and grouping separators
 * come from the default locale at construction.
 */
package de.com.zalsara.richclient.node;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JFormattedTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class ExtTextField extends JFormattedTextField implements KeyListener, FocusListener {
    /**
     * Mode values for setOptions. Any other number behaves like text in insertString, because the
     * numeric checks there run only for modes 1 to 3.
     */
    public static final int USE_TEXT = 0;
    public static final int USE_INTEGER = 1;
    public static final int USE_DOUBLE = 2;
    public static final int USE_LONG = 3;
    /**
     * The prefix length is stored alongside the prefix, so the length limits and caret checks can
     * add it without recounting.
     */
    private String m_PreString = "";
    private int m_PreStringLength = 0;
    /**
     * Maximum characters of the value itself, not counting the prefix; for doubles it includes the
     * decimal separator.
     */
    private int m_MaxLength = 40;
    private int m_Decimal = 2;
    private String m_DecimalPoint = ".";
    private String m_ThousandSeparator = ",";
    /**
     * Regex tail that is appended after "^" and the prefix when numeric input is checked; set by
     * setUse.
     */
    private String m_KeyAllowed = null;
    private int m_Use = USE_TEXT;
    private DecimalFormat m_DecimalFormat;
    private DecimalFormatSymbols m_DecimalFormatSymbols;

    public ExtTextField() {
        initExtTextField();
    }

    public void setOptions(String preString, int maxLength, int use) {
        setPreString(preString);
        setMaxLength(maxLength);
        setUse(use);
    }

    public void setOptions(int maxLength, int use) {
        setPreString("");
        setMaxLength(maxLength);
        setUse(use);
    }

    public void setOptionsForString(int maxLength) {
        setOptions(maxLength, USE_TEXT);
    }

    /**
     * This must run before setText in double mode, because only this method creates
     * m_DecimalFormat. The length is preDecimal + decimal + 1 for the separator: for example, (5,
     * 2) gives 8, which insertString turns back into a pre-decimal limit of 8 - 2 - 1 = 5. A
     * decimal of 1 or 0 shortens the fixed fraction to ".0" or nothing, and any other value keeps
     * ".00".
     */
    public void setOptionsForDouble(int preDecimal, int decimal) {
        setOptions(preDecimal + decimal + 1, USE_DOUBLE);
        String sDecimalPattern = ".00";
        if (decimal == 1) {
            sDecimalPattern = ".0";
        } else if (decimal == 0) {
            sDecimalPattern = "";
        }
        // With grouping by threes and ',' grouping and '.' decimal symbols, 1234.5 formats as
        // 1,234.50. Up to six further fraction digits appear only when they are non-zero.
        this.m_DecimalFormat = new DecimalFormat("###################################0" + sDecimalPattern + "######", this.m_DecimalFormatSymbols);
        this.m_DecimalFormat.setGroupingUsed(true);
        this.m_DecimalFormat.setGroupingSize(3);
        setDecimal(decimal);
    }

    private void setPreString(String preString) {
        this.m_PreString = preString;
        this.m_PreStringLength = this.m_PreString.length();
    }

    private void setMaxLength(int maxLength) {
        this.m_MaxLength = maxLength;
    }

    private void setDecimal(int maxDecimal) {
        this.m_Decimal = maxDecimal;
    }

    /**
     * Integer and long share one digits-only tail. The double tail accepts digits, then repeated
     * groups of '.' plus three digits, then at most one locale decimal point (backslash-escaped so
     * it is taken literally), then more digits. Text mode gets an empty tail, and insertString
     * never applies it.
     */
    private void setUse(int use) {
        this.m_Use = use;
        switch (this.m_Use) {
            case USE_INTEGER:
            case USE_LONG:
                this.m_KeyAllowed = "?[0-9]+$";
                return;
            case USE_DOUBLE:
                this.m_KeyAllowed = "[0-9]*(\\.\\d{3})*+\\".concat(this.m_DecimalPoint).concat("{0,1}[0-9]*$");
                return;
            default:
                this.m_KeyAllowed = "";
                return;
        }
    }

    public boolean isInteger() {
        return this.m_Use == USE_INTEGER;
    }

    public boolean isLong() {
        return this.m_Use == USE_LONG;
    }

    public boolean isDouble() {
        return this.m_Use == USE_DOUBLE;
    }

    public boolean isText() {
        return this.m_Use == USE_TEXT;
    }

    /**
     * The default locale's symbols are read once, so a later change of locale is not seen by this
     * field. Every setText call and every typed character goes through the ExtDocument installed
     * here.
     */
    private void initExtTextField() {
        this.m_DecimalFormatSymbols = DecimalFormatSymbols.getInstance(Locale.getDefault());
        this.m_DecimalPoint = String.valueOf(this.m_DecimalFormatSymbols.getDecimalSeparator());
        this.m_ThousandSeparator = String.valueOf(this.m_DecimalFormatSymbols.getGroupingSeparator());
        setDocument(new ExtDocument());
        addKeyListener(this);
        addFocusListener(this);
    }

    /**
     * Checks each insertion before handing it to PlainDocument. A rejected insertion beeps and
     * leaves the text unchanged.
     */
    class ExtDocument extends PlainDocument {
        @Override
        public void insertString(int i, String str, AttributeSet a) throws BadLocationException {
            if (str != null) {
                // Input that is too long is rejected outright in numeric modes. In text mode it is
                // rejected unless the document is empty; then it is cut to skip the first
                // m_PreStringLength characters and keep the next m_MaxLength. For example, with
                // prefix "" and limit 5, "abcdefg" becomes "abcde".
                if (getLength() + str.length() > ExtTextField.this.m_MaxLength + ExtTextField.this.m_PreStringLength) {
                    if (ExtTextField.this.isInteger() || ExtTextField.this.isLong() || ExtTextField.this.isDouble()) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    } else if (getLength() != 0) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    } else {
                        str = str.substring(ExtTextField.this.m_PreStringLength, ExtTextField.this.m_MaxLength + ExtTextField.this.m_PreStringLength);
                    }
                }
                if (ExtTextField.this.isInteger() || ExtTextField.this.isLong() || ExtTextField.this.isDouble()) {
                    // Rebuilds the text as it would look after the insertion, so the checks see
                    // the whole value and not just the typed piece. A negative offset tests the
                    // new string alone.
                    String strTest = "";
                    if (i >= 0) {
                        strTest = getText(0, i) + str;
                        if (i < getLength()) {
                            strTest = strTest + getText(i, getLength() - i);
                        }
                    } else {
                        strTest = str;
                    }
                    if (ExtTextField.this.isDouble()) {
                        int iDecimalPos = strTest.indexOf(ExtTextField.this.m_DecimalPoint);
                        int iPreDecimalLaenge = (ExtTextField.this.m_MaxLength - ExtTextField.this.m_Decimal) - 1;
                        // There are three cases. With no separator, the whole text counts as
                        // integer digits. With the separator after the insert point, only the part
                        // before it is checked. Otherwise the insertion is in the fraction: for
                        // example, "12.345" with 2 decimals has 3 fraction digits and is refused.
                        if (iDecimalPos < 0) {
                            if (strTest.length() > iPreDecimalLaenge) {
                                Toolkit.getDefaultToolkit().beep();
                                return;
                            }
                        } else if (iDecimalPos > i) {
                            if (strTest.substring(0, iDecimalPos).length() > iPreDecimalLaenge) {
                                Toolkit.getDefaultToolkit().beep();
                                return;
                            }
                        } else {
                            int iDecimalLaenge = strTest.substring(iDecimalPos).length() - 1;
                            if (iDecimalLaenge > ExtTextField.this.m_Decimal) {
                                Toolkit.getDefaultToolkit().beep();
                                return;
                            }
                        }
                    }
                    // The prefix is joined into the pattern unquoted, so its characters are read
                    // as regex; matches() tests the entire string.
                    if (!strTest.matches("^" + ExtTextField.this.m_PreString + ExtTextField.this.m_KeyAllowed)) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }
            }
            // A null string, and text-mode input that passed the length check, reach this point
            // unchanged.
            super.insertString(i, str, a);
        }
    }

    @Override
    public String getText() {
        // Drops the first m_PreStringLength characters. Text that lacks the prefix, or holds
        // nothing beyond it, reads as empty.
        String txt = super.getText();
        if (!txt.contains(this.m_PreString) || txt.length() <= this.m_PreStringLength) {
            return "";
        }
        return txt.substring(this.m_PreStringLength);
    }

    @Override
    public void setText(String str) {
        // str must not be null. The prefix is added only when the text does not already contain it
        // somewhere; with an empty prefix, contains is always true.
        if (!str.contains(this.m_PreString)) {
            str = this.m_PreString + str;
        }
        if (isDouble()) {
            // Double.valueOf expects '.' as the decimal point. The formatted result uses locale
            // symbols and still passes through insertString's checks.
            str = this.m_DecimalFormat.format(Double.valueOf(str));
        }
        super.setText(str);
    }

    /**
     * Empty text gives null. Non-digit or out-of-range text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public Integer getIntegerValue() {
        String txt = getText();
        if (txt == null || txt.isEmpty()) {
            return null;
        }
        return Integer.valueOf(txt);
    }

    /**
     * Same as the integer getter, with Long range.
     */
    public Long getLongValue() {
        String txt = getText();
        if (txt == null || txt.isEmpty()) {
            return null;
        }
        return Long.valueOf(txt);
    }

    /**
     * Removes grouping separators, then turns ',' into '.'. With '.' grouping, "1.234,5" becomes
     * "1234,5" and then 1234.5; with ',' grouping, "1,234.5" becomes 1234.5. For any grouping
     * symbol other than ',', dots are the ones removed.
     */
    public Double getDoubleValue() {
        String txt = getText();
        if (txt == null || txt.isEmpty()) {
            return null;
        }
        if (this.m_ThousandSeparator.equals(",")) {
            txt = txt.replaceAll(",", "");
        } else {
            txt = txt.replaceAll("\\.", "");
        }
        return Double.valueOf(txt.replace(',', '.'));
    }

    @Override // java.awt.event.KeyListener
    public void keyTyped(KeyEvent e) {
    }

    @Override // java.awt.event.KeyListener
    public void keyPressed(KeyEvent e) {
        if (this.m_PreStringLength > 0) {
            // Backspace, Left and Home are blocked when the caret is at or inside the prefix.
            if ((e.getKeyCode() == KeyEvent.VK_BACK_SPACE || e.getKeyCode() == KeyEvent.VK_LEFT || e.getKeyCode() == KeyEvent.VK_HOME) && getCaretPosition() <= this.m_PreStringLength) {
                Toolkit.getDefaultToolkit().beep();
                e.consume();
            } else if (e.getKeyCode() == KeyEvent.VK_HOME) {
                setCaretPosition(this.m_PreStringLength);
                e.consume();
            }
        }
    }

    @Override // java.awt.event.KeyListener
    public void keyReleased(KeyEvent e) {
    }

    @Override // java.awt.event.FocusListener
    public void focusGained(FocusEvent e) {
    }

    /**
     * When focus leaves, an empty integer or long field becomes "0" and an empty double field
     * becomes zero; text fields stay empty.
     */
    @Override // java.awt.event.FocusListener
    public void focusLost(FocusEvent e) {
        if (getText() == null || getText().isEmpty()) {
            if (isInteger() || isLong()) {
                setText("0");
            } else if (isDouble()) {
                // setText takes '.' and formats the value with the locale's separator.
                setText("0.0");
            }
        }
    }
}
