package ru.calvovel.android.subscription

import androidx.appcompat.app.AppCompatActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import ru.calvovel.android.subscription.services.SecurePaymentServiceImpl

class KoinModulesSubscriptionLifecycleDependedModuleClosure1x1x2(private val activity: AppCompatActivity) :
        ((Scope, DefinitionParameters) -> SecurePaymentServiceImpl) {
    /**
     * Built from the activity only, with nothing taken from the scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = SecurePaymentServiceImpl(activity)
}
