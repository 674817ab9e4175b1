// Stand-in for Walle, which Maven Central does not serve: it reads a channel stamped into a signed
// APK's signing block, and a build here stamps none, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        return null;
    }
}
