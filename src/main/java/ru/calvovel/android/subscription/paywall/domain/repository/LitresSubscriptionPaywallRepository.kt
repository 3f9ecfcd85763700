/*
 * Contract for the current paywall data, which may be null, and for reading and storing the last
 * shown paywall version as a Float.
 */
package ru.calvovel.android.subscription.paywall.domain.repository

import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData

internal const val LAST_SHOVED_VERSION = "subscription_paywall_last_shoved_version"

interface LitresSubscriptionPaywallRepository {
    val paywall: LitresSubscriptionPaywallFullData?

    val lastShownVersion: Float

    fun saveLastShownVersion(version: Float)
}
