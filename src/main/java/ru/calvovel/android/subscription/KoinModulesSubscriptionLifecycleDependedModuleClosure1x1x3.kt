/*
 * Supplies Koin with a SecurePaymentService3dsV2Impl bound to the activity given at construction.
 */
package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.services.SecurePaymentService3dsV2Impl

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x3(private val activity: AppCompatActivity) :
        ((Scope, ParametersHolder) -> SecurePaymentService3dsV2Impl) {
    /**
     * Scope and parameters are unread; each call constructs a fresh instance around the same
     * activity.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
            SecurePaymentService3dsV2Impl(activity)
}
