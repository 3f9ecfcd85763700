/*
 * Reports a failed user pic fetch. It signals a PicGettingException carrying the soc_net_error
 * string resource to the emitter, then logs through the manager's logger. It returns Unit, so it
 * fits a Kotlin () -> Unit slot.
 */
package user.pic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.commons.profile.PicGettingException;
import ru.calvovel.android.manager.LTUserPicManager;

import rx.Emitter;

public final class PicFailureAction implements Function0 {
    public final LTUserPicManager manager;
    public final Emitter emitter;

    public PicFailureAction(LTUserPicManager manager, Emitter emitter) {
        super();
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public Object invoke() {
        String currentPath = LTUserPicManager.AVATAR_PATH;
        LTUserPicManager manager = this.manager;
        Emitter emitter = this.emitter;
        // Throws NullPointerException here if manager is null, before the emitter is signalled.
        manager.getClass();
        PicGettingException error =
            new PicGettingException(ru.calvovel.android.audio.R.string.soc_net_error);
        emitter.onError(error);
        manager.logger.d("failed to load user pic");
        return Unit.INSTANCE;
    }
}
