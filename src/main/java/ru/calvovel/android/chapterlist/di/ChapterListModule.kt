/*
 * Builds the Koin module for the chapter list, where each definition's constructor arguments are
 * resolved from the container: the chapters repository is shared, while the four use case and
 * analytics definitions produce a new instance per request.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalyticsImpl
import ru.calvovel.android.chapterlist.data.repository.ChaptersRepositoryImpl
import ru.calvovel.android.chapterlist.domain.repository.ChaptersRepository
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase

val chapterListModule = module {

    // Bound to ChaptersRepository so lookups by interface, such as the one for
    // GetChapterListUseCase, receive this one shared instance.
    singleOf(::ChaptersRepositoryImpl).bind<ChaptersRepository>()

    factoryOf(::GetChapterListUseCase)

    factoryOf(::SubscribeChapterDownloadedStateUseCase)

    factoryOf(::SubscribeOnChapterChangeInPlayerUseCase)

    factoryOf(::BookmarksAndChaptersAnalyticsImpl)
}
