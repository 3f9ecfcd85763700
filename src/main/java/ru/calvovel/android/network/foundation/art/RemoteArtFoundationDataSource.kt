/*
 * Abstracts remote art fetching and offers each list query both as a suspend function and as a
 * Retrofit Call, which callers can execute or enqueue themselves.
 */
package ru.calvovel.android.network.foundation.art

import retrofit2.Call
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.SingleArtResponse

interface RemoteArtFoundationDataSource {
    suspend fun getArtsByUrl(url: String, version: Int): ArtResponse
    fun getArtsByUrlCallable(url: String, version: Int): Call<ArtResponse>
    suspend fun getUserArts(
        limit: Long?,
        updatedSince: String? = null,
        includeArchive: Boolean,
        includeBiblio: Boolean,
    ): ArtResponse

    fun getUserArtsCallable(
        limit: Long? = null,
        updatedSince: String? = null,
        includeArchive: Boolean,
        includeBiblio: Boolean,
    ): Call<ArtResponse>

    /**
     * The return type is nullable, unlike the list queries, so callers must handle an art that
     * comes back missing.
     */
    suspend fun getArtByUrl(url: String): SingleArtResponse?
}
