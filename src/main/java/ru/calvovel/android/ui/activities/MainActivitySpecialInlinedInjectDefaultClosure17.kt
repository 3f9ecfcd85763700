/*
 * Gets the PurchaseDependencyProvider from the component's Koin scope every time it is invoked. A
 * null qualifier means the default definition, the optional parameters factory is forwarded as is,
 * and a missing definition makes Koin throw.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.purchasecommon.di.PurchaseDependencyProvider

class MainActivitySpecialInlinedInjectDefaultClosure17(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PurchaseDependencyProvider {
    override fun invoke(): PurchaseDependencyProvider =
        callbacks.getKoinScope().get(PurchaseDependencyProvider::class, qualifier, parameters)
}
