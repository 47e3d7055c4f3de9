package com.renvato.wallpaper.footballdulalwallpaper;

/**
 * The config object: kalapriya builds the default in cacheDefaultConfig() and seedRemoteConfig(),
 * caches it as JSON under "fowler" and stores it remotely.
 */
public class extractor {
    public long talented;
    public long compressed;
    public long yashpal;
    public long apartment;
    public long telecoms;
    public String gives;
    public String plays;
    public String diffusion;
    public String cricket;
    public String tracking11;
    public String tracking12;
    public String tracking21;
    public String tracking22;
    public String tracking31;
    public String tracking32;
    public String tracking41;
    public String tracking42;
}
