package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.data.AudioBookmarkRepositoryImpl

/**
 * Koin single for AudioBookmarkRepositoryImpl, built once per container: each constructor argument
 * is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> AudioBookmarkRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AudioBookmarkRepositoryImpl =
        AudioBookmarkRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
