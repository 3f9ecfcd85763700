package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkLocalUseCase

/**
 * Koin factory for GetAudioAutoBookmarkLocalUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x5 :
    (Scope, ParametersHolder) -> GetAudioAutoBookmarkLocalUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAudioAutoBookmarkLocalUseCase =
        GetAudioAutoBookmarkLocalUseCase(scope.get())
}
