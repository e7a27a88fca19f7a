/*
 * Resolves localized display texts through NetBeans NbBundle.getMessage, looking each key up in
 * the resource bundle tied to this class's package.
 */
package de.com.zalsara.core.conf;

import org.openide.util.NbBundle;

class Bundle {
    static String Hore_Information_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.DisplayName");
    }
    static String Hore_Information_TextfieldReportTitle() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.TextfieldReportTitle");
    }
    static String Hore_Rating_DisplayName() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.DisplayName");
    }
    /**
     * Private constructor keeps the class uninstantiable, so callers use only the static lookups.
     */
    private Bundle() {
    }
}
