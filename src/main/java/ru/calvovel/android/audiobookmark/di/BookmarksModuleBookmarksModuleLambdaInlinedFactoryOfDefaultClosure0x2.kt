package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.RemoveAudioBookmarkUseCase

/**
 * Koin factory for RemoveAudioBookmarkUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    (Scope, ParametersHolder) -> RemoveAudioBookmarkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RemoveAudioBookmarkUseCase =
        RemoveAudioBookmarkUseCase(scope.get())
}
