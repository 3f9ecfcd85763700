package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.data.AudioAutoBookmarkRepositoryImpl

/**
 * Koin single for AudioAutoBookmarkRepositoryImpl, built once per container: each constructor
 * argument is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedSingleOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> AudioAutoBookmarkRepositoryImpl {

    override fun invoke(scope: Scope, holder: ParametersHolder): AudioAutoBookmarkRepositoryImpl =
        AudioAutoBookmarkRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
