/*
 * Produces a RefreshFourthBookOfferCacheUseCase for Koin. Its only dependency,
 * FourthBookOfferRepository, is looked up in the Scope passed in.
 */
package ru.calvovel.android.shared.fourthbook.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.shared.fourthbook.domain.repository.FourthBookOfferRepository
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

class FourthBookModuleFourthBookModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, RefreshFourthBookOfferCacheUseCase> {
    /**
     * Each call builds a new use case around whatever repository the scope resolves. A missing
     * binding makes scope.get throw.
     */
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder,
    ): RefreshFourthBookOfferCacheUseCase =
        RefreshFourthBookOfferCacheUseCase(fourthBookOfferRepository = scope.get<FourthBookOfferRepository>())
}
