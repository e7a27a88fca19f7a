/*
 * Stand-in for the spreadsheet library's page setup, handing on to the Apache POI sheet footer.
 */
package com.aspose.cells;

import org.apache.poi.ss.usermodel.Footer;

public class PageSetup {

    private final Footer m_Footer;

    PageSetup(Footer footer) {
        m_Footer = footer;
    }

    /** Section 0 left, 1 centre, 2 right; the script (&P, &N, ...) is taken as is. */
    public void setFooter(int section, String script) {
        switch (section) {
            case 0: m_Footer.setLeft(script); break;
            case 1: m_Footer.setCenter(script); break;
            case 2: m_Footer.setRight(script); break;
            default: throw new IllegalArgumentException("footer section " + section);
        }
    }
}
