package callbacks.app.android.managers;

import ru.calvovel.android.R;
import ru.calvovel.android.managers.LTPreorderManager;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * The book could not be loaded or the subscription was refused: the delegates get a failure.
 */
public final class PreorderSubscribeErrorAction implements Action1<Throwable> {
    public final LTPreorderManager manager;
    public final long preorderId;

    public PreorderSubscribeErrorAction(LTPreorderManager manager, long preorderId) {
        this.manager = manager;
        this.preorderId = preorderId;
    }

    @Override
    public void call(Throwable throwable) {
        Timber.d(throwable, "LTPreorderManager: book subscription failed %s", preorderId);
        manager.delegates.removeNulled();
        manager.delegates.forAllDo(new PreorderSubscriptionFailNotifier(preorderId, R.string.snackbar_subscription_fail));
    }
}
