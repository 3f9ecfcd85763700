/*
 * Retrofit endpoints for the signed-in user's followings: paged lists of followed arts and
 * persons, marking their updates as viewed, and following or unfollowing series, arts and persons.
 * The list calls share one shape: a page size, an optional "after" cursor, an "o" value and an
 * optional filter list. Each of these calls decodes its DTO directly, so a non-2xx status throws.
 * Every other call returns Response<Unit>, so the caller must check the status code itself.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.follows.FollowedArtsResponseDto
import ru.calvovel.android.network.foundation.models.follows.FollowedPersonsResponseDto
import ru.calvovel.android.network.foundation.models.follows.FollowingsContentIdsToMarkViewedDto
import ru.calvovel.android.network.foundation.models.follows.FollowingsPersonIdsToMarkViewedDto
import ru.calvovel.android.network.foundation.models.follows.FollowingsSeriesIdsToMarkViewedDto
import retrofit2.http.Body

interface FollowApi {

    /**
     * Null arguments drop their query parameter, so the first page is fetched without "after". A
     * list is sent as one repeated parameter per element, e.g.
     * following_art_groups=a&following_art_groups=b.
     */
    @GET("foundation/api/users/me/following/arts")
    suspend fun getFollowedArts(
        @Query("limit") limit: Int,
        @Query("after") after: String? = null,
        @Query("o") o: String,
        @Query("following_art_groups") type: List<String>?,
    ): FollowedArtsResponseDto

    @PATCH("foundation/api/users/me/following/arts/viewed")
    suspend fun markArtUpdateAsViewed(
        @Body artIds: FollowingsContentIdsToMarkViewedDto
    ): Response<Unit>

    @PATCH("foundation/api/users/me/following/series/viewed")
    suspend fun markSeriesUpdateAsViewed(
        @Body seriesIds: FollowingsSeriesIdsToMarkViewedDto
    ): Response<Unit>

    /**
     * Unfollowing an art goes through the users/me/following path. Unfollowing a person instead
     * uses the persons/{id}/subscribe path.
     */
    @DELETE("foundation/api/users/me/following/arts/{art_id}")
    suspend fun unfollowArtUpdate(
        @Path("art_id") artId: Long
    ): Response<Unit>

    /**
     * The sequenceId argument fills the series_id placeholder. This PUT and the DELETE below act
     * on the same subscribe path.
     */
    @PUT("foundation/api/series/{series_id}/subscribe")
    suspend fun followToSequence(
        @Path("series_id") sequenceId: Long
    ): Response<Unit>

    @DELETE("foundation/api/series/{series_id}/subscribe")
    suspend fun unfollowFromSequence(
        @Path("series_id") sequenceId: Long
    ): Response<Unit>

    /**
     * Same parameters as getFollowedArts, but on the content path, with the filter sent as
     * followed_types. Both decode into FollowedArtsResponseDto.
     */
    @GET("foundation/api/users/me/following/content/arts")
    suspend fun getFollowedArtsNew(
        @Query("limit") limit: Int,
        @Query("after") after: String? = null,
        @Query("o") o: String,
        @Query("followed_types") type: List<String>?,
    ): FollowedArtsResponseDto

    @GET("foundation/api/users/me/authors")
    suspend fun getFollowedPersons(
        @Query("limit") limit: Int,
        @Query("after") after: String? = null,
        @Query("o") o: String,
        @Query("roles") roles: List<String>?,
    ): FollowedPersonsResponseDto

    @DELETE("foundation/api/persons/{person_id}/subscribe")
    suspend fun unfollowPersonUpdate(
        @Path("person_id") personId: Long
    ): Response<Unit>

    @PATCH("foundation/api/users/me/following/persons/viewed")
    suspend fun markPersonUpdateAsViewed(
        @Body personsIds: FollowingsPersonIdsToMarkViewedDto
    ): Response<Unit>
}
