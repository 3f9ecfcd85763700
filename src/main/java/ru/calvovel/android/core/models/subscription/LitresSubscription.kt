/*
 * Describes one subscription offer with its type, expiry in milliseconds, grace period,
 * prolongation and trial state. The checks compare the type with the android constant and the
 * expiry with a time the caller supplies.
 */
package ru.calvovel.android.core.models.subscription

data class LitresSubscription(val offerId: Long,
                              val subscriptionType: String,
                              val classId: Int,
                              val month: Int,
                              val expireMillis: Long,
                              val realValidTill: String,
                              val gracePeriod: String,
                              val isProlongActive: Boolean,
                              val rebill: String,
                              val added: Long,
                              val isTrial: Boolean,
                              val classAfterTrial: Int?) {

    /**
     * True only when the grace period is non-empty and the expiry is still ahead. For example,
     * with gracePeriod set and expireMillis 2000, currentTime 1500 gives true and currentTime 2000
     * gives false.
     */
    fun hasValidGracePeriod(currentTime: Long): Boolean {
        return gracePeriod.isNotEmpty() && expireMillis > currentTime
    }

    fun isAndroidSubscription(): Boolean = subscriptionType == SUBSCRIPTION_TYPE_ANDROID

    companion object {
        const val SUBSCRIPTION_TYPE_ANDROID = "android"
        const val PROMO_PRICE = 1f
        /**
         * Marks an undefined class after the trial, separate from the nullable classAfterTrial.
         */
        const val CLASS_AFTER_TRIAL_UNDEFINED = -1
    }
}
