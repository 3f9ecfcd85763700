/*
 * Builds the audio response mapper and gives it an audio filtrator and the app analytics object,
 * both resolved from the Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioFiltrator
import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.core.analytics.AppAnalytics

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x2 :
    Function2<Scope, ParametersHolder, ArtFilesResponseAudioMapper> {
    /**
     * The filtrator is looked up before the analytics object, following the argument order, and a
     * failure in either lookup aborts construction.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesResponseAudioMapper =
        ArtFilesResponseAudioMapper(
            artFilesResponseAudioFiltrator = scope.get<ArtFilesResponseAudioFiltrator>(),
            appAnalytics = scope.get<AppAnalytics>(),
        )
}
