package ru.calvovel.android.features.talleza.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.features.talleza.domain.repository.TalleZaRepository
import ru.calvovel.android.features.talleza.domain.usecase.GetInformationAboutTalleZaUseCase

/**
 * Builds a GetInformationAboutTalleZaUseCase per request; the parameters holder is ignored, so
 * callers cannot pass arguments to it.
 */
class TalleZaModuleTalleZaModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetInformationAboutTalleZaUseCase {
    override fun invoke(scope: Scope, arguments: org.koin.core.parameter.ParametersHolder): GetInformationAboutTalleZaUseCase {
        // Resolves the repository bound as TalleZaRepository, so the use case sees the single
        // shared instance.
        val repository: TalleZaRepository = scope.get()
        return GetInformationAboutTalleZaUseCase(repository)
    }
}
