/*
 * Static readers over TopOn's ATAdInfo that turn a served ad into the strings the app reports and
 * the flags its reward flow branches on. getAdn maps a network firm id to a short name, and the
 * boolean checks compare the same firm id with the constants declared here. Segment names are
 * built by prefixing, so a reward segment name nests the plain one.
 */
package com.sw.advertisement.topon;

import com.anythink.core.api.ATAdInfo;

/**
 * Reads what the app reports of a TopOn ad: its eCPM, show id, network (adn) and segment.
 */
public class TopOnHelper {
    /**
     * The two custom networks whose ads are treated apart.
     */
    public static final int CP_KP_FIRM_ID = 101185;
    public static final int CP_KP_FIRM_ID_2 = 101188;
    /**
     * Firm ids that getAdn names and that isAdx and isGmAndOpenServerVerify test.
     */
    public static final int GROMORE_FIRM_ID = 46;
    public static final int ADX_FIRM_ID = 66;
    /**
     * The ext info key that tells a GroMore ad's server-side reward verify is on.
     */
    public static final String KEY_SERVER_VERIFY = "server_verify";

    public static double getEcpm(ATAdInfo info) {
        return info.getEcpm();
    }

    public static String getEcpmStr(ATAdInfo info) {
        return String.valueOf(info.getEcpm());
    }

    public static String getShowId(ATAdInfo info) {
        return info.getShowId();
    }

    /**
     * A short name of the network with this TopOn network firm id; an unlisted id as its text.
     */
    public static String getAdn(int networkFirmId) {
        // Example: 15 gives "csj"; 101185 is not a case here, so it comes back as "101185".
        switch (networkFirmId) {
            case 8:
                return "gdt";
            case 15:
                return "csj";
            case 22:
                return "baidu";
            case 28:
                return "ks";
            case 29:
                return "sigmob";
            case GROMORE_FIRM_ID:
                return "gromore";
            case ADX_FIRM_ID:
                return "adx";
            default:
                return String.valueOf(networkFirmId);
        }
    }

    public static String getAdn(ATAdInfo info) {
        return getAdn(info.getNetworkFirmId());
    }

    public static boolean isCpKp(ATAdInfo info) {
        return info.getNetworkFirmId() == CP_KP_FIRM_ID || info.getNetworkFirmId() == CP_KP_FIRM_ID_2;
    }

    public static boolean isAdx(ATAdInfo info) {
        return info.getNetworkFirmId() == ADX_FIRM_ID;
    }

    public static boolean isGmAndOpenServerVerify(ATAdInfo info) {
        // Boolean.TRUE.equals is false for a missing key or for a non-Boolean value such as the
        // string "true", so only a real Boolean true counts.
        return info.getNetworkFirmId() == GROMORE_FIRM_ID
                && Boolean.TRUE.equals(info.getExtInfoMap().get(KEY_SERVER_VERIFY));
    }

    /**
     * The traffic segment that served the ad, by its id.
     */
    public static String getSegmentName(ATAdInfo info) {
        return "segment_" + info.getSegmentId();
    }

    public static String getRewardSegmentName(ATAdInfo info) {
        // Example: segment id 7 gives "reward_segment_7".
        return "reward_" + getSegmentName(info);
    }
}
