/*
 * Builds a SubscriptionNavigatorImpl from the captured activity plus three dependencies taken from
 * the Koin scope.
 */
package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.services.SubscriptionNavigatorImpl

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x1(private val activity: AppCompatActivity) : ((Scope, ParametersHolder) -> SubscriptionNavigatorImpl) {
    /**
     * Unqualified get calls resolve by constructor parameter type; the ParametersHolder argument
     * goes unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        SubscriptionNavigatorImpl(
            activity,
            scope.get(),
            scope.get(),
            scope.get()
        )
}
