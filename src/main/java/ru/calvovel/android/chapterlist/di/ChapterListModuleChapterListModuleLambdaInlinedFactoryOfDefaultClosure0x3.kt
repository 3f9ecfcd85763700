/*
 * Builds a SubscribeOnChapterChangeInPlayerUseCase by resolving a player control repository and a
 * coroutine dispatcher provider from the Koin scope given to invoke.
 */
package ru.calvovel.android.chapterlist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase

internal class ChapterListModuleChapterListModuleLambdaInlinedFactoryOfDefaultClosure0x3: Function2<Scope, ParametersHolder, SubscribeOnChapterChangeInPlayerUseCase> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SubscribeOnChapterChangeInPlayerUseCase {
        // The argument is named playerControlRepository while the type looked up is
        // ControlPlayerRepository, and both dependencies come from definitions outside
        // chapterListModule.
        return SubscribeOnChapterChangeInPlayerUseCase(
            playerControlRepository = scope.get<ControlPlayerRepository>(),
            coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        )
    }
}
