/*
 * Receives the result of the Odnoklassniki token check. Valid tokens lead directly to the shared
 * social picture fetch. Invalid ones either start an OK login, whose result SocNetLoginListener
 * handles, or, when login is not allowed, fail the emitter with the soc_net_error id. It carries
 * the manager and emitter forward so the login path reports to the same subscriber.
 */
package ru.calvovel.android.manager;

import org.json.JSONObject;

import ru.calvovel.android.account.di.AccountDependencyStorage;
import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.profile.PicGettingException;
import ru.ok.android.sdk.OkListener;

import rx.Emitter;

public final class OkAuthListener2 implements OkListener {
    public final LTUserPicManager manager;
    public final Emitter emitter;
    public final boolean loginIfMissing;

    public OkAuthListener2(LTUserPicManager manager, Emitter emitter, boolean loginIfMissing) {
        this.manager = manager;
        this.emitter = emitter;
        this.loginIfMissing = loginIfMissing;
    }

    @Override
    public void onSuccess(JSONObject result) {
        LTUserPicManager.observeUserPic(manager, emitter);
    }

    @Override
    public void onError(String error) {
        if (loginIfMissing) {
            AccountDependencyStorage.INSTANCE.getAccountDependency().getSocNetHelper().loginSocnet(SocNet.OK, new SocNetLoginListener(this));
        } else {
            emitter.onError(new PicGettingException(R.string.soc_net_error));
        }
    }
}
