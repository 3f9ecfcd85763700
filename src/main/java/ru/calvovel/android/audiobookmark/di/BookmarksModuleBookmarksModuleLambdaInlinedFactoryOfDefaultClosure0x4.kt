package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.GetAudioAutoBookmarkNetworkUseCase

/**
 * Koin factory for GetAudioAutoBookmarkNetworkUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x4 :
    (Scope, ParametersHolder) -> GetAudioAutoBookmarkNetworkUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetAudioAutoBookmarkNetworkUseCase =
        GetAudioAutoBookmarkNetworkUseCase(scope.get())
}
