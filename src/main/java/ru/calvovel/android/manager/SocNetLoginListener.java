package ru.calvovel.android.manager;

import androidx.annotation.NonNull;

import ru.calvovel.android.account.socnet.SocNetAuthResult;
import ru.calvovel.android.account.socnet.SocNetListener;
import ru.calvovel.android.audio.R;
import ru.calvovel.android.commons.profile.PicGettingException;

/**
 * Finishes the OK login started by OkAuthListener2, reusing that listener's manager and emitter.
 * After a successful login it starts the same picture fetch as valid tokens do. A cancelled login
 * and a failed login are reported with different error ids, so the subscriber can tell them apart.
 */
public final class SocNetLoginListener implements SocNetListener {
    public final OkAuthListener2 owner;

    public SocNetLoginListener(OkAuthListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(@NonNull SocNetAuthResult result) {
        LTUserPicManager.observeUserPic(owner.manager, owner.emitter);
    }

    @Override
    public void onCancel() {
        owner.emitter.onError(new PicGettingException(R.string.soc_net_cancel));
    }

    @Override
    public void onError(int status, String error) {
        owner.emitter.onError(new PicGettingException(R.string.soc_net_error));
    }
}
