/*
 * Wraps a deferred updateState call with a captured config and subscription flag. It passes false
 * as the third argument, so its effect matches PrepareDataAction and differs only in type.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig;

public final class PrepareDataRefreshAction implements Function0<Unit> {
    public final DomainToggleViewModel viewModel;
    public final SubscriptionUiConfig subscriptionConfig;
    public final boolean isSubscribed;

    public PrepareDataRefreshAction(DomainToggleViewModel viewModel,
                                     SubscriptionUiConfig subscriptionConfig,
                                     boolean isSubscribed) {
        this.viewModel = viewModel;
        this.subscriptionConfig = subscriptionConfig;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public Unit invoke() {
        // Each invocation reuses the values captured at construction, so a later subscription
        // change is not seen until a new instance is built.
        viewModel.updateState(subscriptionConfig, isSubscribed, false);
        return Unit.INSTANCE;
    }
}
