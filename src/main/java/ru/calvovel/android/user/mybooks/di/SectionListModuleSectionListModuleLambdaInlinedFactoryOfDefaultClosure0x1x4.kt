/*
 * Supplies the instance for a Koin factory of GetDownloadedBooksInfoScenario. It resolves three
 * dependencies by type and passes them to the constructor in this order: the scoped file-size
 * repository, a freshly built local-storage use case and the downloaded-book ids repository. The
 * file-size repository is shared within the section scope, while the local-storage use case is new
 * on each call.
 */
package ru.calvovel.android.user.mybooks.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.artfiles.domain.GetArtsFilesFromLocalStorageUseCase
import ru.calvovel.android.downloadedbook.domain.DownloadedBookIdsRepository
import ru.calvovel.android.user.mybooks.domain.repository.GetDownloadedFileSizeRepository
import ru.calvovel.android.user.mybooks.domain.usecase.GetDownloadedBooksInfoScenario

class SectionListModuleSectionListModuleLambdaInlinedFactoryOfDefaultClosure0x1x4 : Function2<Scope, ParametersHolder, GetDownloadedBooksInfoScenario> {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetDownloadedBooksInfoScenario {
        val getDownloadedFileSizeRepository = scope.get<GetDownloadedFileSizeRepository>(null, null)
        // This resolves through the factory definition, so each scenario gets its own use case
        // instance.
        val getArtsFilesFromLocalStorageUseCase = scope.get<GetArtsFilesFromLocalStorageUseCase>(null, null)
        val downloadedBookIdsRepository = scope.get<DownloadedBookIdsRepository>(null, null)
        return GetDownloadedBooksInfoScenario(getDownloadedFileSizeRepository, getArtsFilesFromLocalStorageUseCase, downloadedBookIdsRepository)
    }
}
