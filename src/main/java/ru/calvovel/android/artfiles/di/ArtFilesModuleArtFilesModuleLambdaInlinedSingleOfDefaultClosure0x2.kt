/*
 * Constructs an ArtFilesLinkRepositoryImpl from the ArtFilesRemoteDataSource and RemoteConfig
 * resolved in the given Koin scope, and ignores the parameters holder.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.artfiles.data.link.ArtFilesLinkRepositoryImpl
import ru.calvovel.android.remoteconfig.RemoteConfig

class ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x2 : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
    // The remote data source is whatever the scope resolves for that type, and Koin throws if it
    // is undefined.
    return ArtFilesLinkRepositoryImpl(`$this$single`.get(ArtFilesRemoteDataSource::class, null, null), `$this$single`.get(RemoteConfig::class, null, null))
  }
}
