/*
 * Koin definition that ignores its scope and parameters and builds a new ArtFilesMerger with no
 * dependencies; as a factory, each lookup gets its own instance.
 */
package ru.calvovel.android.artfiles.syncer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.syncer.domain.merger.ArtFilesMerger

internal class AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x1 :
    (Scope, ParametersHolder) -> ArtFilesMerger {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArtFilesMerger {
        return ArtFilesMerger()
    }
}
