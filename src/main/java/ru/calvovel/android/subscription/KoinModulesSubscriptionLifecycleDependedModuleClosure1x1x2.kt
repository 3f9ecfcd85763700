/*
 * Supplies Koin with a SecurePaymentServiceImpl bound to the activity passed in at construction.
 */
package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.services.SecurePaymentServiceImpl

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x2(private val activity: AppCompatActivity) :
        ((Scope, ParametersHolder) -> SecurePaymentServiceImpl) {
    /**
     * Scope and parameters go unused; the activity is the sole dependency.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SecurePaymentServiceImpl(activity)
}
