/*
 * Builds a NewCardSubscriptionPresenter from four unqualified scope lookups, needing no activity.
 */
package ru.calvovel.android.subscription

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.fragments.dialog_new_card.NewCardSubscriptionPresenter

/**
 * Declared as an object since it captures no state, so a single shared instance suffices for every
 * use.
 */
object KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x7 : ((Scope, ParametersHolder) -> NewCardSubscriptionPresenter) {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        NewCardSubscriptionPresenter(scope.get() /* processing middleware */,
            scope.get() /* user cards service */,
            scope.get() /* card validation service */,
            scope.get() /* account service */)
}
