/*
 * Koin factory that builds UpdateBookmarkInLocalStorageUseCase from the repository single.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.domain.text.BookmarkRepository
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, UpdateBookmarkInLocalStorageUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): UpdateBookmarkInLocalStorageUseCase {
        // Besides direct requests, this factory also runs whenever MarkBookmarkToDeleteUseCase is
        // resolved. Changing this constructor call therefore affects how that use case is created
        // as well.
        return UpdateBookmarkInLocalStorageUseCase(
            scope.get(BookmarkRepository::class, null, null)
        )
    }
}
