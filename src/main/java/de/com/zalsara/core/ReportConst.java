package de.com.zalsara.core;

/**
 * Report Constants
 *
 */
public interface ReportConst {

    // Page Report
    static final int R_OV_R                     = 15;                                                                       // Overview        -- Report
    /**
     * Each block starts a fixed number of rows after the one before it, so changing one offset
     * moves every later block. Starting from 15, the chain gives 16, 32, 37, 42, 47 and 52, then
     * 57, 63 and 69.
     */
    static final int T_XYC_R                    = R_OV_R+1;                                                                 // Timebased XY-Charts -- Report
    static final int T_OM_DAY_R                 = T_XYC_R+16;                                                                     // Timebased Tables -- Report
    static final int T_OM_WEEK_R                = T_OM_DAY_R+5;                                                                 // Timebased Tables -- Report
    static final int T_OM_MONTH_R               = T_OM_WEEK_R+5;                                                                 // Timebased Tables -- Report
    static final int T_OM_QUARTER_R             = T_OM_MONTH_R+5;                                                                 // Timebased Tables -- Report
    static final int T_OM_YEAR_R                = T_OM_QUARTER_R+5;                                                                 // Timebased Tables -- Report
    /**
     * These PASS_C values are plain numbers, not derived from the row chain, so they do not move
     * when the row offsets change.
     */
    static final int T_OM_DAY_PASS_C            = 64;                                                                       // Timebased Tables -- Report -- Number of passed for daily values
    static final int T_OM_WEEK_PASS_C           = 58;                                                                       // Timebased Tables -- Report -- Number of passed for weekly values
    static final int T_OM_MONTH_PASS_C          = 47;                                                                       // Timebased Tables -- Report -- Number of passed for monthly values
    static final int T_OM_QUARTER_PASS_C        = 58;                                                                       // Timebased Tables -- Report -- Number of passed for quarterly values
    static final int T_OM_YEAR_PASS_C           = 69;                                                                       // Timebased Tables -- Report -- Number of passed for yearly values
    static final int T_OM_START_TR_C            = 16;                                                                       // Timebased Tables -- Report -- Charts
    static final int T_SE_CW_R                  = T_OM_YEAR_R+5;                                                                      // Timebased Tables -- Report -- Header

    static final int T_SE_R                     = T_SE_CW_R+6;

    static final int T_LEGEND_R                 = T_SE_R+6;

    // Page Details
    static final int T_DET_CW_R                 = 0;                                                                        // Timebased Tables -- Report -- Header
    /**
     * Detail pages count from 0, so their rows begin at 5.
     */
    static final int T_DET_R                    = T_DET_CW_R+5;
}
