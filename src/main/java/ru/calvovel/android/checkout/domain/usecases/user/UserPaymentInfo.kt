package ru.calvovel.android.checkout.domain.usecases.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Renaming a property changes its serialized name; reordering changes the Parcel field order.
 */
@Parcelize
@Serializable
data class UserPaymentInfo(
    val userId: Long,
    val balance: Float,
    val currencyCode: String
) : Parcelable {

    // The balance is left out of the string form.
    override fun toString(): String = "UserPaymentInfo(userId=$userId, currency=$currencyCode)"
}
