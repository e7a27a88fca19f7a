/*
 * Looks up localized message texts for this package through the NetBeans NbBundle API, with one
 * static accessor per key. Each method passes a fixed key to NbBundle.getMessage and uses
 * Bundle.class as the anchor. The text therefore comes from the Bundle properties resource in this
 * class's package, resolved for the current locale. Method names are the keys with dots turned
 * into underscores. Callers get compile-checked names, and each key's spelling stays in this one
 * place.
 */
package de.com.zalsara.richclient.node;

import org.openide.util.NbBundle;

/**
 * Package-private with a private constructor, so only classes in this package use it. Nothing is
 * cached here: each call asks NbBundle again.
 */
class Bundle {
    /**
     * The two methods that follow read the .Default and .Ranking keys. Properties keys are flat,
     * so each of these three keys must exist on its own; none is derived from another.
     */
    static String Hore_Information_DeviceOrder() {
        // If the key is missing from the resource, NbBundle.getMessage throws
        // MissingResourceException instead of returning null. Renaming a key here but not in the
        // properties file therefore fails at the first call, not at build time.
        return NbBundle.getMessage(Bundle.class, "Hore.Information.DeviceOrder");
    }

    static String Hore_Information_DeviceOrder_Default() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.DeviceOrder.Default");
    }

    static String Hore_Information_DeviceOrder_Ranking() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.DeviceOrder.Ranking");
    }

    /**
     * Button text and title for a file chooser are kept as two separate keys, so each can be
     * translated alone.
     */
    static String Hore_Information_FileChooser_ButtonText() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.FileChooser.ButtonText");
    }

    static String Hore_Information_FileChooser_Title() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.FileChooser.Title");
    }

    static String Hore_Information_Headline() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.Headline");
    }

    /**
     * L1 to L4 are four independent keys, read the same way without arguments.
     */
    static String Hore_Information_L1() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.L1");
    }

    static String Hore_Information_L2() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.L2");
    }

    static String Hore_Information_L3() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.L3");
    }

    static String Hore_Information_L4() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.L4");
    }

    static String Hore_Information_Link() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.Link");
    }

    static String Hore_Information_LinkSelection_Device() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.LinkSelection.Device");
    }

    static String Hore_Information_LinkSelection_Global() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.LinkSelection.Global");
    }

    static String Hore_Information_Logo() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.Logo");
    }

    /**
     * The logo dialog's title and body text are separate entries, so a translation can change one
     * without touching the other.
     */
    static String Hore_Information_LogoDialog_Text() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.LogoDialog.Text");
    }

    static String Hore_Information_LogoDialog_Title() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.LogoDialog.Title");
    }

    static String Hore_Information_LogoInfo() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.LogoInfo");
    }

    static String Hore_Information_PanelLayoutSettings() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.PanelLayoutSettings");
    }

    static String Hore_Information_PanelReportFunctions() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.PanelReportFunctions");
    }

    static String Hore_Information_PanelReportTitle() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.PanelReportTitle");
    }

    static String Hore_Information_PhaseSelection() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.PhaseSelection");
    }

    static String Hore_Information_ShowCalendarWeek() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowCalendarWeek");
    }

    static String Hore_Information_ShowDate() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowDate");
    }

    static String Hore_Information_ShowDetailTabs() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowDetailTabs");
    }

    static String Hore_Information_ShowLegend() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowLegend");
    }

    static String Hore_Information_ShowLinks() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowLinks");
    }

    static String Hore_Information_ShowOutageMatrix() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowOutageMatrix");
    }

    static String Hore_Information_ShowPageNumber() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowPageNumber");
    }

    static String Hore_Information_ShowSimultaneousEvents() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowSimultaneousEvents");
    }

    static String Hore_Information_ShowXYCharts() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.ShowXYCharts");
    }

    /**
     * No arguments are passed to getMessage, so the stored text is returned as is, without
     * MessageFormat substitution of any placeholders.
     */
    static String Hore_Information_SimultaneousEventsTolerance() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.SimultaneousEventsTolerance");
    }

    static String Hore_Information_Title() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.Title");
    }

    static String Hore_Information_btnSelectLogo() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.btnSelectLogo");
    }

    /**
     * The info* keys follow the same lookup as the Show* keys above; each is an independent entry.
     */
    static String Hore_Information_infoDetailTabs() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.infoDetailTabs");
    }

    static String Hore_Information_infoOutageMatrix() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.infoOutageMatrix");
    }

    static String Hore_Information_infoSimultaneousEvents() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.infoSimultaneousEvents");
    }

    static String Hore_Information_infoXYCharts() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.infoXYCharts");
    }

    static String Hore_Information_showLogo() {
        return NbBundle.getMessage(Bundle.class, "Hore.Information.showLogo");
    }

    /**
     * The Hore.Rating keys form a second group, read the same way. The PerCycle methods give one
     * text each for day, week, month, quarter and year, plus PerTotal.
     */
    static String Hore_Rating_LabelHint() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.LabelHint");
    }

    static String Hore_Rating_LabelHintRelevance() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.LabelHintRelevance");
    }

    static String Hore_Rating_PanelRating() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PanelRating");
    }

    static String Hore_Rating_PanelRelevance() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PanelRelevance");
    }

    static String Hore_Rating_PerCycleDay() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerCycleDay");
    }

    static String Hore_Rating_PerCycleMonth() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerCycleMonth");
    }

    static String Hore_Rating_PerCycleQuarter() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerCycleQuarter");
    }

    static String Hore_Rating_PerCycleWeek() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerCycleWeek");
    }

    static String Hore_Rating_PerCycleYear() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerCycleYear");
    }

    static String Hore_Rating_PerTotal() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.PerTotal");
    }

    static String Hore_Rating_RelevantLength() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.RelevantLength");
    }

    static String Hore_Rating_RelevantVoltage() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.RelevantVoltage");
    }

    static String Hore_Rating_Title() {
        return NbBundle.getMessage(Bundle.class, "Hore.Rating.Title");
    }

    /**
     * Private so the class only serves as a holder of static lookups and is never instantiated.
     */
    private Bundle() {
    }
}
