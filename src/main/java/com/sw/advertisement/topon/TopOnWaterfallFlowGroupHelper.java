/*
 * Passes one eCPM value to the TopOn SDK under a fixed key.
 */
package com.sw.advertisement.topon;

import com.anythink.core.api.ATSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands TopOn the eCPM of the last play as a custom rule value, which its traffic groups match on.
 */
public class TopOnWaterfallFlowGroupHelper {
    public static final String KEY_REWARD_ECPM = "reward_ecpm";

    public static void checkWaterfallFlowGroup(double ecpm) {
        // Each call builds a fresh map holding only reward_ecpm, so nothing from an earlier call
        // is carried in it.
        Map<String, Object> customMap = new HashMap<>();
        customMap.put(KEY_REWARD_ECPM, ecpm);
        ATSDK.initCustomMap(customMap);
    }
}
