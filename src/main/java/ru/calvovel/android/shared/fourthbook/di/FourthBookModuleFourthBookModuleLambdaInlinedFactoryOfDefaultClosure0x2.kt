/*
 * Creates a GetFourthBookOfferFlowUseCase for Koin around the FourthBookOfferRepository that the
 * given Scope resolves.
 */
package ru.calvovel.android.shared.fourthbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase

class FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, GetFourthBookOfferFlowUseCase> {
    /**
     * Each call returns a new use case. Resolution fails with an exception if no
     * FourthBookOfferRepository definition is reachable from this scope.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): GetFourthBookOfferFlowUseCase =
        GetFourthBookOfferFlowUseCase(fourthBookOfferRepository = scope.get<FourthBookOfferRepository>())
}
