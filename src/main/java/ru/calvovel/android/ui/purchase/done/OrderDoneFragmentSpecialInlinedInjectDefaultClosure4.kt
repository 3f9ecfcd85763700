/*
 * Supplies LTCurrencyManager on demand through a Koin lookup in the scope of the stored component.
 */
package ru.calvovel.android.ui.purchase.done

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.currency.LTCurrencyManager

class OrderDoneFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> LTCurrencyManager {
    /**
     * Nullable qualifier and parameters are forwarded unchanged to the lookup.
     */
    override fun invoke(): LTCurrencyManager {
        return callbacks.getKoinScope().get(LTCurrencyManager::class, qualifier, parameters)
    }
}
