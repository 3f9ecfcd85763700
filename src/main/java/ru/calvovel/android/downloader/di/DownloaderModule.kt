/*
 * Declares a lazily loaded Koin module with six factory definitions for the art-URL and
 * download-info use cases, so each request builds a new instance. As in downloadModule, each
 * lambda hands construction to a function class and casts its Any result to the registered type.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule

import ru.calvovel.android.downloader.book.domain.GetArtFileInfoForDownloadUseCase
import ru.calvovel.android.downloader.book.domain.GetNotDownloadedWebtoonChapterIndicesUseCase
import ru.calvovel.android.downloader.domain.GetArtUrlScenario
import ru.calvovel.android.downloader.domain.GetAudioArtUrlScenario
import ru.calvovel.android.downloader.domain.IsNeedToUseArtFileLinkUseCase
import ru.calvovel.android.downloader.domain.LegacyGetAudioArtUrlUseCase

/**
 * lazyModule defers registering these definitions until the lazy module is loaded, so resolving
 * any of these types before then fails.
 */
val downloaderModule: LazyModule = lazyModule {
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x1()(this, it) as IsNeedToUseArtFileLinkUseCase }
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x2()(this, it) as GetArtFileInfoForDownloadUseCase }
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x3()(this, it) as GetNotDownloadedWebtoonChapterIndicesUseCase }
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x4()(this, it) as GetArtUrlScenario }
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x5()(this, it) as GetAudioArtUrlScenario }
    factory { DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x6()(this, it) as LegacyGetAudioArtUrlUseCase }
}
