/*
 * Defines the parcelable failures for a top-up check: backend errors with code and message, a lost
 * connection, and a domain timeout. It also provides a mapper that turns network failures into
 * these types.
 */
package ru.calvovel.android.checkout.parts.checktopup.failures

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.network.foundation.utils.NetworkFailure

@Parcelize
sealed class TopUpByUserFailure : Parcelable {
    @Parcelize
    data class Backend(val code: Int, val message: String) : TopUpByUserFailure()

    @Parcelize
    object NoConnection : TopUpByUserFailure() {
        override fun toString(): String = "NoConnection"
    }

    @Parcelize
    sealed class Domain : TopUpByUserFailure() {

        @Parcelize
        object MoneyTimeExpired : Domain() {
            override fun toString(): String = "TopUpByUserFailure.Domain.MoneyTimeExpired"
        }
    }

    companion object {

        /**
         * This when has no else branch, so it must cover every NetworkFailure subtype, and a new
         * subtype will not compile until it is handled here.
         */
        fun from(failure: NetworkFailure): TopUpByUserFailure = when (failure) {
            is NetworkFailure.HttpFailure -> Backend(failure.code, failure.message)
            is NetworkFailure.NoConnection -> NoConnection
        }
    }
}
