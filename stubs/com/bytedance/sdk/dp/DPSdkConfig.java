// Stand-in for the ByteDance content SDK: its start settings, built by the app.
package com.bytedance.sdk.dp;

import android.app.Application;

public class DPSdkConfig {
    public enum ArticleDetailListTextStyle { FONT_NORMAL, FONT_XL }

    public IDPPrivacyController privacyController;
    ILiveListener liveListener;

    public static class LuckConfig {
        public LuckConfig application(Application application) {
            return this;
        }

        public LuckConfig enableLuck(boolean enable) {
            return this;
        }
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        /**
         * Every setter except liveListener drops its argument, so debug, A/B, new-user, alive
         * time, font and luck settings have no effect here, whereas the SDK's builder keeps them.
         */
        public Builder debug(boolean debug) {
            return this;
        }

        public Builder disableABTest(boolean disable) {
            return this;
        }

        public Builder newUser(boolean newUser) {
            return this;
        }

        public Builder aliveSeconds(int seconds) {
            return this;
        }

        public Builder fontStyle(ArticleDetailListTextStyle style) {
            return this;
        }

        public Builder luckConfig(LuckConfig luckConfig) {
            return this;
        }

        public Builder liveListener(ILiveListener listener) {
            config.liveListener = listener;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
