/*
 * Supplies an ImageManager on demand by resolving it from the Koin scope of the given component
 * callbacks, passing the optional qualifier and parameters through.
 */
package ru.calvovel.android.genres.presentation.subgeners

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

class SubGenresListFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ImageManager> {
  override fun invoke(): ImageManager {
    // Resolution happens on every invoke, not at construction.
    return callbacks.getKoinScope().get(
      ImageManager::class, qualifier, parameters
    )
  }
}
