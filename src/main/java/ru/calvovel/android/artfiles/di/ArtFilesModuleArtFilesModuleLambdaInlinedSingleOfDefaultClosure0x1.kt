/*
 * Constructs an ArtFilesRemoteDataSource from the ArtFilesApi and LTDomainHelper resolved in the
 * given Koin scope, and ignores the parameters holder.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.ArtFilesRemoteDataSource
import ru.calvovel.android.network.foundation.api.ArtFilesApi
import ru.calvovel.android.network.helper.LTDomainHelper

class ArtFilesModuleArtFilesModuleLambdaInlinedSingleOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(`$this$single`: Scope, it: ParametersHolder): Any {
    // The lookups run at invoke time with no qualifier, and Koin throws if either type is
    // undefined.
    return ArtFilesRemoteDataSource(`$this$single`.get(ArtFilesApi::class, null, null), `$this$single`.get(LTDomainHelper::class, null, null))
  }
}
