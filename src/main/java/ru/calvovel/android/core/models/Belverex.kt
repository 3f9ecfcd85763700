/*
 * Holds an offer's ids, counts and validity fields.
 */
package ru.calvovel.android.core.models

class Belverex(
    val offerId: Long,
    val maxPriceBooksCount: Int,
    val totalRecBooksCount: Int,
    val classId: Int,
    val expireMillis: Long,
    val realValidTill: String,
    val gracePeriod: String,
    val rebill: String,
    val isGooglePlaySubscription: Boolean,
    val tariffId: Int
) {

    /**
     * Active needs an empty gracePeriod and expiry strictly after now: expireMillis 1000 gives
     * true at now 999, false at 1000.
     */
    fun isActive(now: Long): Boolean = gracePeriod.isEmpty() && expireMillis - now > 0

    val isGracePeriod: Boolean
        get() = gracePeriod.isNotEmpty()
}
