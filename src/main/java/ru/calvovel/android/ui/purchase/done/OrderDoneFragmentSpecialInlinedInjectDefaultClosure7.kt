/*
 * Supplies an ImageManager on demand by resolving it from the component's Koin scope with the
 * optional qualifier and parameters captured at construction.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.image.ImageManager

internal class OrderDoneFragmentSpecialInlinedInjectDefaultClosure7(
    val callbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val function: (() -> ParametersHolder)?
) : () -> ImageManager {
    /**
     * A null qualifier selects the unqualified definition.
     */
    override fun invoke(): ImageManager = callbacks.getKoinScope().get(ImageManager::class, qualifier, function)
}
