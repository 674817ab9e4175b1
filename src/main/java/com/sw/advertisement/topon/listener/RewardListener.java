/*
 * Receives AnyThink reward-video callbacks for one show and turns them into calls on a
 * RewardVideoAdCallBack, together with statistics, reporting, a floating window and the loading
 * dialog. The expected order is play start, then onReward, then close. onReward sets isReward and
 * may set gmTransId, and close reads both to decide between delivering the reward or showing a
 * toast. The adInfo field holds the ad's app, package and company details from Gather. It is
 * filled in the constructor for CpKp top ads and at play start for all other ads, and is read by
 * both reward paths and by close. Each of the three failure callbacks funnels into
 * rewardVideoError.
 */
package com.sw.advertisement.topon.listener;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.lanrotro.umeng.statistics.StatisticsHelper;
import com.lanrotro.umeng.statistics.StatisticsValue;
import com.sw.advertisement.topon.TopOnHelper;
import com.sw.advertisement.topon.TopOnWaterfallFlowGroupHelper;
import com.sw.basiclib.advertisement.base.AdType;
import com.sw.basiclib.advertisement.cache.SpAdShowTimes;
import com.sw.basiclib.advertisement.cache.SpRetained;
import com.sw.basiclib.advertisement.callback.RewardVideoAdCallBack;
import com.sw.basiclib.advertisement.config.AdConfig;
import com.sw.basiclib.analysis.ad_info.AdInfoReportHelper;
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper;
import com.sw.basiclib.analysis.ks_event.KsEventEnum;
import com.sw.basiclib.analysis.ks_event.KsEventReportHelper;
import com.sw.basiclib.analysis.reward_cpm_report.RewardCpmReportHelper;
import com.sw.basiclib.base.BaseApplication;
import com.sw.basiclib.entity.RewardInfoBean;
import com.sw.basiclib.entity.SwRewardBean;
import com.sw.basiclib.event.anim.AnimStatusEvent;
import com.sw.basiclib.event.base.EventBusHelper;
import com.sw.basiclib.utils.UserTypeHelper;
import com.sw.basiclib.widgets.loading.LoadingDialog;
import com.sw.floatwindow.FloatWindow;
import com.sw.gather.Gather;
import com.sw.gather.model.AdInfo;
import com.sw.log.KLog;
import com.sw.toast.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * TopOn 激励视频实现类
 */
public class RewardListener implements ATRewardVideoExListener {
    private final String TAG = getClass().getSimpleName();
    private String rewardVideoAdPosId;
    private String interstitialAdPosId;
    private String scenarioId;
    private int functionId;
    private RewardVideoAdCallBack callback;
    private LoadingDialog loadingDialog;
    /**
     * Set only by onReward. onRewardedVideoAdClosed reads it to choose between delivering the
     * reward and showing the toast.
     */
    private boolean isReward = false;
    /**
     * Stays empty unless onReward sees isGmAndOpenServerVerify. When non-empty it replaces the
     * show id as the transaction id passed on close.
     */
    private String gmTransId = "";
    private final Activity activity;
    private final ATRewardVideoAd mRewardVideoAd;
    /**
     * When true, closing without a reward shows no toast.
     */
    private boolean hideSkipToast;
    /**
     * Stays null when neither the constructor nor play start captured it, so the app name, package
     * and provider passed on become empty strings.
     */
    private AdInfo adInfo;


