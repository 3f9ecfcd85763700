/*
 * Registers the chapter list feature's dependencies in one Koin module. Mappers, use cases and
 * analytics are factories, giving a fresh instance per lookup; the repository is one shared
 * instance; the three view models come from definition objects cast to Koin's Definition type.
 */
@file:JvmName("ChapterListModuleKt")

package ru.calvovel.android.chapterlist.di

import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher16
import app.lambdas3.ModuleLambdaDispatcher3
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalytics
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalyticsImpl
import ru.calvovel.android.chapterlist.data.repository.ChaptersRepositoryImpl
import ru.calvovel.android.chapterlist.data.repository.SerialChaptersMapper
import ru.calvovel.android.chapterlist.domain.repository.ChaptersRepository
import ru.calvovel.android.chapterlist.domain.usecase.GetChapterListUseCase
import ru.calvovel.android.chapterlist.ui.chapter.ChaptersFragmentViewModel
import ru.calvovel.android.chapterlist.ui.compose.bookmark.BookmarksTabViewModel
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChaptersTabViewModel
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase
import ru.calvovel.android.playerx.downloader.domain.usecase.SubscribeChapterDownloadedStateUseCase

val chapterListModule = module {
    // Koin resolves the constructor parameters of each factoryOf class when that class is looked
    // up.
    factoryOf(::SerialChaptersMapper)
    factoryOf(::GetChapterListUseCase)
    factoryOf(::SubscribeChapterDownloadedStateUseCase)
    factoryOf(::SubscribeOnChapterChangeInPlayerUseCase)
    // bind also exposes the implementation under the BookmarksAndChaptersAnalytics interface.
    factoryOf(::BookmarksAndChaptersAnalyticsImpl) bind BookmarksAndChaptersAnalytics::class
    // Every ChaptersRepository consumer receives this same instance for the life of the Koin
    // context.
    singleOf(::ChaptersRepositoryImpl) bind ChaptersRepository::class
    // The casts are unchecked, so a definition that does not match fails only when Koin resolves
    // the view model.
    viewModel<ChaptersFragmentViewModel>(definition = ModuleLambdaDispatcher3(4) as Definition<ChaptersFragmentViewModel>)
    viewModel<ChaptersTabViewModel>(definition = DefinitionDispatcher9(4) as Definition<ChaptersTabViewModel>)
    viewModel<BookmarksTabViewModel>(definition = LambdaDispatcher16(5) as Definition<BookmarksTabViewModel>)
}
