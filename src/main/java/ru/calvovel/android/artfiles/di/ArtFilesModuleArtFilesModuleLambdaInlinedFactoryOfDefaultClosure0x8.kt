/*
 * Builds a new ArtFilesResponseFb3Mapper on each call from the fb3 filtrator and
 * CommonArtFileMapper resolved in the given Koin scope, and ignores the parameters holder.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Filtrator
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x8 : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Both lookups pass no qualifier and no parameters, and Koin throws if either type has no
    // definition.
    return ArtFilesResponseFb3Mapper(`$this$factory`.get(ArtFilesResponseFb3Filtrator::class, null, null), `$this$factory`.get(CommonArtFileMapper::class, null, null))
  }
}
