/*
 * Builds GetGoogleBillingStateFlowUseCase for its factory entry and hands it the
 * GoogleBillingRepository singleton. Because the entry is a factory, each request makes a new use
 * case, yet all of them wrap the same repository instance.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.checkout.core.domain.usecase.GetGoogleBillingStateFlowUseCase
import ru.calvovel.android.checkout.parts.payments.googleplay.domain.GoogleBillingRepository

class GooglePlayBillingModuleGooglePlayBillingModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    Function2<Scope, ParametersHolder, GetGoogleBillingStateFlowUseCase> {
    override fun invoke(
        scope: Scope,
        defParameters: ParametersHolder,
    ): GetGoogleBillingStateFlowUseCase {
        return GetGoogleBillingStateFlowUseCase(
            googleBillingRepository = scope.get<GoogleBillingRepository>(
                GoogleBillingRepository::class,
                null,
                null
            )
        )
    }
}
