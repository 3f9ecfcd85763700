/*
 * Contract for a one-way flag: read whether an attempt was saved, or save one.
 */
package ru.calvovel.android.subscription.common.domain

interface LitresSubscriptionPaywallLoadingAttemptRepository {
    fun getAttempt(): Boolean
    fun saveAttempt()
}
