package callbacks.app.android.managers;

import ru.calvovel.android.core.helpers.DelegatesHolder;
import ru.calvovel.android.managers.LTPreorderManager;

/**
 * Tells each preorder delegate that the release subscription of the book failed, with the message
 * to show.
 */
public final class PreorderSubscriptionFailNotifier implements DelegatesHolder.Action<LTPreorderManager.PreorderSubscriptionDelegate> {
    public final long preorderId;
    public final int messageId;

    public PreorderSubscriptionFailNotifier(long preorderId, int messageId) {
        this.preorderId = preorderId;
        this.messageId = messageId;
    }

    @Override
    public void call(LTPreorderManager.PreorderSubscriptionDelegate delegate) {
        delegate.subscriptionOnPreorderFail(preorderId, messageId);
    }
}
