/*
 * Koin factory that supplies GetTextBookmarksUseCase instances, one new object per request, built
 * from the repository single and an unqualified Logger.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.GetTextBookmarksUseCase
import ru.calvovel.android.logger.Logger

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x14 : Function2<Scope, ParametersHolder, GetTextBookmarksUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): GetTextBookmarksUseCase {
        // Each scope.get call fails with a Koin resolution error if its type has no definition in
        // the container, so this factory needs Logger to be registered.
        return GetTextBookmarksUseCase(
            scope.get(BookmarkRepository::class, null, null),
            scope.get(Logger::class, null, null)
        )
    }
}
