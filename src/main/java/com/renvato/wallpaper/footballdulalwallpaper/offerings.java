package com.renvato.wallpaper.footballdulalwallpaper;

/**
 * The remote config node: its version and the config object.
 */
public class offerings {
    public long travellers;
    public extractor hriday;
}
