/*
 * Loads the user's books page by page from a remote art service and turns Retrofit callback calls
 * into suspending results. getBooks reads the stored incremental-load time from the proto data
 * store, builds either a first-page call filtered by that time or a call to the saved next-page
 * URL, waits for the callback, and stores the next page from the response. Network and HTTP errors
 * become a BookDataSourceFailure with a numeric code. The paging fields are mutable state shared
 * across calls, and clear resets both them and the stored time so the next load starts from the
 * first page.
 */
package ru.calvovel.android.mybooks.data

import android.net.Uri
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.java.KoinJavaComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.addUriParameter
import ru.calvovel.android.datasource.ProtoDataStore
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.art.RemoteArtFoundationDataSource
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse

class MyBooksRemoteDataSource(
    private val remoteArtFoundationDataSource: RemoteArtFoundationDataSource,
    private val currentTimeProvider: CurrentTimeProvider,
    private val protoDataStore: ProtoDataStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Runs the data store write in setLastReloadTime so the caller does not have to suspend.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())
    /**
     * Path of the next page taken from the last response; while null, getBooks requests the first
     * page and hasMore returns false.
     */
    var nextPage: String? = null
    /**
     * The since filter used for the first page of the current run; later pages add
     * only_updated_since only when this was non-null.
     */
    private var updatedSince: String? = null

    /**
     * The epoch string stands for "never loaded"; loadArts turns it into no filter at all.
     */
    suspend fun getUpdatedTime(): String =
        protoDataStore.dataStorePreferencesFlow.first().timeForIncrementLoad ?: "1970-01-01T00:00:00+00:00"

    /**
     * Resets the stored time to epoch and drops nextPage, so the next getBooks does a full
     * first-page load with no filter.
     */
    suspend fun clear() {
        protoDataStore.dataStorePreferences.updateData {
            it.toBuilder()
                .setTimeForIncrementLoad("1970-01-01T00:00:00+00:00")
                .build()
        }
        nextPage = null
    }

    suspend fun getBooks(
        limit: Long
    ) = executeCall {
        loadArts(limit, getUpdatedTime())
    }.map { t ->
        nextPage = t.artListResponse.payload.pagination.nextPage
        t
    }

    fun hasMore() = nextPage != null

    /**
     * The write is launched and not awaited, so a getUpdatedTime call made right after may still
     * read the old value.
     */
    fun setLastReloadTime(time: String) {
        scope.launch {
            protoDataStore.dataStorePreferences.updateData {
                it.toBuilder()
                    .setTimeForIncrementLoad(time)
                    .build()
            }
        }
    }

    /**
     * Builds a timestamp from the provider's offset-adjusted time, formatted in UTC; it is used
     * only when the server time header is missing.
     */
    private fun localDateFallback(): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeProvider.currentTimeWithOffset
        val sdf = SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US)
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(calendar.time)
    }

    private fun loadArts(limit: Long, since: String): Call<ArtResponse> {
        // An empty string and the epoch value both become null, which means no since filter.
        var updatedSince = since.takeIf { it.isNotEmpty() }?.takeIf { it != "1970-01-01T00:00:00+00:00" }
        val page = nextPage
        if (page == null) {
            this.updatedSince = updatedSince
            return remoteArtFoundationDataSource.getUserArtsCallable(limit, this.updatedSince, true, true)
        }
        // nextPage holds a path that is appended to "foundation" and parsed as a URI.
        var updatedSinceUri = Uri.parse("foundation" + page)
        if (updatedSince != null && this.updatedSince != null) {
            updatedSinceUri = updatedSinceUri.addUriParameter("only_updated_since", updatedSince)
        }
        // The local variable is reused to hold the full next-page URL.
        updatedSince = updatedSinceUri.toString()
        return remoteArtFoundationDataSource.getArtsByUrlCallable(
            updatedSince,
            READ_TIMEOUT
        )
    }

    private suspend inline fun executeCall(getCall: () -> Call<ArtResponse>): Either<BookDataSourceFailure, FoundationAndCatalitMyBookResponse> {
        val result: Either<NetworkFailure, FoundationAndCatalitMyBookResponse> = try {
            val call = getCall.invoke()
            // onFailure and bad responses cancel the continuation with a cause, which is thrown at
            // this suspension point, so the IOException and HttpException handlers below receive
            // it.
            val resultResponse = suspendCancellableCoroutine<FoundationAndCatalitMyBookResponse>{
                cancellableContinuation ->
                call.enqueue(object : Callback<ArtResponse> {
                    override fun onFailure(call: Call<ArtResponse>, t: Throwable) {
                        cancellableContinuation.cancel(t)
                    }

                    override fun onResponse(call: Call<ArtResponse>, response: Response<ArtResponse>) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                // Pairs the body with the server time from the header so callers
                                // can save it as the next reload time.
                                val serverTime = response.headers().get(RESPONSE_HEADER_SERVER_DATE_TIME) ?: localDateFallback()
                                val newResponse = FoundationAndCatalitMyBookResponse(body, serverTime)
                                cancellableContinuation.safeResume(newResponse)
                            } else {
                                // A successful response with no body is treated as a connection
                                // error.
                                cancellableContinuation.cancel(IOException())
                            }
                        } else {
                            cancellableContinuation.cancel(HttpException(response))
                        }
                    }
                })
            }
            Either.Right(resultResponse)
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it is logged and then still
            // reported as NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (httpException: HttpException) {
            // The error body is read once, and that string is both parsed into a foundation error
            // and kept as raw text.
            val errorBody = httpException.response()?.errorBody()?.string()
            val foundationError = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    httpException = httpException,
                    foundationError = foundationError?.error,
                    headers = httpException.response()?.headers()?.toMap() ?: emptyMap(),
                    payload = foundationError?.payload,
                    errorBody = errorBody
                )
            )
        }

        // The message comes from the failure's exception and may be null.
        return result.mapLeft { networkFailure ->
            BookDataSourceFailure(
                code = when (networkFailure) {
                    // network error code
                    is NetworkFailure.NoConnection -> 200002
                    // undefined error code
                    else -> 200001
                },
                message = networkFailure.exception?.message
            )
        }
    }

    companion object {
        private const val DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        private const val RESPONSE_HEADER_SERVER_DATE_TIME = "response-server-datetime"
        /**
         * Passed only to the next-page call; the first-page call does not take it.
         */
        private const val READ_TIMEOUT = 2
    }
}
