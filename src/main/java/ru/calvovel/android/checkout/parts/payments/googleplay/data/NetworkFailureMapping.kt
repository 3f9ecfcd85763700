/*
 * Converts a foundation NetworkFailure into the catalit failure type: an HTTP failure keeps its
 * code and message, and a lost connection becomes catalit NoConnection.
 */
package ru.calvovel.android.checkout.parts.payments.googleplay.data

import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

internal fun NetworkFailure.toCatalitNetworkFailure(): CatalitNetworkFailure = when (this) {
    is NetworkFailure.HttpFailure -> CatalitNetworkFailure.CodeFailure(code, message)
    is NetworkFailure.NoConnection -> CatalitNetworkFailure.NoConnection
}
