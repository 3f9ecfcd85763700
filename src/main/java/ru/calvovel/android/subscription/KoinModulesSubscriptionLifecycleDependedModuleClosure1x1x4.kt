/*
 * Builds a GooglePlaySubscriptionServiceImpl from the captured activity and one scope-resolved
 * dependency.
 */
package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.services.GooglePlaySubscriptionServiceImpl

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x4(private val activity: AppCompatActivity) :
        ((Scope, ParametersHolder) -> GooglePlaySubscriptionServiceImpl) {
    /**
     * The second argument is found by its parameter type without a qualifier; parameters are
     * ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
            GooglePlaySubscriptionServiceImpl(activity, scope.get())
}
