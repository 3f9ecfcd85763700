/*
 * Koin definition that takes the ArtFilesRevisionDao from the scope and wraps it in a new
 * ArtFilesRevisionRepository; any passed parameters are ignored.
 */
package ru.calvovel.android.artfiles.syncer.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.syncer.data.ArtFilesRevisionRepository
import ru.calvovel.android.core.db.room.artfiles.ArtFilesRevisionDao

internal class AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedFactoryOfDefaultClosure0x3 :
    (Scope, ParametersHolder) -> ArtFilesRevisionRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ArtFilesRevisionRepository {
        val artFilesRevisionDao = scope.get<ArtFilesRevisionDao>()
        return ArtFilesRevisionRepository(artFilesRevisionDao)
    }
}
