package avatar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.manager.LTUserPicManager;
import ru.calvovel.android.network.catalit.LTCatalitClient;

/**
 * Result of deleting the avatar on the server (delivered on the UI dispatcher). kind is the
 * merged lambda's index; the manager passes 1.
 */
public final class DeleteAvatarCallback implements Function1<Boolean, Unit> {
    public final LTUserPicManager manager;
    public final LTCatalitClient.SuccessHandler successHandler;
    public final Function0<Unit> errorHandler;
    public final int kind;

    public DeleteAvatarCallback(LTUserPicManager manager, LTCatalitClient.SuccessHandler successHandler,
                                Function0<Unit> errorHandler, int kind) {
        this.manager = manager;
        this.successHandler = successHandler;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Boolean success) {
        // deleteUserPic set cacheInProgress; either result ends the operation.
        manager.cacheInProgress = false;
        if (success) {
            // The server has no picture any more, so the local copy and its markers go too.
            manager.clearCache();
            successHandler.handleSuccess();
        } else {
            errorHandler.invoke();
        }
        return Unit.INSTANCE;
    }
}
