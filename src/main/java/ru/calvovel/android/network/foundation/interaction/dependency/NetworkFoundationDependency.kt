/*
 * Contract through which the network layer reaches application state: session ids, currency,
 * device type, feature flags, A/B header data, request cancellation and a suspending relogin.
 */
package ru.calvovel.android.network.foundation.interaction.dependency

import android.content.Context
import java.util.Currency

interface NetworkFoundationDependency {
    fun createOrGetSuperSid(): String

    fun getCurrentCurrency(): Currency
    fun getCurrentSid(): String?
    suspend fun tryToRelogin(): Boolean
    fun isTablet(context: Context): Boolean
    fun cancelAllRequests()
    fun getIsRemouteConfigFlagEnabled(flag: String): Boolean
    fun getIsVariqubeFlagEnabled(flag: String): Boolean
    fun getVarioqubeAbTestHeaderData(): String?
}
