package cn;

import java.util.function.Predicate;

import ru.calvovel.android.core.models.subscription.OperatorSubscription;
import ru.calvovel.android.core.subscription.SubscriptionPartnerName;

/**
 * Matches the operator subscriptions whose partner is the app's own subscription service.
 */
public final class LitresSubscriptionPredicate implements Predicate<OperatorSubscription> {
    @Override
    public boolean test(OperatorSubscription subscription) {
        return SubscriptionPartnerName.SUBSCRIPTION_LITRES_PARTNER_NAME.equals(subscription.getSubscriptionPartner());
    }
}
