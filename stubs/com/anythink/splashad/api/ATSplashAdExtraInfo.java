// Stand-in for the TopOn (AnyThink) SDK: extra details of a dismissed splash ad (none here).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
