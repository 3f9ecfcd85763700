/*
 * Deferred lookup of ImageManager. Invoking it asks the Koin scope of the given ComponentCallbacks
 * for that type, passing the stored optional qualifier and parameter factory.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.commons.image.ImageManager

class BookCardFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ImageManager> {
    override fun invoke(): ImageManager {
        return callbacks.getKoinScope().get(qualifier, parameters)
    }
}
