// Stand-in for the ByteDance content SDK: init reads the settings file from the app's assets, start
// answers whether it was read, then tells the config's live listener. No content is served.
package com.bytedance.sdk.dp;

import android.app.Application;

import java.io.InputStream;

public class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message);
    }

    private static DPSdkConfig config;
    private static String error = "not initialised";

    public static void init(Application application, String settingsFile, DPSdkConfig sdkConfig) {
        config = sdkConfig;
        try (InputStream in = application.getAssets().open(settingsFile)) {
            error = in.read() < 0 ? "settings file " + settingsFile + " is empty" : null;
        } catch (Exception e) {
            error = "settings file " + settingsFile + " not found in assets";
        }
    }

    public static void start(StartListener listener) {
        boolean ok = error == null;
        listener.onStartComplete(ok, ok ? "success" : error);
        if (config != null && config.liveListener != null) {
            config.liveListener.onLiveInitResult(ok);
        }
    }
}
