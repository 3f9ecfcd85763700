/*
 * Declares Retrofit calls for art lists, filters, editorial collections and single arts. Apart
 * from the editorial detail call, each method takes the whole request URL through @Url, so callers
 * build the path and query string themselves. Three of these calls also send an Accept-Version
 * header taken from the caller's version argument.
 */
package ru.calvovel.android.network.foundation.art

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.models.art.SingleArtResponse
import ru.calvovel.android.network.foundation.models.editorial.EditorialDetailResponse
import ru.calvovel.android.network.foundation.models.editorial.EditorialResponse
import ru.calvovel.android.network.foundation.models.facets.CommonArtResponse

interface FoundationRequestApi {

    @GET("foundation/api/collections/{id}")
    suspend fun getEditorialDetail(@Path("id") idOrSlug: String): EditorialDetailResponse

    @GET
    suspend fun getArts(@Url url: String, @Header("Accept-Version") version: Int): ArtResponse

    @GET
    suspend fun getFilters(
        @Url url: String, @Header("Accept-Version") version: Int
    ): CommonArtResponse

    @GET
    suspend fun getEditorialCollection(
        @Url url: String, @Header("Accept-Version") version: Int
    ): EditorialResponse

    @GET
    suspend fun getArt(@Url url: String): SingleArtResponse

    companion object {
        const val FOUNDATION_PART_PATH = "foundation"
        const val FACET_PATH = "/facets"
    }

}
