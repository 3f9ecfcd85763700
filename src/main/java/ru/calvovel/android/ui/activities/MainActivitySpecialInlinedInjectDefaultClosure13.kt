/*
 * Resolves the InAppUpdateManager from the Koin scope tied to the given component each time the
 * function is called, using the stored qualifier and parameters factory, either of which may be
 * null.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.shared.inappupdate.domain.InAppUpdateManager

class MainActivitySpecialInlinedInjectDefaultClosure13(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> InAppUpdateManager {
    override fun invoke(): InAppUpdateManager =
        callbacks.getKoinScope().get(InAppUpdateManager::class, qualifier, parameters)
}
