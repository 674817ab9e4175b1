/*
 * Resolves the build's AdConfig. getInstance reads the AD_CONFIG name from the manifest, and the
 * private constructor maps that name to one channel subclass, failing on any other name. The
 * getters only forward to the chosen config, so callers go through getInstance each time. Because
 * getInstance is synchronized, two threads cannot build two instances at once.
 */
package com.zaltenia.advertisement.config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sw.basiclib.advertisement.config.AdConfig;
import com.zaltenia.advertisement.config.channel.ABaoLaiAdConfig;
import com.zaltenia.advertisement.config.channel.HuTuShuaTTAdConfig;
import com.zaltenia.advertisement.config.channel.QuYueJiSuBanSupersAdConfig;
import com.zaltenia.advertisement.config.channel.TianXinDianDianShuaSupersAdConfig;
import com.zaltenia.advertisement.config.channel.TunBaoShortVideoAdConfig;
import com.zaltenia.advertisement.config.channel.WelfareBrushAdConfig;
import com.zaltenia.base.MyApplication;

/**
 * The ad config of this build: the channel config that the manifest's AD_CONFIG meta-data names.
 */
public class AdConfigManager {
    private static AdConfigManager instance;
    private final String configName;
    private final AdConfig adConfig;

    private AdConfigManager(String configName) {
        this.configName = configName;
        switch (configName) {
            case "ABaoLaiAdConfig":
                adConfig = new ABaoLaiAdConfig();
                break;
            case "HuTuShuaTTAdConfig":
                adConfig = new HuTuShuaTTAdConfig();
                break;
            case "QuYueJiSuBanSupersAdConfig":
                adConfig = new QuYueJiSuBanSupersAdConfig();
                break;
            case "TianXinDianDianShuaSupersAdConfig":
                adConfig = new TianXinDianDianShuaSupersAdConfig();
                break;
            case "TunBaoShortVideoAdConfig":
                adConfig = new TunBaoShortVideoAdConfig();
                break;
            case "WelfareBrushAdConfig":
                adConfig = new WelfareBrushAdConfig();
                break;
            default:
                // A misspelt name in the manifest fails here on first use, not at build time.
                throw new IllegalArgumentException("unknown AD_CONFIG " + configName);
        }
    }

    /**
     * The meta-data is read on each call, so the config follows it; the config object (and its
     * ksAdContentId) is kept while the name stays.
     */
    public static synchronized AdConfigManager getInstance() {
        // Needs MyApplication.onCreate to have run, since getAppContext reads that class's
        // lateinit app.
        Context context = MyApplication.getAppContext();
        String name;
        try {
            // A missing AD_CONFIG key gives a null name; the constructor's switch on a null String
            // then throws NullPointerException.
            name = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("AD_CONFIG");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Example: while the name stays "WelfareBrushAdConfig", the same instance is returned; if
        // the name changes, a new config replaces it.
        if (instance == null || !instance.configName.equals(name)) {
            instance = new AdConfigManager(name);
        }
        return instance;
    }

    public String getRiskAppID() {
        return adConfig.getRiskAppID();
    }

    public String getGroMoreAppId() {
        return adConfig.getGroMoreAppId();
    }
}
