/*
 * Creates a ClearAllWebtoonAutoBookmarksUseCase on each call and resolves its single dependency
 * from the given Koin scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.webtoon.usecase.ClearAllWebtoonAutoBookmarksUseCase

internal class BookmarkModuleBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x25 : (Scope, ParametersHolder) -> ClearAllWebtoonAutoBookmarksUseCase {
    override operator fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): ClearAllWebtoonAutoBookmarksUseCase {
        // The lookup type comes from the constructor parameter, so changing that parameter's type
        // changes what Koin resolves.
        return ClearAllWebtoonAutoBookmarksUseCase(
            scope.get(),
        )
    }
}
