/*
 * Lazily resolves an EBookLauncher through Koin, capturing the lookup inputs at construction and
 * querying the scope only when invoked.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.reader.EBookLauncher

class MainActivitySpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : () -> EBookLauncher {
    /**
     * The parameters factory is passed as it is, so a null value means no injected parameters.
     */
    override fun invoke(): EBookLauncher = callbacks.getKoinScope().get(qualifier, parameters)
}
