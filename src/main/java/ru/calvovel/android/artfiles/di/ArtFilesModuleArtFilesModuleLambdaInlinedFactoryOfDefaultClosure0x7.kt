/*
 * Builds a new ArtFilesResponseEpubMapper on each call from the epub filtrator and
 * CommonArtFileMapper resolved in the given Koin scope, and ignores the parameters holder.
 */
package ru.calvovel.android.artfiles.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.artfiles.data.CommonArtFileMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubFiltrator
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper

class ArtFilesModuleArtFilesModuleLambdaInlinedFactoryOfDefaultClosure0x7 : Function2<Scope, ParametersHolder, Any> {
  override operator fun invoke(`$this$factory`: Scope, it: ParametersHolder): Any {
    // Both lookups pass no qualifier and no parameters, and Koin throws if either type has no
    // definition.
    return ArtFilesResponseEpubMapper(`$this$factory`.get(ArtFilesResponseEpubFiltrator::class, null, null), `$this$factory`.get(CommonArtFileMapper::class, null, null))
  }
}
