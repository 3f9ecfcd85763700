/*
 * Represents how a URL payment request can fail, as a sealed type that can be put in a Bundle or
 * serialized. The companion's from turns a network failure into one of these cases. MissingField
 * is never produced by from, so callers build it directly with their own message.
 */
package ru.calvovel.android.checkout.parts.payments.url.data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.parts.payments.TopUpByCardFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Serializable
@StabilityInferred(parameters = 1)
@Parcelize
sealed class UrlRequestPaymentFailure : Parcelable {

    @Serializable
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class MissingField(val message: String) : UrlRequestPaymentFailure()

    @Serializable
    @StabilityInferred(parameters = 0)
    @Parcelize
    data class CatalitUrlPaymentFailure(
        val failure: TopUpByCardFailure
    ) : UrlRequestPaymentFailure()

    @StabilityInferred(parameters = 0)
    @Serializable
    @Parcelize
    data object NoConnection : UrlRequestPaymentFailure()

    companion object {
        fun from(catalitFailure: CatalitNetworkFailure) : UrlRequestPaymentFailure {
            // With no else branch, any new network failure subtype needs its own mapping here
            // before this compiles.
            return when (catalitFailure) {
                is CatalitNetworkFailure.CodeFailure ->
                    CatalitUrlPaymentFailure(TopUpByCardFailure.from(catalitFailure))
                CatalitNetworkFailure.NoConnection -> NoConnection
            }
        }
    }
}
