/*
 * Exercises the text field's input rules through its Document. An insertString that breaks a rule
 * is refused whole, not trimmed, and focusLost refills an emptied numeric field.
 */
package de.com.zalsara.richclient.node;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.util.Locale;

import javax.swing.text.BadLocationException;

import org.junit.jupiter.api.Test;

class ExtTextFieldTest {

    @Test
    void integerFieldTakesDigitsUpToItsLength() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptions(4, ExtTextField.USE_INTEGER);
        field.setText("12");
        // The letter and the leading minus sign are both refused in an integer field.
        field.getDocument().insertString(2, "a", null);
        field.getDocument().insertString(0, "-", null);
        assertEquals("12", field.getText());
        // 345 would make five digits against the limit of 4, so the whole insert is dropped rather
        // than cut to fit; 34 then fills the field exactly.
        field.getDocument().insertString(2, "345", null);
        assertEquals("12", field.getText());
        field.getDocument().insertString(2, "34", null);
        assertEquals(1234, field.getIntegerValue());

        field.setText("");
        // Calling focusLost directly runs the refill: an empty integer field becomes 0.
        field.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
        assertEquals("0", field.getText());
    }

    @Test
    void doubleFieldLimitsDigitsBeforeAndAfterTheSeparator() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        // Allows 3 digits before the separator and 2 after; setText pads 12.5 to 12.50.
        field.setOptionsForDouble(3, 2);
        field.setText("12.5");
        assertEquals("12.50", field.getText());
        // Offset 5 is the end of 12.50, so a third decimal is refused. 99 at the front would give
        // four integer digits and is refused as well.
        field.getDocument().insertString(5, "1", null);
        field.getDocument().insertString(0, "99", null);
        assertEquals("12.50", field.getText());
        assertEquals(12.5, field.getDoubleValue());

        // an emptied field is refilled with zero, also where the decimal point is a comma
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, hence the restore in finally. Under GERMANY the refill
        // uses a comma, and getDoubleValue still reads it as 0.0.
        Locale.setDefault(Locale.GERMANY);
        try {
            ExtTextField german = new ExtTextField();
            german.setOptionsForDouble(3, 2);
            german.focusLost(new FocusEvent(german, FocusEvent.FOCUS_LOST));
            assertEquals("0,00", german.getText());
            assertEquals(0.0, german.getDoubleValue());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void prefixIsKeptOutOfTheText() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptions("KW", 2, ExtTextField.USE_INTEGER);
        field.setText("7");
        // The document holds KW7, while getText and getIntegerValue see only 7.
        assertEquals("KW7", field.getDocument().getText(0, field.getDocument().getLength()));
        assertEquals(7, field.getIntegerValue());
        // Offset 2 lies just after the prefix; the letter is refused there.
        field.getDocument().insertString(2, "x", null);
        assertEquals("7", field.getText());
    }

    @Test
    void overlongTextIsCutOnlyWhenTheFieldIsEmpty() throws BadLocationException {
        ExtTextField field = new ExtTextField();
        field.setOptionsForString(5);
        // Ten characters into a 5-character field keep the first five. The later insert into the
        // full field is refused, not cut.
        field.setText("abcdefghij");
        assertEquals("abcde", field.getText());
        field.getDocument().insertString(5, "f", null);
        assertEquals("abcde", field.getText());
    }
}
