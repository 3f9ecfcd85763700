/*
 * Models the ways a mobile payment check request can fail as one closed hierarchy that is both
 * serializable and Parcelable. Server-side failures are nested under Backend, and from turns a
 * CatalitNetworkFailure into one of these cases.
 */
package ru.calvovel.android.checkout.parts.payments.mobile.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Serializable
@Parcelize
sealed class CheckMobileRequestFailure : Parcelable {
    @Serializable
    @Parcelize
    object Timeout : CheckMobileRequestFailure() {
        override fun toString(): String = "Timeout"
    }

    @Serializable
    @Parcelize
    object NoConnection : CheckMobileRequestFailure() {
        override fun toString(): String = "NoConnection"
    }

    @Serializable
    @Parcelize
    sealed class Backend : CheckMobileRequestFailure() {
        @Serializable
        @Parcelize
        object StatusError : Backend() {
            override fun toString(): String = "StatusError"
        }

        @Serializable
        @Parcelize
        object EmptyStatus : Backend() {
            override fun toString(): String = "EmptyStatus"
        }

        @Serializable
        @Parcelize
        data class CodeFailure(val errorCode: Int, val errorMessage: String) : Backend()
    }

    @Serializable
    @Parcelize
    object CodeExpired : CheckMobileRequestFailure() {
        override fun toString(): String = "CodeExpired"
    }

    companion object {
        /**
         * This mapping yields only CodeFailure and NoConnection. The when has no else, so each new
         * CatalitNetworkFailure case must get a branch here.
         */
        fun from(catalitFailure: CatalitNetworkFailure): CheckMobileRequestFailure =
            when (catalitFailure) {
                is CatalitNetworkFailure.CodeFailure -> Backend.CodeFailure(
                    catalitFailure.errorCode,
                    catalitFailure.errorMessage
                )

                // Matched by equality rather than is, as it is a single instance.
                CatalitNetworkFailure.NoConnection -> NoConnection
            }
    }
}
