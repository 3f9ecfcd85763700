/*
 * Defers the Koin lookup of a DynamicUpsellDataManager: the constructor only stores its inputs,
 * and resolution happens on invoke.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager

class MainActivitySpecialInlinedInjectDefaultClosure43(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> DynamicUpsellDataManager {
    /**
     * A null qualifier selects the unnamed definition, and the parameter factory is passed through
     * without being called here.
     */
    override fun invoke(): DynamicUpsellDataManager = callbacks.getKoinScope().get(qualifier, parameters)
}
