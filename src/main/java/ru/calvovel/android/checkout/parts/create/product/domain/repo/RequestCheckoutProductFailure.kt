/*
 * Parcelable failure cases for the series purchase lookup, which either wrap a common network
 * failure or report a response that carried no data.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.repo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.network.intersection.CommonNetworkFailure

@Parcelize
sealed class RequestCheckoutProductFailure : Parcelable {

    data class RequestFailure(
        val failure: CommonNetworkFailure,
    ) : RequestCheckoutProductFailure()

    object EmptyResponse : RequestCheckoutProductFailure() {
        override fun toString(): String = "RequestCheckoutItemFailure.EmptyResponse"
    }

}
