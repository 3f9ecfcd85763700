/*
 * Builds a PayByGoogleInAppScenario for Koin by resolving its GooglePlayPaymentStateHandler from
 * the given scope; the parameters are ignored, so the result depends only on the scope.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.parts.payments.googleplay.PayByGoogleInAppScenario
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x13x1 :
    (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        PayByGoogleInAppScenario(scope.get<GooglePlayPaymentStateHandler>())
}