    /**
     * Stores the arguments, resets the per-show state, then tries to capture Gather details for
     * the ad about to play.
     */
    public RewardListener(Activity activity,
                          String rewardVideoAdPosId,
                          String interstitialAdPosId,
                          String scenarioId,
                          int functionId,
                          ATRewardVideoAd rewardVideoAd,
                          RewardVideoAdCallBack callBack,
                          LoadingDialog loadingDialog, boolean hideSkipToast) {
        this.activity = activity;
        this.mRewardVideoAd = rewardVideoAd;
        this.callback = callBack;
        this.loadingDialog = loadingDialog;
        this.rewardVideoAdPosId = rewardVideoAdPosId;
        this.interstitialAdPosId = interstitialAdPosId;
        this.scenarioId = scenarioId;
        this.functionId = functionId;
        this.hideSkipToast = hideSkipToast;
        isReward = false;
        adInfo = null;
        gmTransId = "";
        // A separate ATRewardVideoAd for the same placement is built only to read the top cached
        // ad from checkAdStatus. Play start skips Gather for CpKp ads, so their details must be
        // captured here.
        ATRewardVideoAd rewardVideoAdTemp = new ATRewardVideoAd(activity, rewardVideoAdPosId);
        final ATAdInfo atTopAdInfo = rewardVideoAdTemp.checkAdStatus().getATTopAdInfo();
        // The top ad info may be null when nothing is cached. adInfo then stays null.
        if (atTopAdInfo != null && TopOnHelper.isCpKp(atTopAdInfo)) {
            adInfo = Gather.getAdInfo(atTopAdInfo);
        }
    }


