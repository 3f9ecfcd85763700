/*
 * Builds ArtFilesLinkRepositoryImpl from a remote data source and the remote config, both obtained
 * from the Koin scope.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.data.link.ArtFilesLinkRepositoryImpl
import ru.calvovel.android.remoteconfig.RemoteConfig

class ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x3 :
    Function2<Scope, ParametersHolder, ArtFilesLinkRepositoryImpl> {
    /**
     * The result is typed as the concrete ArtFilesLinkRepositoryImpl. The data source is resolved
     * first and the remote config second, and a failure in either lookup throws.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtFilesLinkRepositoryImpl =
        ArtFilesLinkRepositoryImpl(
            artFilesRemoteDataSource = scope.get<ArtFilesRemoteDataSource>(),
            remoteConfig = scope.get<RemoteConfig>(),
        )
}
