/*
 * Keeps the subscription in two stores that move together: a JSON string in preferences and a
 * MutableStateFlow that observers collect. When the repository is built, the flow starts from the
 * stored string, so collectors see the last saved value before any request. loadLitresSubscription
 * fetches the detailed info and turns IO and HTTP errors into NetworkFailure values. On success it
 * writes the mapped result to preferences and then emits it. clearCache writes null to both stores
 * in the same order.
 */
package ru.calvovel.android.subscription.litres.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.SubscriptionApi
import ru.calvovel.android.network.foundation.models.user.subscription.SubscriptionDetailedInfoResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.subscription.litres.data.mapper.toDomain
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionDomain
import ru.calvovel.android.subscription.litres.domain.repository.LitresSubscriptionRepository

class LitresSubscriptionRepositoryImpl(
    private val preferences: LTPreferences,
    private val subscriptionApi: SubscriptionApi,
) : LitresSubscriptionRepository {
    /**
     * Seeded during construction from preferences, which is already assigned as a constructor
     * property, so observers get the saved value at once.
     */
    private val subscriptionState = MutableStateFlow(readCachedSubscription())

    private fun readCachedSubscription() =
        preferences.getString("ru.calvovel.android.domain.litres.subscription", null)?.let { savedString ->
            try {
                // A stored string that cannot be decoded gives null instead of throwing, so a
                // corrupt cache reads as no subscription.
                Json.decodeFromString(LitresSubscriptionDomain.serializer(), savedString)
            } catch (_: Exception) {
                null
            }
        }

    private fun writeCachedSubscription(subscription: LitresSubscriptionDomain?) {
        val stringData: String? = try {
            // With the nullable serializer, a null subscription is stored as the JSON literal
            // null; decoding that with the non-null serializer fails, and readCachedSubscription
            // returns null.
            Json.encodeToString(LitresSubscriptionDomain.serializer().nullable, subscription)
        } catch (_: Exception) {
            null
        }
        // If encoding failed, stringData is null and that null is what gets passed to putString.
        preferences.putString("ru.calvovel.android.domain.litres.subscription", stringData)
    }

    override suspend fun clearCache() {
        // Preferences are written before the flow emits, as in loadLitresSubscription, so a
        // collector that then calls getCachedLitresSubscription reads the new value.
        writeCachedSubscription(null)
        subscriptionState.emit(null)
    }

    /**
     * Reads and decodes preferences on every call instead of taking the flow's current value.
     */
    override suspend fun getCachedLitresSubscription() = readCachedSubscription()

    override val subscriptionFlow: Flow<LitresSubscriptionDomain?> = subscriptionState

    /**
     * Returns Right(null), clears the cache and emits null when the call succeeds but the response
     * has no data; the cache and flow change only on success.
     */
    override suspend fun loadLitresSubscription(): Either<NetworkFailure, LitresSubscriptionDomain?> {
        val result: Either<NetworkFailure, SubscriptionDetailedInfoResponse?> = try {
            Either.Right(subscriptionApi.getSubscriptionDetailedInfo())
        } catch (ex: IOException) {
            // Certificate pinning failures are logged before being reported as no connection
            if (ex is SSLPeerUnverifiedException) {
                // The logger is fetched from Koin only on this path, not injected through the
                // constructor.
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $ex on request")
            }
            Either.Left(
                NetworkFailure.NoConnection(
                    exception = ex,
                ),
            )
        } catch (ex: HttpException) {
            // An OkHttp body can be read only once, so it is kept in body for both parsing and the
            // failure's errorBody.
            val body = ex.response()?.errorBody()?.string()
            val error = body?.let { errorResponse(it) }
            val errorsMap = error?.error
            // A missing response gives an empty header map, never null.
            val headers = ex.response()?.headers()?.toMap().orEmpty()
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = ex,
                    foundationError = errorsMap,
                    headers = headers,
                    payload = error?.payload,
                    errorBody = body,
                ),
            )
        }
        return when (result) {
            is Either.Left -> result
            is Either.Right -> {
                // A null at any step of value, payload or data gives a null subscription, which is
                // then cached and emitted as no subscription.
                val subscription = result.value?.payload?.data?.toDomain()
                writeCachedSubscription(subscription)
                subscriptionState.emit(subscription)
                Either.Right(subscription)
            }
        }
    }
}
