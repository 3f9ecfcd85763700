/*
 * Looks up a NetworkAvailabilityReceiver in the Koin scope of the given component each time it is
 * invoked, passing the optional qualifier and parameter factory through; Koin throws if no
 * matching definition exists.
 */
package ru.calvovel.android.ui.activities

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver

class MainActivitySpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NetworkAvailabilityReceiver {
    override fun invoke(): NetworkAvailabilityReceiver =
        callbacks.getKoinScope().get(NetworkAvailabilityReceiver::class, qualifier, parameters)
}
