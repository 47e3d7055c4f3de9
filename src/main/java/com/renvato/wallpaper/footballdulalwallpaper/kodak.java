package com.renvato.wallpaper.footballdulalwallpaper;

/**
 * One tracking setting of the config: eight comma-separated values, for example
 * "admob,unit-7,1500,3,2,0,1,500". The empty string gives "" and 0 for each, so that no ad passes
 * its gate.
 */
public class kodak {
    /** Ad network name for AdHelper.setAdNetwork. */
    public String network = "";
    /** Ad unit name; for Unity "gameId#placementId". */
    public String adUnit = "";
    /** Id for loadAd and showAd: 0 shows at once, another value goes through anyways. */
    public long adId;
    /** Limit for AdHelper.getDailyCount. */
    public long maxDailyCount;
    /** Limit for AdHelper.getDailyConsistentCount. */
    public long maxConsistentCount;
    /** startPos, logicFrequency and maxDailyAds for AdHelper.shouldShowAd. */
    public long startPos;
    public long logicFrequency;
    public long maxDailyAds;

    public kodak(String setting) {
        if (setting.isEmpty()) {
            return;
        }
        String[] values = setting.split(",");
        network = values[0];
        adUnit = values[1];
        adId = Long.parseLong(values[2]);
        maxDailyCount = Long.parseLong(values[3]);
        maxConsistentCount = Long.parseLong(values[4]);
        startPos = Long.parseLong(values[5]);
        logicFrequency = Long.parseLong(values[6]);
        maxDailyAds = Long.parseLong(values[7]);
    }
}
