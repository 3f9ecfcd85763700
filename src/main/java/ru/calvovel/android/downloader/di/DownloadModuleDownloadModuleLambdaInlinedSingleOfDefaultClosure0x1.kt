/*
 * Builds the container's one BookDownloadAnalyticsTracker from seven collaborators, each resolved
 * by constructor parameter type.
 */
package ru.calvovel.android.downloader.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker

/**
 * Factory for [BookDownloadAnalyticsTracker].
 */
class DownloadModuleDownloadModuleLambdaInlinedSingleOfDefaultClosure0x1 : (Scope, ParametersHolder) -> Any {
    /**
     * Because it backs a single definition, this runs only once, so any factory-made collaborators
     * resolved here stay fixed for the tracker's whole lifetime.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return BookDownloadAnalyticsTracker(
            appAnalytics = scope.get(),
            timeUtils = scope.get(),
            applicationScopeProvider = scope.get(),
            dispatcherProvider = scope.get(),
            bookRepository = scope.get(),
            isNeedToUseArtFileLinkUseCase = scope.get(),
            getArtFilesUseCase = scope.get(),
        )
    }
}
