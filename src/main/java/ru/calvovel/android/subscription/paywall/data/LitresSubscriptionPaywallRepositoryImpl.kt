/*
 * Supplies the subscription paywall and remembers the last paywall version shown. getPaywall reads
 * the "subs_paywall_texts" object from remote config and passes it to the mapper. It returns null
 * when the result is not a LitresSubscriptionPaywallRemote. The last shown version is a float kept
 * in preferences under one key.
 */
package ru.calvovel.android.subscription.paywall.data

import com.google.gson.reflect.TypeToken
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.remoteconfig.RemoteConfig
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData
import ru.calvovel.android.subscription.paywall.domain.repository.LitresSubscriptionPaywallRepository

class LitresSubscriptionPaywallRepositoryImpl(
    private val remoteConfig: RemoteConfig,
    private val paywallMapper: LitresSubscriptionPaywallMapper,
    private val preferences: LTPreferences,
) : LitresSubscriptionPaywallRepository {
    override fun getPaywall(): LitresSubscriptionPaywallFullData? {
        // An anonymous TypeToken subclass produces the Type passed to getObject.
        val type = object : TypeToken<LitresSubscriptionPaywallRemote>() {}.type
        return (remoteConfig.getObject(
            type,
            "subs_paywall_texts"
        ) as? LitresSubscriptionPaywallRemote)?.let { data ->
            paywallMapper.map(data)
        }
    }

    override fun getLastShownVersion(): Float {
        // Returns 0f until saveLastShownVersion has stored a value.
        return preferences.getFloat(LAST_SHOWED_PAYWALL_VERSION, 0f)
    }

    override fun saveLastShownVersion(version: Float) {
        preferences.putFloat(LAST_SHOWED_PAYWALL_VERSION, version)
    }


    companion object {
        private const val LAST_SHOWED_PAYWALL_VERSION =
            "subscription_paywall_last_shoved_version"
    }
}
