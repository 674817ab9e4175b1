// Stand-in for the TopOn (AnyThink) SDK: a reward video placement, here only its cache status.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATSDK;

public class ATRewardVideoAd {
    private final String placementId;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ATSDK.getReadyAd(placementId));
    }
}
