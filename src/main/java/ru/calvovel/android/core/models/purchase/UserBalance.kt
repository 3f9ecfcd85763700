/*
 * Holds a balance result whose state string the isFailed, isOk and isUnknown checks compare
 * against the companion status constants.
 */
package ru.calvovel.android.core.models.purchase

class UserBalance(val state: String, // one of the status constants
                  val balance: Float,
                  val code: Int) {

    companion object {
        const val statusUnknown = "unknown"
        const val statusPending = "pending"
        const val statusOk = "closed_ok"
        const val statusFailed = "failed"

        /**
         * Every getFailed call returns this one shared instance, with a zero balance and code
         * -200, so callers all receive the same object.
         */
        private val failedBalance = UserBalance(statusFailed, 0f, -200)

        /**
         * @return user balances with failed status
         */
        fun getFailed() : UserBalance {
            return failedBalance
        }
    }

    fun isFailed(): Boolean {
        return state == statusFailed
    }

    fun isOk(): Boolean {
        return state == statusOk
    }

    fun isUnknown(): Boolean {
        return state == statusUnknown
    }
}
