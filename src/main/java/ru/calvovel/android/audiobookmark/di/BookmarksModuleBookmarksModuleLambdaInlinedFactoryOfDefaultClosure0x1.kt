package ru.calvovel.android.audiobookmark.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audiobookmark.domain.usecase.GetFlowAudioBookmarksUseCase

/**
 * Koin factory for GetFlowAudioBookmarksUseCase, a new instance per request: its constructor
 * argument is resolved from the scope by type.
 */
class BookmarksModuleBookmarksModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> GetFlowAudioBookmarksUseCase {

    override fun invoke(scope: Scope, holder: ParametersHolder): GetFlowAudioBookmarksUseCase =
        GetFlowAudioBookmarksUseCase(scope.get())
}
