// Stand-in for the ByteDance content SDK: what the app lets the SDK collect (the defaults here).
package com.bytedance.sdk.dp;

public abstract class IDPPrivacyController {
}
