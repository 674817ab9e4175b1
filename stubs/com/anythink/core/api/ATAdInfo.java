// Stand-in for the TopOn (AnyThink) SDK, which Maven Central does not serve: what the app reads of a
// filled ad. A run or test fills the fields; the SDK's own ads are not rebuilt.
package com.anythink.core.api;

import java.util.HashMap;
import java.util.Map;

public class ATAdInfo {
    public int networkFirmId;
    public double ecpm;
    public String showId = "";
    public String topOnPlacementId = "";
    public String networkPlacementId = "";
    public int adSourceAdType;
    public int segmentId;
    public Map<String, Object> extInfoMap = new HashMap<>();

    public ATAdInfo(String topOnPlacementId, int networkFirmId, double ecpm) {
        this.topOnPlacementId = topOnPlacementId;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public int getAdSourceAdType() {
        return adSourceAdType;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public Map<String, Object> getExtInfoMap() {
        return extInfoMap;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + topOnPlacementId + ", networkFirmId=" + networkFirmId
                + ", ecpm=" + ecpm + ", showId=" + showId + "}";
    }
}
