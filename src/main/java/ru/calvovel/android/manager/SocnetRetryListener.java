/*
 * Finishes a picture request after the OK login started by OkSocnetListener.onError: success
 * re-runs the picture subscription, and cancel or error fails the owner's emitter.
 */
package ru.calvovel.android.manager;

import androidx.annotation.NonNull;

import ru.calvovel.android.R;
import ru.calvovel.android.account.socnet.SocNetAuthResult;
import ru.calvovel.android.account.socnet.SocNetListener;
import ru.calvovel.android.commons.profile.PicGettingException;

public final class SocnetRetryListener implements SocNetListener {
    public final OkSocnetListener owner;

    public SocnetRetryListener(OkSocnetListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel() {
        owner.emitter.onError(new PicGettingException(R.string.soc_net_cancel));
    }

    @Override
    public final void onError(int errorCode, String reason) {
        // errorCode and reason are dropped, so the subscriber only ever sees the generic
        // soc_net_error message.
        owner.emitter.onError(new PicGettingException(R.string.soc_net_error));
    }

    @Override
    public final void onSuccess(@NonNull SocNetAuthResult result) {
        OkSocnetListener ownerCtx = owner;
        LTUserPicManager.subscribeUserPic(ownerCtx.manager, ownerCtx.emitter);
    }
}
