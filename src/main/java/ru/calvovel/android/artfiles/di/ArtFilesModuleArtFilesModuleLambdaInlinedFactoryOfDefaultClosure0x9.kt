/*
 * Creates a fresh CommonArtFileMapper on every call, needing nothing from the scope or the
 * parameters holder.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.CommonArtFileMapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x9 : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    return CommonArtFileMapper()
  }
}
