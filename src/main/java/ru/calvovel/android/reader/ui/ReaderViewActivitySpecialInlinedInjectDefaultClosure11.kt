/*
 * Looks up a NetworkAvailabilityReceiver in the Koin scope of the stored component on every call,
 * so nothing is resolved until the function is first invoked.
 */
package ru.calvovel.android.reader.ui

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver

class ReaderViewActivitySpecialInlinedInjectDefaultClosure11(
    val key: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : () -> NetworkAvailabilityReceiver {

    override fun invoke(): NetworkAvailabilityReceiver {

        // A null qualifier selects the default definition.
        return key.getKoinScope().get(qualifier, parameters)

    }
}
