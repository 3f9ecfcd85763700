/*
 * Builds a BookmarksAndChaptersAnalyticsImpl from an analytics wrapper and a network checker
 * resolved from the Koin scope passed to invoke.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.analytics.AnalyticWrapper
import ru.calvovel.android.chapterlist.analytics.BookmarksAndChaptersAnalyticsImpl
import ru.calvovel.android.commons.di.network.NetworkChecker

internal class ChapterListModuleChapterListModuleLambdaInlinedFactoryOfDefaultClosure0x4: Function2<Scope, ParametersHolder, BookmarksAndChaptersAnalyticsImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BookmarksAndChaptersAnalyticsImpl {
        // Neither dependency is declared in chapterListModule, so both must be registered
        // elsewhere in the same container before this object is requested.
        return BookmarksAndChaptersAnalyticsImpl(
            analyticWrapper = scope.get<AnalyticWrapper>(),
            networkChecker = scope.get<NetworkChecker>()
        )
    }
}
