package com.miui.referrer.api;

/**
 * Stand-in for the callback of Xiaomi's install-referrer library (com.miui.referrer:homereferrer, which no registry here
 * serves), that a class of the AppsFlyer SDK implements: without it that class can't load, and the module load that
 * builds the SDK's service fails. Only the callback stands here: the library's client stays absent, so the SDK's own
 * check for it finds no Xiaomi referrer service and skips it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
