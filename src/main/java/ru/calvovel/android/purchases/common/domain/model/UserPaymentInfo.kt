package ru.calvovel.android.purchases.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * User payment data
 *
 * @property balance user account balance
 * @property currencyCode currency code
 * @property isUserTester whether the user is a tester
 */
@Serializable
@Parcelize
data class UserPaymentInfo(
    val userId: Long,
    val balance: Float,
    val currencyCode: String,
    val isUserTester: Boolean
) : Parcelable {
    // The balance is left out of the string form.
    override fun toString(): String =
        "UserPaymentInfo(userId=$userId, currency=$currencyCode, isUserTester=$isUserTester)"
}
