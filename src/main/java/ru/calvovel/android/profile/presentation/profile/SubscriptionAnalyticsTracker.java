/*
 * Logs whether a subscription exists: a null argument fires the inactive event and any other value
 * fires the active one. The source label depends on the deep-link flag fixed at construction.
 */
package ru.calvovel.android.profile.presentation.profile;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.calvovel.android.core.analytics.SubscriptionAnalytics;
import ru.calvovel.android.core.models.Belverex;

/**
 * Subscription analytics:
 * fires active or inactive event depending on subscription presence.
 */
public final class SubscriptionAnalyticsTracker implements Function1<Belverex, Unit> {
    public final ProfileFragment fragment;
    public final boolean deepLink;
    public SubscriptionAnalyticsTracker(ProfileFragment fragment, boolean deepLink) { this.fragment = fragment; this.deepLink = deepLink; }
    @Override
    public Unit invoke(Belverex belverex) {
        Lazy<SubscriptionAnalytics> a = fragment.subscriptionAnalytics;
        // For example, deepLink true with a null value records an inactive event from "deep link".
        if (deepLink) {
            if (belverex == null) a.getValue().trackInactiveBelverexEvent("deep link");
            else                   a.getValue().trackActiveBelverexEvent("deep link");
        } else {
            if (belverex == null) a.getValue().trackInactiveBelverexEvent("profile menu item");
            else                   a.getValue().trackActiveBelverexEvent("profile menu item");
        }
        // Returns Unit because it implements a Kotlin function type.
        return Unit.INSTANCE;
    }
}
