/*
 * Resolves a CollectionNavigator from Koin only when invoked, while construction just keeps the
 * callbacks, optional qualifier and optional parameter factory.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.collections.CollectionNavigator

class MainActivitySpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> CollectionNavigator {
    /**
     * The scope is fetched from the callbacks on each call rather than stored.
     */
    override fun invoke(): CollectionNavigator = callbacks.getKoinScope().get(qualifier, parameters)
}
