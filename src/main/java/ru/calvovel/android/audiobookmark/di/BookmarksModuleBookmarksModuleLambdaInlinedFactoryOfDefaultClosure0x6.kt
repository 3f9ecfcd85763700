package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.RenameAudioBookmarkUseCase

/**
 * Koin factory for RenameAudioBookmarkUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x6 :
    (Scope, ParametersHolder) -> RenameAudioBookmarkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): RenameAudioBookmarkUseCase =
        RenameAudioBookmarkUseCase(scope.get())
}
