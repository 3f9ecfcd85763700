/*
 * Models purchase-set request failures as a sealed hierarchy that can be both parcelled and
 * serialized. The companion maps network-layer failures into this hierarchy.
 */
package ru.calvovel.android.checkout.parts.payments.websitelitres.purchaseset

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Serializable
@Parcelize
sealed class PurchaseSetFailure : Parcelable {

    @Serializable
    @Parcelize
    sealed class Backend : PurchaseSetFailure() {
        @Serializable
        @Parcelize
        data class CodeFailure(
            val errorCode: Int,
            val errorMessage: String
        ) : Backend(), Parcelable
    }

    data object NoConnection : PurchaseSetFailure(), Parcelable
    data object Timeout : PurchaseSetFailure(), Parcelable

    companion object {

        /**
         * An HTTP failure keeps its status code and message as CodeFailure, and NoConnection maps
         * to NoConnection. Timeout is never produced here. The when is exhaustive, so adding a
         * NetworkFailure subtype stops this from compiling until it is handled.
         */
        fun from(networkFailure: NetworkFailure): PurchaseSetFailure =
            when (networkFailure) {
                is NetworkFailure.HttpFailure -> Backend.CodeFailure(
                    errorCode = networkFailure.code,
                    errorMessage = networkFailure.message
                )
                is NetworkFailure.NoConnection -> NoConnection
            }
    }
}
