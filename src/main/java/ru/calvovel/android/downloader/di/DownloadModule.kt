/*
 * Builds the Koin module for book downloading with three singletons (the download manager, the
 * analytics tracker and LtBookUrlGenerator) and five factories that create a new use case or
 * generator on every request. Each definition hands construction to a small function class and
 * casts its Any result to the registered type. If the types do not match, a ClassCastException is
 * thrown the first time that type is resolved.
 */
package ru.calvovel.android.downloader.di

import app.di.DispatchingLambda
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module

import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetCorrectFileNameScenario
import ru.calvovel.android.downloader.book.domain.GetCorrespondingPdfArtFilesScenario
import ru.calvovel.android.downloader.book.domain.GetDownloadPdfFileNameScenario
import ru.calvovel.android.downloader.generators.BookUrlGenerator
import ru.calvovel.android.downloader.generators.LtBookUrlGenerator

fun downloadModule(): Module = module {
    // DispatchingLambda is cast to Koin's Definition type without a compile-time check, which is
    // why the warning is suppressed. As a single, the manager is created once and shared by every
    // CancelDownloadUseCase.
    @Suppress("UNCHECKED_CAST")
    single<LTBookDownloadManager>(definition = DispatchingLambda(9) as Definition<LTBookDownloadManager>)
    factory { DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x1()(this, it) as CancelDownloadUseCase }
    factory { DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x2()(this, it) as BookUrlGenerator }
    factory { DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x3()(this, it) as GetCorrespondingPdfArtFilesScenario }
    factory { DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x4()(this, it) as GetCorrectFileNameScenario }
    factory { DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x5()(this, it) as GetDownloadPdfFileNameScenario }
    single { DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x1()(this, it) as BookDownloadAnalyticsTracker }
    single { DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x2()(this, it) as LtBookUrlGenerator }
}
