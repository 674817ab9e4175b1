// Stand-in for the TopOn (AnyThink) SDK: a splash placement. It holds an ad only when a run or test
// has put one in ATSDK.setReadyAd; show puts a plain placeholder ad into the container: a tap on it
// is a click, its "Skip" button (tag "skip") dismisses it.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATMediationRequestInfo;
import com.anythink.core.api.ATSDK;

public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;

    /**
     * The context, request info, fetch timeout and default source config are all dropped, and
     * nothing loads here, so onAdLoaded, onAdLoadTimeout and onNoAdError never fire, unlike in the
     * SDK.
     */
    public ATSplashAd(Context context, String placementId, ATMediationRequestInfo requestInfo,
                      int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ATSDK.getReadyAd(placementId) != null;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ATSDK.getReadyAd(placementId));
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo = ATSDK.getReadyAd(placementId);
        TextView ad = new TextView(activity);
        ad.setText("AD " + adInfo.getNetworkFirmId());
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(30, 110, 200));
        ad.setOnClickListener(v -> listener.onAdClick(adInfo));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setTag("skip");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(Color.DKGRAY);
        skip.setOnClickListener(v -> {
            container.removeAllViews();
            listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo());
        });
        container.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        container.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        listener.onAdShow(adInfo);
    }
}
