/*
 * Builds a SubscribeChapterDownloadedStateUseCase from the download-state repository found in the
 * Koin scope passed to invoke.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadStateRepository
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase

internal class ChapterListModuleChapterListModuleLambdaInlinedFactoryOfDefaultClosure0x2: Function2<Scope, ParametersHolder, SubscribeChapterDownloadedStateUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscribeChapterDownloadedStateUseCase {
        // AudioDownloadStateRepository is not defined in chapterListModule, so another module
        // loaded into the same Koin container must provide it, or this lookup throws.
        return SubscribeChapterDownloadedStateUseCase(
            audioDownloadStateRepository = scope.get<AudioDownloadStateRepository>()
        )
    }
}
