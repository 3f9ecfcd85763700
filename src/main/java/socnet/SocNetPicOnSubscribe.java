package socnet;

import android.graphics.Bitmap;

import ru.calvovel.android.account.socnet.SocNet;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Source of LTUserPicManager.getPicFromSocnet(SocNet): fetches the network's picture, logging in
 * first when needed, into the subscriber's emitter.
 */
public final class SocNetPicOnSubscribe implements Action1<Emitter<Bitmap>> {
    public final LTUserPicManager manager;
    public final SocNet socNet;

    public SocNetPicOnSubscribe(LTUserPicManager manager, SocNet socNet) {
        this.manager = manager;
        this.socNet = socNet;
    }

    @Override
    public void call(Emitter<Bitmap> emitter) {
        manager.getPicFromSocnet(socNet, true, emitter);
    }
}
