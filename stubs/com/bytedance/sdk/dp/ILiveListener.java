// Stand-in for the ByteDance content SDK, which Maven Central does not serve: hears the live module's start.
package com.bytedance.sdk.dp;

public interface ILiveListener {
    void onLiveInitResult(boolean isInit);
}
