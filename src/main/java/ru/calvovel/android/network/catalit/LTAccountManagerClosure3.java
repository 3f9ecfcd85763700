/*
 * Receives the outcome of a social network sign-in and, on success, attaches that network to the
 * current account through LTCatalitClient.attachSocnet using the returned sid and access token.
 * Every outcome clears accountManager.mLoginInfo and ends in one of the account manager's socnet
 * notify methods. A completed attach also refreshes user info and logs a sign-in event.
 */
package ru.calvovel.android.network.catalit;

import ru.calvovel.android.LitresApp;
import ru.calvovel.android.utils.SocnetHelper;
import ru.calvovel.android.utils.analytics.AnalyticsHelper;

import timber.log.Timber;
import ru.calvovel.catalit.Socnet;

class LTAccountManagerClosure3 implements SocnetHelper.SocnetHelperListener {

    final LTAccountManager accountManager;
    final Socnet socnet;

    LTAccountManagerClosure3(LTAccountManager accountManager, Socnet socnet) {
        this.accountManager = accountManager;
        this.socnet = socnet;
    }

    @Override
    public void onSuccess(final String sid, String accessToken) {
        accountManager.mLoginInfo = null;
        Timber.i("logs4support:: User successfully authorised with " + socnet + ". Trying to attach socnet.");
        // The sign-in succeeding is not reported by itself; success is notified only after the
        // attach call succeeds.
        LTCatalitClient.getInstance().attachSocnet(socnet, sid, accessToken, (x) -> {
            accountManager.mLoginInfo = null;
            Timber.i("logs4support:: Socnet " + socnet + " successfully attached to user.");
            accountManager._notifySocnetAttachSucces(socnet);
            accountManager.refreshUserInfo();
            AnalyticsHelper.getInstance(LitresApp.getInstance()).logSignIn(socnet.toString());
        }, (int err, String message) -> {
            Timber.d("attach socnet fail " + socnet + " error " + err + ": " + message);
            accountManager.mLoginInfo = null;
            Timber.i("logs4support:: Socnet " + socnet + " failed to attach. Error code:" + err + ", message:" + message);
            accountManager._notifySocnetAttachFail(err, message, socnet);
        });
    }

    @Override
    public void onError(int error, String message) {
        accountManager.mLoginInfo = null;
        Timber.i("logs4support:: User authorisation with " + socnet + " failed. Error code:" + error + ", message:" + message);
        accountManager._notifySocnetAttachFail(error, message, socnet);
    }

    @Override
    public void onCancel() {
        accountManager.mLoginInfo = null;
        Timber.i("logs4support:: User authorisation with " + socnet + " was canceled.");
        accountManager._notifySocnetCancel(socnet);
    }
}
