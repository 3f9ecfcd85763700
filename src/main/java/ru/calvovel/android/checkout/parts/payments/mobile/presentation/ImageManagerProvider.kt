/*
 * Resolves an ImageManager from the given component's Koin scope each time it is invoked, passing
 * the optional qualifier and parameters function straight to the lookup; the result is not cached.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.image.ImageManager

class ImageManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ImageManager {
    override fun invoke(): ImageManager {
        return callbacks.getKoinScope().get<ImageManager>(qualifier, function)
    }
}
