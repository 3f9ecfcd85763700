/*
 * Creates a GoogleBillingViewModel for Koin from the scope's GooglePlayPaymentStateHandler and
 * IsNewCheckoutEnabledUseCase, in that constructor order. The parameters go unused. Koin's get
 * throws if either dependency has no definition.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.IsNewCheckoutEnabledUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GooglePlayPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.googleplay.presentation.GoogleBillingViewModel

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedViewModelOfDefaultClosure0x14x1 :
    (Scope, ParametersHolder) -> ViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ViewModel =
        GoogleBillingViewModel(
            scope.get<GooglePlayPaymentStateHandler>(),
            scope.get<IsNewCheckoutEnabledUseCase>()
        )
}
