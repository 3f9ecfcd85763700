/*
 * Keeps the paywall loading attempt flag as a boolean in LTPreferences under one fixed key.
 * Reading gives false until saveAttempt writes true, and nothing here writes false, so once saved
 * the flag stays true.
 */
package ru.calvovel.android.subscription.paywall.data

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.subscription.common.domain.LitresSubscriptionPaywallLoadingAttemptRepository

class LitresLitresSubscriptionPaywallLoadingAttemptRepositoryImpl(
    private val preferences: LTPreferences
) : LitresSubscriptionPaywallLoadingAttemptRepository {
    override fun getAttempt(): Boolean = preferences.getBoolean(PREFS_PAYWALL_LOADING_ATTEMPT, false)

    override fun saveAttempt() {
        preferences.putBoolean(PREFS_PAYWALL_LOADING_ATTEMPT, true)
    }

    private companion object {
        const val PREFS_PAYWALL_LOADING_ATTEMPT = "SUBSCRIPTION_PAYWALL_LOADING_ATTEMPT"
    }
}
