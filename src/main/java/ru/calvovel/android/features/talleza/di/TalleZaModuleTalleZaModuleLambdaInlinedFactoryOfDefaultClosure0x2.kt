package ru.calvovel.android.features.talleza.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository
import ru.calvovel.android.features.talleza.domain.usecase.ReceiveTalleZaUseCase

/**
 * Builds a ReceiveTalleZaUseCase per request around the shared repository; any passed
 * parameters are ignored.
 */
class TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> ReceiveTalleZaUseCase {
    override fun invoke(scope: Scope, arguments: ParametersHolder): ReceiveTalleZaUseCase {
        // Koin throws here if no TalleZaRepository definition is loaded.
        val repository: TalleZaRepository = scope.get()
        return ReceiveTalleZaUseCase(repository)
    }
}
