/*
 * Supplies the instance for a Koin factory of GetArtsFilesFromLocalStorageUseCase. It wraps the
 * ArtFilesRepository found in the scope, and each request gets a new use case around that
 * repository.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.GetArtsFilesFromLocalStorageUseCase

class SectionListModuleSectionListModuleLambdaInlinedFactoryOfDefaultClosure0x1x3 : Function2<Scope, ParametersHolder, GetArtsFilesFromLocalStorageUseCase> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetArtsFilesFromLocalStorageUseCase {
        val artFilesRepository = scope.get<ArtFilesRepository>(null, null)
        return GetArtsFilesFromLocalStorageUseCase(artFilesRepository)
    }
}
