/*
 * Obtains the FragNavHelper from the component's Koin scope whenever invoked, using the stored
 * qualifier and parameters, which may be null; an absent definition surfaces as a Koin exception.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.utils.FragNavHelper

class MainActivitySpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FragNavHelper {
    override fun invoke(): FragNavHelper =
        callbacks.getKoinScope().get(FragNavHelper::class, qualifier, parameters)
}
