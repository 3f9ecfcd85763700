/*
 * Koin factory that builds a new DeleteTextBookmarksAndReturnThemUseCase for every request,
 * combining the shared repository with a Logger.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.DeleteTextBookmarksAndReturnThemUseCase
import ru.calvovel.android.logger.Logger

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x13 : Function2<Scope, ParametersHolder, DeleteTextBookmarksAndReturnThemUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): DeleteTextBookmarksAndReturnThemUseCase {
        // Constructor order matters: repository first, then Logger. Since the repository is a
        // single, deletions made through any instance act on the same repository object.
        return DeleteTextBookmarksAndReturnThemUseCase(
            scope.get(BookmarkRepository::class, null, null),
            scope.get(Logger::class, null, null)
        )
    }
}
