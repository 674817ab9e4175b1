// Stand-in for the TopOn (AnyThink) SDK: a splash fallback request (the app passes none).
package com.anythink.core.api;

public class ATMediationRequestInfo {
}
