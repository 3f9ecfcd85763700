/*
 * Models the ways an account purchase can fail as a parcelable sealed hierarchy, and converts
 * network failures into it. The companion's from turns a CatalitNetworkFailure into either
 * NoConnection or a Backend subtype chosen by numeric error code, keeping the server message.
 * Timeout is never produced by that conversion.
 */
package ru.calvovel.android.checkout.parts.account.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

@Parcelize
sealed class AccountPurchaseFailure : Parcelable {
    @Parcelize
    object Timeout : AccountPurchaseFailure() {
        override fun toString(): String = "AccountPurchaseFailure.Timeout"
    }

    @Parcelize
    object NoConnection : AccountPurchaseFailure() {
        override fun toString(): String = "NoConnection"
    }

    @Parcelize
    sealed class Backend : AccountPurchaseFailure() {
        abstract val message: String

        @Parcelize
        data class InvalidArtId(override val message: String) : Backend()

        @Parcelize
        data class AttemptToBuyTTSArt(override val message: String) : Backend()

        @Parcelize
        data class NotEnoughMoney(override val message: String) : Backend()

        @Parcelize
        data class ArtAlreadyExists(override val message: String) : Backend()

        @Parcelize
        data class InvalidCurrencyParam(override val message: String) : Backend()

        /**
         * Catch-all for codes that from does not match, keeping the raw code next to the message.
         */
        @Parcelize
        data class Unknown(val code: Int, override val message: String) : Backend()
    }

    companion object {
        fun from(catalitFailure: CatalitNetworkFailure): AccountPurchaseFailure {
            // The when is used as an expression without else, so the compiler requires these two
            // branches to cover every CatalitNetworkFailure subtype.
            return when (catalitFailure) {
                is CatalitNetworkFailure.CodeFailure -> with(catalitFailure) {
                    // Backend error codes returned by the Catalit API
                    when (errorCode) {
                        // For example, a CodeFailure with errorCode 101099 becomes NotEnoughMoney
                        // carrying its errorMessage; any code outside these five falls to Unknown.
                        101019 ->
                            Backend.InvalidCurrencyParam(errorMessage)

                        101061 ->
                            Backend.InvalidArtId(errorMessage)

                        101098 ->
                            Backend.AttemptToBuyTTSArt(errorMessage)

                        101099 ->
                            Backend.NotEnoughMoney(errorMessage)

                        101102 ->
                            Backend.ArtAlreadyExists(errorMessage)

                        else ->
                            Backend.Unknown(errorCode, errorMessage)
                    }
                }
                CatalitNetworkFailure.NoConnection -> NoConnection
            }
        }
    }
}
