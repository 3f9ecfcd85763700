/*
 * Models a user's subscription with its offer, book limits, expiry, prolongation state and type.
 */
package ru.calvovel.android.subscription.data.models

class LitresSubscription(
    val offerId: Long,
    val maxPrice: String,
    val maxPriceBooksCount: Int,
    val totalRecBooksCount: Int,
    val classId: Int,
    val month: Int,
    val expireMillis: Long,
    val realValidTill: String,
    val gracePeriod: String,
    val isProlongActive: Boolean,
    val rebill: String,
    val subscriptionType: String,
    val nextDateAvailableBooks: Long,
    val added: Long,
) {

    /**
     * Needs an exact, case-sensitive match against "android".
     */
    val isAndroidSubscription: Boolean get() = subscriptionType == subscriptionTypeAndroid

    companion object {
        const val subscriptionTypeAndroid = "android"
    }

    /**
     * Active only while expireMillis is strictly after now; equal values count as expired.
     */
    fun isActive(now: Long) = expireMillis-now>0
}
