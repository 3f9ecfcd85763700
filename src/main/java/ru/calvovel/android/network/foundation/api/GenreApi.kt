/*
 * Retrofit endpoints that read genres, either by art group or by id. A caller can also pass any
 * URL to getGenreByUrl. The companion builds a relative subgenre path from a parameter map.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.core.utils.requiredParamsToQuery
import ru.calvovel.android.network.foundation.models.genre.GenreListFoundationResponse

interface GenreApi {

    @GET("foundation/api/genres")
    suspend fun getGenresList(
        @Query("art_group") aType: Int,
    ) : GenreListFoundationResponse

    @GET("foundation/api/genres/{genre_id}")
    suspend fun getGenreById(
        @Path("genre_id") genreId: Long
    ) : GenreListFoundationResponse

    @GET
    suspend fun getGenreByUrl(@Url gereUrl : String) : GenreListFoundationResponse

    companion object {
        /**
         * Builds "/api/genres/{id}/subgenres" and adds the query made from requiredParams once the
         * "o" key is removed. For genreId 7 and the map {"o": [...], "a": ["x"]}, only "a" goes to
         * requiredParamsToQuery.
         */
        fun getSubgenreUrl(
            genreId: Long,
            requiredParams: Map<String, List<String>>,
        ): String {
            // The sort order parameter is not passed on to subgenres
            val params = requiredParams.minus("o")
            val subgenreParams = requiredParamsToQuery(params)

            val subgenreUrl = "/api/genres/${genreId}/subgenres"

            // A null result from requiredParamsToQuery yields the bare path, with no trailing "?".
            if (subgenreParams != null) {
                return "$subgenreUrl?$subgenreParams"
            }

            return subgenreUrl
        }
    }
}
