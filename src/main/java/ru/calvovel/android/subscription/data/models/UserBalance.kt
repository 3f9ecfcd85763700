/*
 * A balance result whose state string is checked against the companion's status constants. Each
 * check is an exact string match, and statusPending has no matching property.
 */
package ru.calvovel.android.subscription.data.models

class UserBalance(
    val state: String,
    val balance: Float,
    val code: Int
) {
    val isOk: Boolean
        get() = state == statusOk

    val isFailed: Boolean
        get() = state == statusFailed

    val isUnknown: Boolean
        get() = state == statusUnknown

    companion object {
        const val statusOk = "closed_ok"
        const val statusFailed = "failed"
        const val statusUnknown = "unknown"
        const val statusPending = "pending"
        /**
         * One shared failed instance with a zero balance and code -200; every read of failed
         * returns this same object.
         */
        private val failedBalance = UserBalance(statusFailed, 0F, -200)
        val failed: UserBalance
            get() = failedBalance
    }
}
