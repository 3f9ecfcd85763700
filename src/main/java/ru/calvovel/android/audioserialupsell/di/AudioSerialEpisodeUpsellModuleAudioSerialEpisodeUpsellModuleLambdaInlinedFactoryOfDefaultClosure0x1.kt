/*
 * Builds an IsChapterActiveInPlayerScenario from a Koin scope and serves as the body of that
 * scenario's factory binding in audioSerialEpisodeUpsellModule.
 */
package ru.calvovel.android.audioserialupsell.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.audioserialupsell.domain.IsChapterActiveInPlayerScenario
import ru.calvovel.android.player.shared.domain.usecase.SubscribeOnChapterChangeInPlayerUseCase

class AudioSerialEpisodeUpsellModuleAudioSerialEpisodeUpsellModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> Any {

    /**
     * The parameters are ignored, and only the chapter-change subscription use case comes from the
     * scope.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any =
        IsChapterActiveInPlayerScenario(
            scope.get<SubscribeOnChapterChangeInPlayerUseCase>()
        )
}
