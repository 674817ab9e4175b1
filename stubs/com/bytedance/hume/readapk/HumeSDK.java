// Stand-in for ByteDance's Hume, which Maven Central does not serve: it reads a sub-channel stamped
// into a signed APK, and a build here stamps none, so there is none ("").
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
