/*
 * Builds an UpdateServerWebtoonAutoBookmarkScenario from a Koin scope, taking all four constructor
 * arguments from that scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.scenario.UpdateServerWebtoonAutoBookmarkScenario

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x24 : (Scope, ParametersHolder) -> UpdateServerWebtoonAutoBookmarkScenario {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): UpdateServerWebtoonAutoBookmarkScenario {
        // Each get() takes its type from the matching constructor parameter, and Koin throws here
        // if any of those types has no definition.
        return UpdateServerWebtoonAutoBookmarkScenario(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
