// Stand-in for Umeng's analytics SDK, which Maven Central does not serve: logs each event instead of
// sending it.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        Log.i("MobclickAgent", "event " + eventId + " " + values);
    }
}
