// Stand-in for the TopOn (AnyThink) SDK: the custom rule map that its traffic groups match on, and
// the ads that are ready per placement. The app's preloading code is not part of this project, so a
// run or test puts the ready ads here with setReadyAd before a screen asks for them.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, ATAdInfo> READY_ADS = new HashMap<>();
    public static Map<String, Object> customMap = new HashMap<>();

    public static void initCustomMap(Map<String, Object> map) {
        customMap = map;
    }

    public static void setReadyAd(String placementId, ATAdInfo adInfo) {
        READY_ADS.put(placementId, adInfo);
    }

    /** The ready ad of a placement, or null. */
    public static ATAdInfo getReadyAd(String placementId) {
        return READY_ADS.get(placementId);
    }
}
