package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.data.datasource.BookmarkNetworkDataSource

/**
 * Koin single for BookmarkNetworkDataSource, built once per container: each constructor argument is
 * resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> BookmarkNetworkDataSource {

    override fun invoke(scope: Scope, holder: ParametersHolder): BookmarkNetworkDataSource =
        BookmarkNetworkDataSource(scope.get(), scope.get())
}
