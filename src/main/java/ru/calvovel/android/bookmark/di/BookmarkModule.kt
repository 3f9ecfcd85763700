/*
 * Builds the Koin module for bookmarks: PDF bookmark use cases and a mapper, plus the webtoon
 * auto-bookmark use cases and scenarios. The two repositories are registered with single, so every
 * use case resolved from one Koin container shares one repository instance. Everything else uses
 * factory and is rebuilt on each request. Koin resolves constructor arguments at get time, so line
 * order inside the block does not decide whether a dependency is found.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.bookmark.domain.pdf.PdfBookmarkRepository
import ru.calvovel.android.bookmark.domain.webtoon.AutoBookmarkRepository
import ru.calvovel.android.bookmark.data.PdfBookmarkMapper
import ru.calvovel.android.bookmark.domain.pdf.usecase.CreateOrUpdatePdfBookmarkUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.DeletePdfBookmarkFromLocalStorageUseCase
import ru.calvovel.android.bookmark.domain.pdf.usecase.UpdateDeletedStatusOfBookmarksUseCase
import ru.calvovel.android.bookmark.domain.webtoon.scenario.RequestWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.SyncWebtoonAutoBookmarksScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateServerWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateWebtoonAutoBookmarkScenario
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetAllNotSyncedWebtoonAutoBookmarksUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.GetVersionByChapterIdUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.IncrementVersionAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.RequestWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.StartAutoBookmarkSyncWorkerUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateLocalWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateServerWebtoonAutoBookmarkUseCase
import ru.calvovel.android.bookmark.domain.webtoon.usecase.UpdateSyncStatusWebtoonAutoBookmarkUseCase

/**
 * Each call builds a fresh Module; nothing is registered until the caller loads it into a Koin
 * application.
 */
public fun bookmarkModule(): Module = module {
    // PdfBookmark
    factoryOf(::DeletePdfBookmarkFromLocalStorageUseCase)
    factoryOf(::CreateOrUpdatePdfBookmarkUseCase)
    factoryOf(::UpdateDeletedStatusOfBookmarksUseCase)
    // An explicit Function2 definition behaves like the factoryOf lines: a new object on every
    // get, with the ParametersHolder passed as the second argument.
    factory(definition = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x3())
    factory(definition = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x5())
    factory(definition = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x6())
    factory(definition = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7())
    factoryOf(::PdfBookmarkMapper)
    // single keeps one instance for the container's life. bind adds PdfBookmarkRepository as an
    // extra lookup type, which lets get<PdfBookmarkRepository>() in the PDF use cases find it.
    single(definition = BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1()) bind PdfBookmarkRepository::class

    // WebtoonAutoBookmark
    single(definition = BookmarkModuleBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x2()) bind AutoBookmarkRepository::class
    // Every webtoon use case below that asks for AutoBookmarkRepository receives the singleton
    // registered just above.
    factoryOf(::RequestLocalWebtoonAutoBookmarkUseCase)
    factoryOf(::UpdateSyncStatusWebtoonAutoBookmarkUseCase)
    factoryOf(::UpdateLocalWebtoonAutoBookmarkUseCase)
    factoryOf(::UpdateServerWebtoonAutoBookmarkUseCase)
    // Scenarios depend on use cases from this block, so dropping one of those factories makes the
    // scenario fail when it is resolved, not when the module loads.
    factoryOf(::RequestWebtoonAutoBookmarkScenario)
    factoryOf(::RequestWebtoonAutoBookmarkUseCase)
    factoryOf(::GetVersionByChapterIdUseCase)
    factoryOf(::UpdateWebtoonAutoBookmarkScenario)
    factoryOf(::GetAllNotSyncedWebtoonAutoBookmarksUseCase)
    factoryOf(::StartAutoBookmarkSyncWorkerUseCase)
    factoryOf(::SyncWebtoonAutoBookmarkScenario)
    factoryOf(::SyncWebtoonAutoBookmarksScenario)
    factoryOf(::IncrementVersionAutoBookmarkUseCase)
    // Both sync scenarios above need this type; it is resolved only when they are built, so its
    // later position is harmless.
    factoryOf(::UpdateServerWebtoonAutoBookmarkScenario)
    factory(definition = BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x25())
}
