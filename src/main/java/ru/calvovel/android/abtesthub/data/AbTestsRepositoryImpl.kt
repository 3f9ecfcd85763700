/*
 * Fetches A/B test assignments from a backend API and keeps the Varioqube flags as a JSON header
 * string, both in memory and in preferences. The varioqubeDataHeader field is loaded from
 * preferences at construction, so a header saved on an earlier run is available before any
 * request. requestBackendVarioqubeAbTests replaces that field and the stored values after a
 * successful response. Both API calls go through safeNetworkRequest, which turns connection and
 * HTTP errors into an Either.Left value instead of throwing.
 */
package ru.calvovel.android.abtesthub.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.abtesthub.domain.AbTestsRepository
import ru.calvovel.android.analytic.manager.provider.VarioQubeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AbTestsApi
import ru.calvovel.android.network.foundation.models.abtests.FlagDataNetwork
import ru.calvovel.android.network.foundation.models.user.UserAbTest
import ru.calvovel.android.network.foundation.utils.JsonsSerializationHolders
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

internal class AbTestsRepositoryImpl(
    private val abTestsApi: AbTestsApi,
    private val preferences: BaseLTPreferences,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    jsonsSerializationHolders: JsonsSerializationHolders,
    private val varioQubeProvider: VarioQubeProvider,
) : AbTestsRepository {

    private val json: Json = jsonsSerializationHolders.networkJson

    private var varioqubeDataHeader: String? = preferences.getString(KEY_VARIOQUBE_DATA_HEADER, null)

    override fun getVarioqubeCachedAbTestHeaderData(): String? {
        return varioqubeDataHeader
    }

    override suspend fun requestBackendVarioqubeAbTests() {
        withContext(coroutineDispatcherProvider.io()) {
            val varioqubeId = preferences.getString(KEY_VARIOQUBE_ID, null)
            // An empty id from the provider is sent as null rather than as an empty string.
            val varioQubeId = varioQubeProvider.varioQubId().takeIf { it.isNotEmpty() }
            // On a failed request the chain below finds no data, so the cached header, id and test
            // ids keep their old values.
            val networkResult = safeNetworkRequest { abTestsApi.requestVarioqubeAbTests(varioqubeId, varioQubeId).payload }
            networkResult.rightOrNull()?.data?.let { data ->
                data.userId?.let { newId: String ->
                    if (newId != varioqubeId) {
                        preferences.putString(KEY_VARIOQUBE_ID, newId)
                    }

                    val header = json.encodeToString(
                        json.serializersModule.serializer<List<FlagDataNetwork>>(),
                        data.flags
                    )
                    val ids = json.encodeToString(
                        json.serializersModule.serializer<List<Int>>(),
                        data.testIds
                    )
                    // The in-memory header is set before the preference writes, so
                    // getVarioqubeCachedAbTestHeaderData sees the new value at once. The test ids
                    // are stored but not read by this class.
                    varioqubeDataHeader = header
                    preferences.putString(KEY_VARIOQUBE_DATA_HEADER, header)
                    preferences.putString(KEY_VARIOQUBE_TEST_IDS, ids)
                }
            }
        }
    }

    /**
     * Unlike the Varioqube request, this call does not switch to the io dispatcher, so it runs on
     * the caller's dispatcher.
     */
    override suspend fun requestHubAbTests(): Either<NetworkFailure, List<UserAbTest>> {
        val response = safeNetworkRequest {
            abTestsApi.requestHubAbTests().payload.data
        }
        return response
    }

    // Wraps a network call: HTTP errors and connection errors become Either.Left
    private inline fun <T> safeNetworkRequest(request: () -> T): Either<NetworkFailure, T> {
        return try {
            Either.Right(request())
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is logged as a
            // warning and still reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read into a string once and reused for both the parsed error and
            // the raw body.
            val errorBody = e.response()?.errorBody()?.string()
            val errorResponse = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    errorResponse?.error,
                    e.response()?.headers()?.toMap() ?: emptyMap(),
                    errorResponse?.payload,
                    errorBody
                )
            )
        }
    }

    private companion object {
        const val KEY_VARIOQUBE_ID = "ru.calvovel.android.backend_varioqube_id"
        const val KEY_VARIOQUBE_TEST_IDS = "ru.calvovel.android.backend_varioqube_test_ids"
        const val KEY_VARIOQUBE_DATA_HEADER = "ru.calvovel.android.backend_varioqube_data_header"
    }
}
