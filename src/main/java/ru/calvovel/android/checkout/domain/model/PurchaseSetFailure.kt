/*
 * Models why buying a purchase set failed, as a closed hierarchy that can be serialized and passed
 * in Android parcels. Network errors enter through from, which yields only NoConnection or
 * Backend.CodeFailure, so Timeout is never produced there.
 */
package ru.calvovel.android.checkout.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Serializable
@Parcelize
sealed class PurchaseSetFailure: Parcelable {

    companion object {
        /**
         * The when has no else branch, so a new NetworkFailure subtype will not compile until it
         * is mapped here; HTTP failures keep their code and message.
         */
        fun from(networkFailure: NetworkFailure): PurchaseSetFailure =
            when (networkFailure) {
                is NetworkFailure.NoConnection -> NoConnection
                is NetworkFailure.HttpFailure -> Backend.CodeFailure(
                    networkFailure.code,
                    networkFailure.message
                )
            }
    }

    @Serializable
    @Parcelize
    sealed class Backend : PurchaseSetFailure() {
        @Serializable
        @Parcelize
        data class CodeFailure(
            val errorCode: Int,
            val errorMessage: String
        ) : Backend()
    }

    @Parcelize
    data object Timeout : PurchaseSetFailure()

    @Parcelize
    data object NoConnection : PurchaseSetFailure()
}
