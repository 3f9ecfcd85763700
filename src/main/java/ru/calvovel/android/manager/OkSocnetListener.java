/*
 * Handles the OK SDK callback for a user picture request; success hands the manager and emitter to
 * LTUserPicManager.subscribeUserPic, while an error either starts an OK login handled by
 * SocnetRetryListener or fails the emitter.
 */
package ru.calvovel.android.manager;

import org.json.JSONObject;

import ru.calvovel.android.R;
import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.commons.profile.PicGettingException;
import ru.ok.android.sdk.OkListener;

import rx.Emitter;

public final class OkSocnetListener implements OkListener {
    public final LTUserPicManager manager;
    public final Emitter emitter;
    public final boolean loginAllowed;

    public OkSocnetListener(LTUserPicManager manager, Emitter emitter, boolean loginAllowed) {
        this.manager = manager;
        this.emitter = emitter;
        this.loginAllowed = loginAllowed;
    }

    @Override
    public final void onError(String error) {
        // The error string is ignored: loginAllowed alone decides between a login retry and
        // failing the subscriber.
        boolean login = loginAllowed;
        Emitter emitter = this.emitter;
        if (login) {
            // This instance is passed so the retry listener can reach the same manager and emitter
            // once login finishes.
            AccountDependencyStorage.INSTANCE.getAccountDependency().getSocNetHelper().loginSocnet(SocNet.OK,
                    new SocnetRetryListener(this));
        } else {
            emitter.onError(new PicGettingException(R.string.soc_net_error));
        }
    }

    @Override
    public final void onSuccess(JSONObject result) {
        LTUserPicManager.subscribeUserPic(manager, emitter);
    }
}
