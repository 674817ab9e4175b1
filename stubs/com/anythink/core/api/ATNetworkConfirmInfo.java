// Stand-in for the TopOn (AnyThink) SDK: a network's download confirmation details (none here).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
