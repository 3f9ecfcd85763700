/*
 * Fetches art records from two network APIs and drops any whose art type is not in a supported
 * set. Audio serial types count as supported only while the feature flag use case returns true.
 * Suspend methods filter the decoded response directly. Call-returning methods wrap the Retrofit
 * call in an inner proxy that applies the same filtering to successful, non-empty bodies. The flag
 * is read again on every request, so a change takes effect on the next response.
 */
package ru.calvovel.android.network.foundation.art

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.calvovel.android.audioserial.usecase.IsAudioSerialEnabledUseCase
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.SingleArtResponse
import ru.calvovel.android.network.foundation.models.books.ART_SUPPORTED_TYPES
import ru.calvovel.android.network.foundation.models.books.ART_SUPPORTED_TYPES_WITHOUT_AUDIO_SERIAL

internal class RemoteArtFoundationDataSourceImpl(
    private val foundationRequestApi: FoundationRequestApi,
    private val myBooksApi: MyBooksApi,
    private val isAudioSerialEnabledUseCase: IsAudioSerialEnabledUseCase,
) : RemoteArtFoundationDataSource {
    override suspend fun getArtByUrl(url: String): SingleArtResponse? {
        val response = foundationRequestApi.getArt(url)
        val supportedTypes =
            if (isAudioSerialEnabledUseCase.invoke()) {
                ART_SUPPORTED_TYPES
            } else {
                ART_SUPPORTED_TYPES_WITHOUT_AUDIO_SERIAL
            }
        // An unsupported type yields null rather than an exception, and the flag is read once for
        // this single record.
        return if (supportedTypes.contains(response.payload.data.artType)) response else null
    }

    override suspend fun getArtsByUrl(
        url: String,
        version: Int,
    ): ArtResponse {
        return foundationRequestApi.getArts(
            url,
            version,
        ).filterSupportedArts()
    }

    override fun getArtsByUrlCallable(
        url: String,
        version: Int,
    ): Call<ArtResponse> {
        return ProxyCallWithFilter(
            myBooksApi.getMoreArtsByUrl(url, version),
        )
    }

    override suspend fun getUserArts(
        limit: Long?,
        updatedSince: String?,
        includeArchive: Boolean,
        includeBiblio: Boolean,
    ): ArtResponse {
        return myBooksApi.getArtsSuspended(
            limit,
            updatedSince,
            includeArchive,
            includeBiblio,
        ).filterSupportedArts()
    }

    override fun getUserArtsCallable(
        limit: Long?,
        updatedSince: String?,
        includeArchive: Boolean,
        includeBiblio: Boolean,
    ): Call<ArtResponse> =
        ProxyCallWithFilter(
            myBooksApi.getArts(
                limit,
                updatedSince,
                includeArchive,
                includeBiblio,
            ),
        )

    // Keeps only arts whose type is supported, audio serials depending on the feature flag
    private fun ArtResponse.filterSupportedArts(): ArtResponse {
        // Only payload.data shrinks: items whose artType is missing from the chosen set are
        // dropped, and every other field of the response and payload is carried over by copy.
        return copy(
            payload =
                payload.copy(
                    data =
                        payload.data.filter {
                            // The flag is invoked once per item, so a flag change during filtering
                            // could split one list between the two sets.
                            if (isAudioSerialEnabledUseCase.invoke()) {
                                ART_SUPPORTED_TYPES.contains(it.artType)
                            } else {
                                ART_SUPPORTED_TYPES_WITHOUT_AUDIO_SERIAL.contains(it.artType)
                            }
                        },
                ),
        )
    }

    /**
     * Every Call method except execute, enqueue and clone forwards to the wrapped call, so
     * execution and cancellation state stay shared with it.
     */
    private inner class ProxyCallWithFilter(val call: Call<ArtResponse>) : Call<ArtResponse> {
        override fun clone(): Call<ArtResponse> {
            // Wrapping the clone keeps filtering on the copy, and Retrofit needs a fresh call to
            // retry.
            return ProxyCallWithFilter(call.clone())
        }

        override fun execute(): Response<ArtResponse> {
            val response = call.execute()
            val body = response.body()
            // Failed responses and empty bodies pass through unchanged, so callers still see the
            // error code and error body.
            return if (response.isSuccessful && body != null) {
                // Reusing response.raw() keeps the original status and headers around the filtered
                // body.
                Response.success(body.filterSupportedArts(), response.raw())
            } else {
                response
            }
        }

        override fun enqueue(callback: Callback<ArtResponse>) {
            call.enqueue(
                object : Callback<ArtResponse> {
                    override fun onResponse(
                        call: Call<ArtResponse>,
                        response: Response<ArtResponse>,
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            if (body != null) {
                                // Filtering runs on whichever thread the wrapped call delivers the
                                // callback on.
                                callback.onResponse(
                                    call,
                                    Response.success(body.filterSupportedArts(), response.raw()),
                                )
                            } else {
                                callback.onResponse(call, response)
                            }
                        } else {
                            callback.onResponse(call, response)
                        }
                    }

                    override fun onFailure(
                        call: Call<ArtResponse>,
                        t: Throwable,
                    ) {
                        // Network and conversion failures are forwarded unchanged.
                        callback.onFailure(call, t)
                    }
                },
            )
        }

        override fun isExecuted(): Boolean {
            return call.isExecuted
        }

        override fun cancel() {
            call.cancel()
        }

        override fun isCanceled(): Boolean {
            return call.isCanceled
        }

        override fun request(): Request? {
            return call.request()
        }

        override fun timeout(): Timeout? {
            return call.timeout()
        }
    }
}
