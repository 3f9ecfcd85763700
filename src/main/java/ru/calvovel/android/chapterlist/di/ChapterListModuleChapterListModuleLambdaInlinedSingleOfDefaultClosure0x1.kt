/*
 * Builds the ChaptersRepositoryImpl that chapterListModule keeps as a single, so this runs on the
 * first lookup and its result then serves every later GetChapterListUseCase creation. It draws on
 * ten collaborators, covering book info, download state, subscriptions, player data, chapter
 * metadata and titles, drafts, art files and a serial chapter mapper, each resolved from the scope
 * passed to invoke.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookinfo.domain.scenario.GetDetailedBookInfoWithServerBookSourceScenario
import ru.calvovel.android.chapterlist.data.repository.ChaptersRepositoryImpl
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.player.shared.data.ChapterTitleProvider
import ru.calvovel.android.player.shared.domain.repository.BookPlayerXRepository
import ru.calvovel.android.player.shared.domain.repository.ChapterMetadataRepository
import ru.calvovel.android.player.shared.domain.repository.PlayerXDataRepository
import ru.calvovel.android.playerx.downloader.domain.usecase.GetDownloadedStateForChapterUseCase

internal class ChapterListModuleChapterListModuleLambdaInlinedSingleOfDefaultClosure0x1: Function2<Scope, ParametersHolder, ChaptersRepositoryImpl> {
    /**
     * The last three arguments call scope.get() with no explicit type, so Kotlin infers the
     * requested type from each constructor parameter. Changing those parameter types silently
     * changes what is looked up.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChaptersRepositoryImpl {
        // All ten collaborators are resolved eagerly here; any one missing definition aborts
        // creation of the whole repository, and because it is a single, the failure repeats on
        // every later request rather than caching a partial object.
        return ChaptersRepositoryImpl(
            getDetailedBookInfoWithServerBookSourceScenario = scope.get<GetDetailedBookInfoWithServerBookSourceScenario>(),
            getDownloadedStateForChapterUseCase = scope.get<GetDownloadedStateForChapterUseCase>(),
            subscriptionHelperWrapper = scope.get<SubscriptionHelperWrapper>(),
            bookPlayerXRepository = scope.get<BookPlayerXRepository>(),
            metadataRepository = scope.get<ChapterMetadataRepository>(),
            playerXDataRepository = scope.get<PlayerXDataRepository>(),
            titleProvider = scope.get<ChapterTitleProvider>(),
            getDraftChaptersUseCase = scope.get(),
            getArtFilesWithUnavailableUseCase = scope.get(),
            serialChaptersMapper = scope.get()
        )
    }
}
