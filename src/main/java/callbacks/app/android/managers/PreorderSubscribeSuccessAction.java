package callbacks.app.android.managers;

import ru.calvovel.android.R;
import ru.calvovel.android.managers.LTPreorderManager;

import rx.functions.Action1;

/**
 * Tells the delegates how the release subscription ended: success for SUCCESS_CODE, otherwise a
 * failure whose message says the book is unavailable (ERROR_UNAVAILABLE) or that it failed.
 */
public final class PreorderSubscribeSuccessAction implements Action1<Integer> {
    public final LTPreorderManager manager;
    public final long preorderId;

    public PreorderSubscribeSuccessAction(LTPreorderManager manager, long preorderId) {
        this.manager = manager;
        this.preorderId = preorderId;
    }

    @Override
    public void call(Integer code) {
        manager.delegates.removeNulled();
        if (LTPreorderManager.SUCCESS_CODE.equals(code)) {
            manager.delegates.forAllDo(delegate -> delegate.subscriptionOnPreorderSuccess(preorderId));
        } else {
            int messageId = code != null && code == LTPreorderManager.ERROR_UNAVAILABLE
                    ? R.string.snackbar_subscription_unavailable
                    : R.string.snackbar_subscription_fail;
            manager.delegates.forAllDo(new PreorderSubscriptionFailNotifier(preorderId, messageId));
        }
    }
}
