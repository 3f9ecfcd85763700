/*
 * Builds the BookmarkRepositoryImpl that the module registers as a single. It runs at most once
 * per Koin container, and every BookmarkRepository lookup receives its result.
 */
package ru.calvovel.android.bookmark.di

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.data.BookmarkMapper
import ru.calvovel.android.bookmark.data.BookmarkRepositoryImpl
import ru.calvovel.android.core.db.room.bookmark.fb3.BookmarkDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.network.foundation.api.BookmarkApi

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BookmarkRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BookmarkRepositoryImpl {
        // Five dependencies are resolved in constructor order: Context, BookmarkDao,
        // BookmarkMapper, CoroutineDispatcherProvider, BookmarkApi. The mapper comes from this
        // module's factory, but the repository is created only once, so that one mapper instance
        // stays with it for the container's lifetime.
        return BookmarkRepositoryImpl(
            scope.get(Context::class, null, null),
            scope.get(BookmarkDao::class, null, null),
            scope.get(BookmarkMapper::class, null, null),
            scope.get(CoroutineDispatcherProvider::class, null, null),
            scope.get(BookmarkApi::class, null, null)
        )
    }
}
