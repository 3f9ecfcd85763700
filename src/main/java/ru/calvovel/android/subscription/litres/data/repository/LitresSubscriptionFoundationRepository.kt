/*
 * Loads the subscription's detailed info from the API, maps it to the domain model and caches it
 * as JSON in preferences, which getCachedLitresSubscription reads back. loadLitresSubscription
 * turns connection and HTTP exceptions into Either failures, so a failure returns null instead of
 * throwing. A failure or a null mapping result leaves the cache untouched, and only a successfully
 * mapped subscription is stored. clearCachedLitresSubscription writes null under the same key.
 */
package ru.calvovel.android.subscription.litres.data.repository

import java.io.IOException

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import retrofit2.HttpException

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoResponse
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionFoundation
import ru.calvovel.android.subscription.litres.domain.model.toDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

private const val LITRES_SUBSCRIPTION_PREF_KEY = "ru.calvovel.android.domain.litres.subscription"

class LitresSubscriptionFoundationRepository(private val preferences: LTPreferences, private val subscriptionApi: SubscriptionApi) :
    LitresSubscriptionRepository<LitresSubscriptionFoundation> {

    override suspend fun getCachedLitresSubscription(): LitresSubscriptionFoundation? {
        // A missing entry and a stored value that can't be decoded into the current model both
        // read as no cache, because the decode exception is caught.
        return preferences.getString(LITRES_SUBSCRIPTION_PREF_KEY, null)?.let {
            try {
                Json.decodeFromString<LitresSubscriptionFoundation>(it)
            } catch (exception: Exception) {
                null
            }
        }
    }

    override suspend fun loadLitresSubscription(): LitresSubscriptionFoundation? {
        // Network and HTTP errors become failures instead of being thrown
        val response: Either<NetworkFailure, SubscriptionDetailedInfoResponse> = try {
            // Only IOException and HttpException are caught, so any other exception from the call
            // still propagates to the caller.
            Either.Right(subscriptionApi.getSubscriptionDetailedInfo())
        } catch (exception: IOException) {
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    exception.response()?.errorBody()?.errorResponse()?.error,
                    exception.response()?.headers()?.toMap() ?: emptyMap()
                )
            )
        }
        // A Left passes through unchanged, and a Right is narrowed to its payload data.
        val data = when (response) {
            is Either.Left -> response
            is Either.Right -> Either.Right(response.value.payload.data)
        }
        return data.rightOrNull()?.toDomain()?.also {
            storeCachedLitresSubscription(it)
        }
    }

    private fun storeCachedLitresSubscription(subscription: LitresSubscriptionFoundation?) {
        val subscriptionJson = try {
            // After clearing, the stored text is JSON null, which fails to decode into the
            // non-null type and so reads as absent.
            Json.encodeToString(subscription)
        } catch (exception: Exception) {
            null
        }
        preferences.putString(LITRES_SUBSCRIPTION_PREF_KEY, subscriptionJson)
    }

    fun clearCachedLitresSubscription() {
        storeCachedLitresSubscription(null)
    }
}
