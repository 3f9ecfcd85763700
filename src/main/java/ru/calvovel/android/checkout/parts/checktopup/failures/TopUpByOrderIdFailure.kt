/*
 * Models the ways a top-up by order id can fail as a sealed hierarchy that is both serializable
 * and parcelable, so a failure can be saved or passed between screens. A network failure enters
 * through from, which turns a lost connection into NoConnection and a coded failure into a Backend
 * case. fromStatusCode turns a numeric status into one of the fixed Status objects, or into
 * Status.Unknown for any other number. The Domain cases carry no data, and neither factory returns
 * them.
 */
package ru.calvovel.android.checkout.parts.checktopup.failures

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Serializable
@Parcelize
sealed class TopUpByOrderIdFailure : Parcelable {

    companion object {
        /**
         * The code and message are copied from the coded failure unchanged. For example, 101125
         * with any message becomes WrongOrderId, and 500 becomes Backend.Unknown(500, message).
         */
        fun from(catalitFailure: CatalitNetworkFailure): TopUpByOrderIdFailure =
            when (catalitFailure) {
                CatalitNetworkFailure.NoConnection -> NoConnection
                is CatalitNetworkFailure.CodeFailure ->
                    with(catalitFailure) {
                        when (errorCode) {
                            // Backend code reported for a wrong order id
                            101125 -> Backend.WrongOrderId(errorCode, errorMessage)
                            else -> Backend.Unknown(errorCode, errorMessage)
                        }
                    }
            }

        /**
         * Each branch compares against an object's own code, so the number is defined only once.
         * For example, 4 gives OrderIdSessionTimeExpired, 76 gives CardNotSupported, and 5 gives
         * Status.Unknown(5).
         */
        fun fromStatusCode(errorCode: Int): Backend.Status =
            when (errorCode) {
                Backend.Status.PartnerError.code -> Backend.Status.PartnerError
                Backend.Status.UnableError.code -> Backend.Status.UnableError
                Backend.Status.DeclinedError.code -> Backend.Status.DeclinedError
                Backend.Status.OrderIdSessionTimeExpired.code -> Backend.Status.OrderIdSessionTimeExpired
                Backend.Status.CardNotSupported.code -> Backend.Status.CardNotSupported
                else -> Backend.Status.Unknown(errorCode)
            }
    }

    /**
     * Failures that carry no code or message. Each is a singleton, so equality is identity.
     */
    @Serializable
    @Parcelize
    sealed class Domain : TopUpByOrderIdFailure() {
        @Serializable
        @Parcelize
        object MoneyTimeExpired : Domain() {
            override fun toString(): String = "TopUpByOrderIdFailure.Domain.MoneyTimeExpired"
        }

        @Serializable
        @Parcelize
        object Failed : Domain() {
            override fun toString(): String = "TopUpByOrderIdFailure.Domain.Failed"
        }

        @Serializable
        @Parcelize
        object Cancelled : Domain() {
            override fun toString(): String = "TopUpByOrderIdFailure.Domain.Cancelled"
        }
    }

    @Serializable
    @Parcelize
    sealed class Backend : TopUpByOrderIdFailure() {
        @Serializable
        @Parcelize
        data class WrongOrderId(override val code: Int, val message: String) : Backend()

        /**
         * Every Backend case exposes a code: the raw backend error code for WrongOrderId and
         * Unknown, and a fixed number for each Status object.
         */
        abstract val code: Int

        @Serializable
        @Parcelize
        sealed class Status : Backend() {
            /**
             * The explicit toString gives a readable label in place of the default class name with
             * a hash.
             */
            @Serializable
            @Parcelize
            object PartnerError : Status() {
                override val code: Int = 1

                override fun toString(): String = "TopUpByOrderIdFailure.Status.PartnerError"
            }

            @Serializable
            @Parcelize
            object UnableError : Status() {
                override val code: Int = 2

                override fun toString(): String = "TopUpByOrderIdFailure.Status.UnableError"
            }

            @Serializable
            @Parcelize
            object DeclinedError : Status() {
                override val code: Int = 3

                override fun toString(): String = "TopUpByOrderIdFailure.Status.DeclinedError"
            }

            @Serializable
            @Parcelize
            object OrderIdSessionTimeExpired : Status() {
                override val code: Int = 4

                override fun toString(): String = "TopUpByOrderIdFailure.Status.OrderIdSessionTimeExpired"
            }

            @Serializable
            @Parcelize
            object CardNotSupported : Status() {
                override val code: Int = 76

                override fun toString(): String = "TopUpByOrderIdFailure.Status.CardNotSupported"
            }

            @Serializable
            @Parcelize
            data class Unknown(override val code: Int) : Status()
        }

        @Serializable
        @Parcelize
        data class Unknown(override val code: Int, val message: String) : Backend()
    }

    @Serializable
    @Parcelize
    object NoConnection : TopUpByOrderIdFailure() {
        override fun toString(): String = "NoConnection"
    }
}
