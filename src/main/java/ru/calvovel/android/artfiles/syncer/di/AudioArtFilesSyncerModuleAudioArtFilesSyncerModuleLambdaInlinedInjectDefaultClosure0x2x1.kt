/*
 * Deferred lookup of the AudioDownloadControlRepository that keeps the scope, qualifier and
 * parameters and resolves the repository only when invoked.
 */
package ru.calvovel.android.artfiles.syncer.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.playerx.downloader.domain.repository.AudioDownloadControlRepository

internal class AudioArtFilesSyncerModuleAudioArtFilesSyncerModuleLambdaInlinedInjectDefaultClosure0x2x1(
    val scope: Scope,
    val qualifier: Qualifier?,
    val parameters: ParametersDefinition?
) : () -> AudioDownloadControlRepository {
    override operator fun invoke(): AudioDownloadControlRepository {
        // When the qualifier and parameters are null, the type's default definition is returned.
        return scope.get(qualifier, parameters)
    }
}
