package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stand-in for AppsFlyer's license verification library (com.appsflyer:lvl, which no registry here serves), that the
 * AppsFlyer SDK calls when it starts. There is no licensing service on this machine: every check is refused.
 */
public final class AppsFlyerLVL {

    /** What the SDK hands in to hear the check's outcome. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no license verification service"));
    }
}
