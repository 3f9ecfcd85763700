/*
 * Fetches an author, the author's series and the donation availability by an id or slug string,
 * plus a popular-authors list; each call returns a parsed model and throws on a non-2xx status.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.author.AuthorResponse
import ru.calvovel.android.network.foundation.models.author.AuthorShortListResponse
import ru.calvovel.android.network.foundation.models.author.donation.AuthorDonationResponse
import ru.calvovel.android.network.foundation.models.author.series.SeriesResponse

interface AuthorApi {
    /**
     * The id string goes into the path URL-encoded, so a slash or space in a slug is escaped
     * rather than splitting the path.
     */
    @GET("foundation/api/authors/{person_id_or_slug}")
    suspend fun getAuthor(
        @Path("person_id_or_slug") id: String
    ): AuthorResponse

    @GET("foundation/api/authors/{person_id_or_slug}/series")
    suspend fun getAuthorSeries(
        @Path("person_id_or_slug") id: String
    ): SeriesResponse

    @GET("foundation/api/authors/{person_id_or_slug}/donation")
    suspend fun getDonationAvailability(
        @Path("person_id_or_slug") id: String
    ): AuthorDonationResponse

    @GET("foundation/api/authors/popular")
    suspend fun getPopularAuthors(): AuthorShortListResponse

}
