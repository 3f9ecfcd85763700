/*
 * Loads belverex subscription data from the API and keeps the latest detailed info as JSON in
 * preferences. Plan loading requests the belverex campaign's plans and drops any plan that maps to
 * null. loadBelverex runs on the IO dispatcher, turns any failure into null and writes the result
 * under the cache key on every call. getCachedBelverex reads that key back and clearCachedBelverex
 * removes it.
 */
package ru.calvovel.android.subscription.belverex.data.repository

import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.Campaign
import ru.calvovel.android.core.models.domain.LitresSubscriptionPlanDomain
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.subscription.belverex.data.mapper.toDomain
import ru.calvovel.android.subscription.belverex.domain.model.BelverexDetailedInfoDomain
import ru.calvovel.android.subscription.belverex.domain.repository.BelverexRepository
import ru.calvovel.android.subscription.core.data.mapper.toDomain

class BelverexRepositoryImpl(
    private val preferences: LTPreferences,
    private val subscriptionApi: SubscriptionApi,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BelverexRepository {
    /**
     * A failure is returned untouched; only a successful payload is mapped, so the list can be
     * shorter than the response.
     */
    override suspend fun getBelverexPlans(): Either<NetworkFailure, List<LitresSubscriptionPlanDomain>> {
        return safeApiCall {
            subscriptionApi
                .getSubscriptionPlans(
                    subscriptionCampaign = Campaign.Belverex.id
                )
        }.map { response ->
            response.payload.data.mapNotNull { plan ->
                plan.toDomain()
            }
        }
    }

    /**
     * Every call overwrites the cache, even when the request fails or there is no active
     * subscription; in that case null is serialised, so a stale belverex is replaced rather than
     * kept.
     */
    override suspend fun loadBelverex(): BelverexDetailedInfoDomain? =
        withContext(coroutineDispatcherProvider.io()) {
            // A network failure and a missing active subscription both end as null, so callers
            // cannot tell them apart from the return value.
            return@withContext safeApiCall { subscriptionApi.getBelverexDetailedInfo() }
                .map { response -> response.payload.data }
                .rightOrNull()
                ?.toDomain()
                .also { belverex ->
                    preferences.putString(
                        SUBSCRIPTION_BELVEREX_KEY,
                        try {
                            Json.encodeToString(
                                BelverexDetailedInfoDomain.serializer().nullable,
                                belverex
                            )
                        } catch (e: Exception) {
                            // If encoding throws, putString receives a Kotlin null instead of a
                            // JSON string.
                            null
                        }
                    )
                }
        }

    override suspend fun getCachedBelverex(): BelverexDetailedInfoDomain? {
        return preferences.getString(SUBSCRIPTION_BELVEREX_KEY, null)?.let {
            try {
                Json.decodeFromString(BelverexDetailedInfoDomain.serializer(), it)
            } catch (e: Exception) {
                // When there is no subscription, loadBelverex stores the JSON text "null".
                // Decoding that text with the non-nullable serializer throws and lands here, so
                // the read still returns null.
                null
            }

        }
    }

    override fun clearCachedBelverex() {
        preferences.remove(SUBSCRIPTION_BELVEREX_KEY)
    }
}

/**
 * Load, read and clear all use this one key, so they act on the same preferences entry.
 */
private const val SUBSCRIPTION_BELVEREX_KEY = "ru.calvovel.android.domain.litres.belverex"
