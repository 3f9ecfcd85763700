/*
 * Defers lookup of an AudioArtFilesSyncer: each invoke asks the captured Koin scope for one with
 * the captured qualifier and parameters, so resolution happens when called, not when constructed.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer

class ArtFilesModuleArtFilesModuleLambdaInlinedInjectDefaultClosure0x4x1(
  private val `$scope`: Scope, private val qualifier: Qualifier?, private val parameters: Function0<ParametersHolder>?,
) : Function0<AudioArtFilesSyncer> {
  override operator fun invoke(): AudioArtFilesSyncer = `$scope`.get(AudioArtFilesSyncer::class,
      qualifier,
      parameters)
}
