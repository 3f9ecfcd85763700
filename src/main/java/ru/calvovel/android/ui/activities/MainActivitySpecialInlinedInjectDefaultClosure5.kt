/*
 * Supplies GetBookWithoutDetailsFoundationUseCase from Koin on demand, keeping the callbacks,
 * qualifier and optional parameter factory until invoke performs the lookup.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.bookinfo.foundation.domain.usecase.GetBookWithoutDetailsFoundationUseCase

class MainActivitySpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> GetBookWithoutDetailsFoundationUseCase {
    /**
     * Every invoke performs a fresh lookup, and whether the same instance comes back depends on
     * how the definition is declared.
     */
    override fun invoke(): GetBookWithoutDetailsFoundationUseCase = callbacks.getKoinScope().get(qualifier, parameters)
}
