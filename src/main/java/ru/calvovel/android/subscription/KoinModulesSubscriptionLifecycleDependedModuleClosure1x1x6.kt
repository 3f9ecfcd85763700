/*
 * Builds a SubscriptionPromoBottomSheetPresenter from ten scope lookups, four of them qualified by
 * the activity name.
 */
package ru.calvovel.android.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.fragments.subscription.SubscriptionPromoBottomSheetPresenter

/**
 * The qualified lookups succeed only if definitions were registered under this exact name.
 */
class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x6(private val activityName: String) : ((Scope, ParametersHolder) -> SubscriptionPromoBottomSheetPresenter) {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SubscriptionPromoBottomSheetPresenter {
        // Arguments bind positionally, so their order must follow the constructor.
        return SubscriptionPromoBottomSheetPresenter(
            scope.get(named(activityName)),
            scope.get(),
            scope.get(),
            scope.get(named(activityName)),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(named(activityName)),
            scope.get(named(activityName)),
            scope.get()
        )
    }
}