    /**
     * Handles a second play of the same ad. It dismisses the dialog and reports the show exactly
     * as the first play does. It does not do the Gather capture, waterfall check, floating window
     * or info upload. The last three bean fields are always empty here.
     */
    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (null != callback) {
            callback.onAdShow(new RewardInfoBean(
                    String.valueOf(TopOnHelper.getEcpm(adInfo)),
                    TopOnHelper.getAdn(adInfo),
                    TopOnHelper.getRewardSegmentName(adInfo),
                    String.valueOf(AdConfig.FIRST_OPEN_APP),
                    UserTypeHelper.getUserType(),
                    AdType.REWARD_VIDEO,
                    functionId,
                    TopOnHelper.getShowId(adInfo),
                    adInfo.getTopOnPlacementId(),
                    adInfo.getNetworkPlacementId(),
                    "",
                    "",
                    ""
            ));
        }
    }

    /**
     * Forwards completion of the replay. No floating window is touched because the replay never
     * showed one.
     */
    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
        if (null != callback) {
            callback.onAdComplete();
        }
    }

    /**
     * Uses the same error path as a load or play failure, including the toast and the
     * floating-window hide.
     */
    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {
        rewardVideoError(callback, adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
        if (null != callback) {
            callback.onAdClicked();
        }
    }

    /**
     * Delivers the replay's reward immediately instead of waiting for close. It uses the show id
     * directly, ignoring gmTransId, and the ad's adn without any platform prefix.
     */
    @Override
    public void onAgainReward(ATAdInfo adInfo) {
        Log.d(TAG, adInfo.toString());
        if (null != callback) {
            String gameName = "";
            String packageName = "";
            String provider = "";
            if (this.adInfo != null) {
                gameName = this.adInfo.getAppName();
                packageName = this.adInfo.getPackageName();
                provider = this.adInfo.getCorporationName();
            }
            callback.onReward(new SwRewardBean((float) TopOnHelper.getEcpm(adInfo),
                    TopOnHelper.getShowId(adInfo),
                    TopOnHelper.getAdn(adInfo),
                    adInfo.getTopOnPlacementId(),
                    adInfo.getNetworkPlacementId(),
                    gameName,
                    packageName,
                    provider));
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        rewardVideoError(callback, adError.getFullErrorInfo());
    }


    @Override
    public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

    }

    /**
     * Closes the loading dialog before reporting the show, so it cannot stay over the playing ad.
     */
    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        if (null != callback) {
            callback.onAdShow(new RewardInfoBean(
                    String.valueOf(TopOnHelper.getEcpm(adInfo)),
                    TopOnHelper.getAdn(adInfo),
                    TopOnHelper.getRewardSegmentName(adInfo),
                    String.valueOf(AdConfig.FIRST_OPEN_APP),
                    UserTypeHelper.getUserType(),
                    AdType.REWARD_VIDEO,
                    functionId,
                    TopOnHelper.getShowId(adInfo),
                    adInfo.getTopOnPlacementId(),
                    adInfo.getNetworkPlacementId(),
                    "",
                    "",
                    ""
            ));
        }
        // CpKp ads keep the details captured in the constructor. Every other ad takes them from
        // the ad now playing.
        if (!TopOnHelper.isCpKp(adInfo)) {
            this.adInfo = Gather.getAdInfo(adInfo);
        }
        // Passes the shown ecpm to the waterfall group check.
        TopOnWaterfallFlowGroupHelper.checkWaterfallFlowGroup(TopOnHelper.getEcpm(adInfo));
        WeakReference<Activity> activityWeakReference = new WeakReference<>(
                BaseApplication.getInstance().getCurrentActivity());
        // The floating window is shown over the current activity for every firm except
        // CP_KP_FIRM_ID_2. PlayEnd and Closed use the same test to hide it, so show and hide stay
        // paired.
        if (adInfo.getNetworkFirmId() != TopOnHelper.CP_KP_FIRM_ID_2) {
            FloatWindow.getInstance().show(activityWeakReference.get());
        }
        // The info upload is skipped for both CpKp firm ids and for ad source type 3. Any
        // exception it throws is swallowed, so SHOW_ID below is still updated.
        try {
            if (adInfo.getNetworkFirmId() != TopOnHelper.CP_KP_FIRM_ID_2
                    && adInfo.getNetworkFirmId() != TopOnHelper.CP_KP_FIRM_ID && adInfo.getAdSourceAdType() != 3) {
                AdInfoReportHelper.uploadAdInfo(BaseApplication.getInstance().getCurrentActivity(),
                        adInfo.getTopOnPlacementId(), TopOnHelper.getSegmentName(adInfo),
                        adInfo.getNetworkPlacementId(), TopOnHelper.getEcpmStr(adInfo),
                        TopOnHelper.getAdn(adInfo));
            }
        } catch (Exception e) {
        }

        // Records this show id globally. onReward overwrites it again with the rewarded ad's id.
        AdConfig.SHOW_ID = TopOnHelper.getShowId(adInfo);
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        if (null != callback) {
            callback.onAdComplete();
        }
        // Hides the floating window only for firms that had it shown at play start.
        if (adInfo.getNetworkFirmId() != TopOnHelper.CP_KP_FIRM_ID_2) {
            FloatWindow.getInstance().hide();
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
        rewardVideoError(callback, adError.getFullErrorInfo());
    }

    /**
     * Runs once per show. It tears down the UI, posts an animation event, then settles the reward
     * before signalling close.
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }

        if (adInfo.getNetworkFirmId() != TopOnHelper.CP_KP_FIRM_ID_2) {
            FloatWindow.getInstance().hide();
        }

        //开启动效 关闭广告后
        EventBusHelper.post(new AnimStatusEvent(true));

        String gameName = "";
        String packageName = "";
        String provider = "";
        if (this.adInfo != null) {
            gameName = this.adInfo.getAppName();
            packageName = this.adInfo.getPackageName();
            provider = this.adInfo.getCorporationName();
        }
        String adnName = TopOnHelper.getAdn(adInfo);

        // For a CpKp ad with captured details, the platform's adn is prefixed. For example, a
        // platform adn "A" and an ad adn "B" give "AB".
        if (TopOnHelper.isCpKp(adInfo) && this.adInfo != null) {
            adnName = TopOnHelper.getAdn(this.adInfo.getPlatform()) + adnName;
        }

        // The show id is the default transaction id. A gmTransId set in onReward takes precedence.
        String transId = TopOnHelper.getShowId(adInfo);
        if (!TextUtils.isEmpty(gmTransId)) {
            transId = gmTransId;
        }
        // The reward reaches the callback only if onReward ran. With no callback and isReward
        // true, the else branch shows nothing because its first test fails.
        if (null != callback && isReward) {
            callback.onReward(new SwRewardBean((float) TopOnHelper.getEcpm(adInfo),
                    transId,
                    adnName,
                    adInfo.getTopOnPlacementId(),
                    adInfo.getNetworkPlacementId(),
                    gameName,
                    packageName,
                    provider));
        } else {
            // The toast appears only for an unrewarded close, when it is not suppressed and the ad
            // is not Adx.
            if (!isReward && !hideSkipToast && !TopOnHelper.isAdx(adInfo)) {
                ToastUtil.show("观看完整视频才能获取奖励哦");
            }
        }
        // Always sent last, so a caller sees onReward before onRewardedAdClosed.
        if (null != callback) {
            callback.onRewardedAdClosed();
        }

    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
        if (null != callback) {
            callback.onAdClicked();
        }
    }

    /**
     * Marks the show as rewarded and records statistics and reports. It does not call the
     * callback; delivery waits for close.
     */
    @Override
    public void onReward(ATAdInfo adInfo) {
        Log.e(TAG, adInfo.toString());
        isReward = true;
        // Logs the reward under the first-day event or the retained event, depending on the
        // register-day flag.
        if (SpRetained.isRegisterFirstDay()) {
            StatisticsHelper.onEventObject(activity, StatisticsValue.AD_REWARD);
        } else {
            StatisticsHelper.onEventObject(activity, StatisticsValue.RETAINED_AD_REWARD);
        }
        // Persists this reward's ecpm as the last reward cpm and adds one to the stored
        // reward-video count.
        SpAdShowTimes.setLastRewardCpm(TopOnHelper.getEcpm(adInfo));
        SpAdShowTimes.addRewardVideoShowTime();
        String gameName = "";
        String packageName = "";
        String provider = "";
        if (this.adInfo != null) {
            gameName = this.adInfo.getAppName();
            packageName = this.adInfo.getPackageName();
            provider = this.adInfo.getCorporationName();
        }
        String adnName = TopOnHelper.getAdn(adInfo);

        if (TopOnHelper.isCpKp(adInfo) && this.adInfo != null) {
            adnName = TopOnHelper.getAdn(this.adInfo.getPlatform()) + adnName;
        }

        // Same fields as the play-start bean, except the adn carries the CpKp prefix and the last
        // three fields come from the Gather details.
        RewardInfoBean rewardInfoBean = new RewardInfoBean(
                String.valueOf(TopOnHelper.getEcpm(adInfo)),
                adnName,
                TopOnHelper.getRewardSegmentName(adInfo),
                String.valueOf(AdConfig.FIRST_OPEN_APP),
                UserTypeHelper.getUserType(),
                AdType.REWARD_VIDEO,
                functionId,
                TopOnHelper.getShowId(adInfo),
                adInfo.getTopOnPlacementId(),
                adInfo.getNetworkPlacementId(),
                gameName,
                packageName,
                provider
        );
        RewardCpmReportHelper.addRewardCpmInfo(rewardInfoBean);
        AppStoreTfHelper.addRewardCpmInfo(activity, rewardInfoBean);

        KsEventReportHelper.apiReport(activity, KsEventEnum.WATCH_AD);

        // Cleared only after the bean above was built with the old value. The first reward reports
        // true and later beans report false.
        AdConfig.FIRST_OPEN_APP = false;

        // Keeps this show id so that close uses it as the transaction id.
        if (TopOnHelper.isGmAndOpenServerVerify(adInfo)) {
            gmTransId = TopOnHelper.getShowId(adInfo);
        }

        AdConfig.SHOW_ID = TopOnHelper.getShowId(adInfo);

    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean b) {

    }

    /**
     * Shared by the load failure and both play-failure callbacks. It dismisses the dialog, toasts,
     * hides the floating window for every firm, and passes the SDK's full error text to the
     * callback with a prefix.
     */
    private void rewardVideoError(RewardVideoAdCallBack callback, String e) {
        if (null != loadingDialog) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
        ToastUtil.show("亲亲广告看的太快了，暂时没有合适的广告呢，一会再试一下哦~");
        FloatWindow.getInstance().hide();
        if (null != callback) {
            callback.onError("load RewardVideo  AdError.message: " + e);
        }
        KLog.e("fuck==load RewardVideo  AdError.message: " + e);

    }

    /**
     * Load completion needs no action in this listener.
     */
    @Override
    public void onRewardedVideoAdLoaded() {

    }
}
