/*
 * Makes the same deferred updateState call as PrepareDataAction, with a captured config and
 * subscription flag, but passes true as the third argument. Callers pick the variant by which
 * class they construct.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig;

public final class PrepareDataForcedAction implements Function0<Unit> {
    public final DomainToggleViewModel viewModel;
    public final SubscriptionUiConfig subscriptionConfig;
    public final boolean isSubscribed;

    public PrepareDataForcedAction(DomainToggleViewModel viewModel,
                                   SubscriptionUiConfig subscriptionConfig,
                                   boolean isSubscribed) {
        this.viewModel = viewModel;
        this.subscriptionConfig = subscriptionConfig;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public Unit invoke() {
        viewModel.updateState(subscriptionConfig, isSubscribed, true);
        // Returning Unit.INSTANCE satisfies the Function0<Unit> contract that Kotlin callers rely
        // on.
        return Unit.INSTANCE;
    }
}
