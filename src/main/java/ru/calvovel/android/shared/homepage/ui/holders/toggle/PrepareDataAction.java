/*
 * Wraps a deferred call to DomainToggleViewModel.updateState as a Kotlin no-argument function that
 * can be handed to other code. The config and subscription flag are captured at construction and
 * reused on every invocation.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig;

public final class PrepareDataAction implements Function0<Unit> {
    public final DomainToggleViewModel viewModel;
    public final SubscriptionUiConfig subscriptionConfig;
    public final boolean isSubscribed;

    public PrepareDataAction(DomainToggleViewModel viewModel,
                             SubscriptionUiConfig subscriptionConfig,
                             boolean isSubscribed) {
        this.viewModel = viewModel;
        this.subscriptionConfig = subscriptionConfig;
        this.isSubscribed = isSubscribed;
    }

    @Override
    public Unit invoke() {
        // The third argument is false here, while PrepareDataForcedAction passes true.
        viewModel.updateState(subscriptionConfig, isSubscribed, false);
        return Unit.INSTANCE;
    }
}
