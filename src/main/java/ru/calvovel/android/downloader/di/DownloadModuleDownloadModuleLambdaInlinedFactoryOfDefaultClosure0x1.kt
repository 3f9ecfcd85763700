/*
 * Builds a new CancelDownloadUseCase per request around the container's one LTBookDownloadManager
 * singleton, so every copy cancels through the same shared manager.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.book.domain.CancelDownloadUseCase

internal class DownloadModuleDownloadModuleLambdaInlinedFactoryOfDefaultClosure0x1: (Scope, ParametersHolder) -> Any {

    override fun invoke(scope: Scope, it: ParametersHolder): Any = CancelDownloadUseCase(
        bookDownloadManager = scope.get<LTBookDownloadManager>()
    )
}
