/*
 * Fetches the user's book list from the remote API page by page and returns it as an Either,
 * turning Retrofit's callback into a suspend call. The first page sends the stored
 * incremental-load timestamp from DataStore as a filter unless that timestamp is empty or the
 * epoch default. Later pages follow the server's nextPage path and add the filter again only if
 * the first page used one. Each success stores the next page and pairs the body with the server's
 * response time. clear resets the stored timestamp and the paging, and setLastReloadTime saves a
 * new timestamp in the background.
 */
package ru.calvovel.android.ralvifen.repository.mybooks

import android.net.Uri

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.first

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import ru.calvovel.android.ralvifen.datasource.BookDataSourceFailure
import ru.calvovel.android.ralvifen.datasource.FoundationRemoteDataSource
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.addUriParameter
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.repository.DataStoreRepository

private const val ONLY_UPDATED_SINCE_KEY = "only_updated_since"

class MyBooksRemoteDataSource(
    private val myBooksApi: MyBooksApi,
    private val currentTimeProvider: CurrentTimeProvider,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val dataStoreRepository: DataStoreRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : FoundationRemoteDataSource<FoundationAndCatalitMyBookResponse> {

    /**
     * A null value makes the next getBooks call start from the first page. It is replaced by each
     * successful response's pagination.
     */
    private var nextPage: String? = null

    override fun getNextPage(): String? = nextPage

    override fun setNextPage(nextPage: String?) {
        this.nextPage = nextPage
    }

    /**
     * Holds the filter value chosen for the first page, which decides whether later page URLs
     * carry the parameter.
     */
    private var updatedSince: String? = null

    /**
     * Used only by setLastReloadTime, so the DataStore write runs on the IO dispatcher without
     * suspending the caller.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.io())

    /**
     * Falls back to DEFAULT_UPDATED_TIME when no timestamp has been stored yet.
     */
    suspend fun getUpdatedTime(): String = dataStoreRepository.dataStorePreferencesFlow.first().timeForIncrementLoad
        ?: DEFAULT_UPDATED_TIME

    /**
     * The size argument is ignored, so more pages exist exactly while the last response supplied a
     * nextPage.
     */
    override fun hasMore(size: Int): Boolean = nextPage != null

    override suspend fun getBooks(limit: Long):
            Either<BookDataSourceFailure, FoundationAndCatalitMyBookResponse> {

        val response = makeCall {
            val updatedTime = getUpdatedTime()
            // An empty or epoch timestamp means there was no earlier load. For example,
            // "1970-01-01T00:00:00+00:00" gives a null since, so the full list is requested.
            val since = if ((updatedTime.isNotEmpty())
                && (updatedTime != DEFAULT_UPDATED_TIME)
            ) {
                updatedTime
            } else {
                null
            }

            if (nextPage == null) {
                updatedSince = since
                return@makeCall myBooksApi.getArts(limit, updatedSince)
            } else {
                // nextPage is a path appended to "foundation". It is parsed as a Uri so that a
                // query parameter can be added.
                val url = Uri.parse("foundation${nextPage}")
                return@makeCall when {
                    // The filter is added only if both the current and the first-page values are
                    // non-null. If the first page was a full load, its later pages stay unfiltered
                    // even when a timestamp has been stored since then.
                    since != null && updatedSince != null ->
                        url.addUriParameter(ONLY_UPDATED_SINCE_KEY, since)
                    else -> url
                }.run {
                    myBooksApi.getMoreArtsByUrl(toString(), 2)
                }
            }
        }

        return when (response) {
            is Either.Right -> {
                // A null nextPage here ends paging, because hasMore then returns false.
                nextPage = response.value.artListResponse.payload.pagination.nextPage
                Either.Right(response.value)
            }

            is Either.Left -> {
                Either.Left(
                    BookDataSourceFailure(
                        if (response.value is NetworkFailure.NoConnection) 200002 else 200001,
                        null
                    )
                )
            }
        }
    }

    override fun clear() {
        // Blocks the calling thread until the DataStore write finishes, so the reset is saved
        // before clear returns.
        runBlocking {
            // reset timestamp in Preferences DataStore
            dataStoreRepository.dataStorePreferences.updateData { prefs ->
                prefs.toBuilder().setTimeForIncrementLoad(DEFAULT_UPDATED_TIME).build()
            }
        }
        nextPage = null
    }

    // Runs the request and maps network and HTTP errors to NetworkFailure
    private suspend fun makeCall(
        call: suspend () -> Call<ArtResponse>
    ): Either<NetworkFailure, FoundationAndCatalitMyBookResponse> {
        // Cancelling the continuation with an exception makes the suspend call throw it, and the
        // catches below map it. Exceptions from call(), such as those from reading DataStore,
        // reach the same catches. Other exception types propagate.
        return try {
            val request = call()
            Either.Right(
                suspendCancellableCoroutine { continuation ->
                    request.enqueue(object : Callback<ArtResponse> {
                        override fun onResponse(call: Call<ArtResponse>, response: Response<ArtResponse>) {
                            if (!response.isSuccessful) {
                                // A non-2xx status becomes an HttpException, which is mapped to
                                // HttpFailure below.
                                continuation.cancel(HttpException(response))
                            } else {
                                val artListResponse = response.body()
                                if (artListResponse != null) {
                                    continuation.safeResume(FoundationAndCatalitMyBookResponse(
                                        artListResponse = artListResponse,
                                        date = response.headers()[RESPONSE_TIME_HEADER_KEY] ?: run {
                                            firebaseCrashlytics.apply {
                                                setCustomKey(KEY_NON_FATAL_PRIORITY, VALUE_ERROR)
                                                recordException(IllegalStateException("There is no header "))
                                            }
                                            // if time header is null we use local time
                                            val cal: Calendar = Calendar.getInstance()
                                            cal.timeInMillis = currentTimeProvider.getCurrentTimeWithOffset()
                                            // Locale.US and UTC keep the text independent of the
                                            // device's locale and time zone.
                                            val format = SimpleDateFormat(RESPONSE_TIME_FORMAT, Locale.US)
                                            format.timeZone = TimeZone.getTimeZone("UTC")
                                            format.format(cal.time)
                                        }
                                    ))
                                } else {
                                    // A successful response with no body is reported as an
                                    // IOException, so it surfaces as NoConnection.
                                    continuation.cancel(IOException())
                                }
                            }
                        }

                        override fun onFailure(call: Call<ArtResponse>, throwable: Throwable) {
                            // Transport errors are rethrown at the suspend point, and only an
                            // IOException among them becomes NoConnection.
                            continuation.cancel(throwable)
                        }
                    })
                }
            )
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Keeps the parsed error message from the error body, if one exists, and the response
            // headers, or an empty map when there is no response.
            Either.Left(
                NetworkFailure.HttpFailure(
                    e,
                    e.response()?.errorBody()?.errorResponse()?.error,
                    e.response()?.headers()?.toMap() ?: mapOf()
                )
            )
        }
    }

    /**
     * Returns before the write completes, so an immediate getUpdatedTime may still read the old
     * value.
     */
    fun setLastReloadTime(time: String) {
        scope.launch {
            dataStoreRepository.dataStorePreferences.updateData { prefs ->
                prefs.toBuilder().setTimeForIncrementLoad(time).build()
            }
        }
    }

    companion object {
        /**
         * Stored by clear, and treated by getBooks as meaning that no incremental filter is sent.
         */
        private const val DEFAULT_UPDATED_TIME = "1970-01-01T00:00:00+00:00"
        private const val RESPONSE_TIME_HEADER_KEY = "response-server-datetime"
        private const val RESPONSE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        private const val KEY_NON_FATAL_PRIORITY = "non_fatal_priority"
        private const val VALUE_ERROR = "error"
    }
}
