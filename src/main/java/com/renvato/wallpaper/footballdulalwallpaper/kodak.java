package com.renvato.wallpaper.footballdulalwallpaper;

/**
 * One tracking setting of the config: eight comma-separated values, for example
 * "admob,unit-7,1500,3,2,0,1,500". The empty string gives "" and 0 for each, so that no ad passes
 * its gate.
 */
public class kodak {
    /** Ad network name for AdHelper.setAdNetwork. */
    public String vrajanadan = "";
    /** Ad unit name; for Unity "gameId#placementId". */
    public String decoding = "";
    /** Id for loadAd and showAd: 0 shows at once, another value goes through anyways. */
    public long aakash;
    /** Limit for AdHelper.getDailyCount. */
    public long technorati;
    /** Limit for AdHelper.getDailyConsistentCount. */
    public long underline;
    /** startPos, logicFrequency and maxDailyAds for AdHelper.shouldShowAd. */
    public long fetus;
    public long mccartney;
    public long synopsis;

    public kodak(String setting) {
        if (setting.isEmpty()) {
            return;
        }
        String[] values = setting.split(",");
        vrajanadan = values[0];
        decoding = values[1];
        aakash = Long.parseLong(values[2]);
        technorati = Long.parseLong(values[3]);
        underline = Long.parseLong(values[4]);
        fetus = Long.parseLong(values[5]);
        mccartney = Long.parseLong(values[6]);
        synopsis = Long.parseLong(values[7]);
    }
}
