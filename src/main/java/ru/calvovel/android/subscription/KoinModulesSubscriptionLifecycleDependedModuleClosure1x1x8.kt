/*
 * Builds a RebillSubscriptionPresenter from four scope lookups; only the first, the navigator,
 * carries the activity-name qualifier.
 */
package ru.calvovel.android.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.fragments.dialog_rebill.RebillSubscriptionPresenter

/**
 * The name selects which activity-bound definition the first lookup returns; a name with no
 * registered definition makes that lookup fail.
 */
class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x8(private val activityName: String) :
    ((Scope, ParametersHolder) -> RebillSubscriptionPresenter) {
    /**
     * Parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
                            RebillSubscriptionPresenter(
                                    scope.get(named(activityName)) /* navigator */,
                            scope.get() /* user cards service */,
                            scope.get() /* processing middleware */,
                                    scope.get() /* subscription analytics */)
}
