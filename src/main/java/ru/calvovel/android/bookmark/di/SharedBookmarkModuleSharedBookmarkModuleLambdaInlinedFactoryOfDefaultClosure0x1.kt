/*
 * Koin factory that builds a new BookmarkMapper on each request, taking TimeUtils from the same
 * scope.
 */
package ru.calvovel.android.bookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.bookmark.data.BookmarkMapper
import ru.calvovel.android.core.utils.time.TimeUtils

class SharedBookmarkModuleSharedBookmarkModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, BookmarkMapper> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): BookmarkMapper {
        // A null qualifier and null parameters select the unqualified TimeUtils definition. Koin
        // throws if none is registered.
        return BookmarkMapper(
            scope.get(TimeUtils::class, null, null)
        )
    }
}
