/*
 * Returns a new GetNotDownloadedWebtoonChapterIndicesUseCase on each request. Its constructor
 * takes no arguments, so this factory resolves nothing from the container.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.domain.GetNotDownloadedWebtoonChapterIndicesUseCase

class DownloaderModuleDownloaderModuleLambdaInlinedFactoryOfDefaultClosure0x3:
    (Scope, ParametersHolder) -> Any {
        override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
            return GetNotDownloadedWebtoonChapterIndicesUseCase(
            )
        }
}
