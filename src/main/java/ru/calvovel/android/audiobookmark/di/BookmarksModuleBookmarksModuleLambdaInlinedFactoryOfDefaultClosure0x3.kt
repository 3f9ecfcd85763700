package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.SaveAudioBookmarkUseCase

/**
 * Koin factory for SaveAudioBookmarkUseCase, a new instance per request: its constructor argument
 * is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> SaveAudioBookmarkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): SaveAudioBookmarkUseCase =
        SaveAudioBookmarkUseCase(scope.get())
}
