/*
 * Supplies an ImageManager from the Koin scope of the given component each time it is invoked.
 */
package ru.calvovel.search.ui.searhwithdashboard

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

class FilterableSearchResultFragmentForAbSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (ParametersDefinition)?
) : Function0<ImageManager> {
    override fun invoke(): ImageManager {
        // The scope is looked up anew on every invoke, and the qualifier and parameters are passed
        // through unchanged.
        val scope = callbacks.getKoinScope()
        return scope.get(
            ImageManager::class,
            qualifier,
            parameters
        )
    }
}
