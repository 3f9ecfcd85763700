/*
 * Koin factory function that produces a GetTextBookmarksUseCase from the BookmarkRepository and
 * Logger bound in the calling Scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.GetTextBookmarksUseCase
import ru.calvovel.android.logger.Logger

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x16 : Function2<Scope, ParametersHolder, GetTextBookmarksUseCase> {
    /**
     * Ignores the ParametersHolder. Both get calls pass no qualifier and no parameters, so the
     * default unqualified bindings are resolved, with the repository first.
     */
    operator override fun invoke(`$this$factory`: Scope, it: ParametersHolder): GetTextBookmarksUseCase = GetTextBookmarksUseCase(
        `$this$factory`.get<BookmarkRepository>(BookmarkRepository::class, null, null),
        `$this$factory`.get<Logger>(Logger::class, null, null))
}
