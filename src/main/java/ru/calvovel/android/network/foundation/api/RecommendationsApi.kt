/*
 * Drives the onboarding survey: genres are fetched first, and their ids select which arts to
 * offer. The user's answers are saved with PUT and read back with GET on the same path. A separate
 * call excludes one art from recommendations.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.recommendations.ArtOptionsResponse
import ru.calvovel.android.network.foundation.models.recommendations.GenreOptionsResponse
import ru.calvovel.android.network.foundation.models.recommendations.SurveyResultsResponse
import ru.calvovel.android.network.foundation.models.recommendations.SurveyUserAnswersDto

interface RecommendationsApi {
    /**
     * Sends Accept-Version 2 unless the caller passes another value.
     */
    @GET("foundation/api/onboarding/genres")
    suspend fun getGenresForSurvey(
        @Header("Accept-Version") version: Int = 2
    ): GenreOptionsResponse

    /**
     * Retrofit sends each id as a separate genres_ids parameter, and an empty list adds none.
     */
    @GET("foundation/api/onboarding/arts")
    suspend fun getArtsForSurvey(
        @Query("genres_ids") genreIds: List<Long>
    ): ArtOptionsResponse

    @PUT("foundation/api/users/me/onboarding")
    suspend fun sendSurveyResults(
        @Body results: SurveyUserAnswersDto
    ): Response<Unit>

    @GET("foundation/api/users/me/onboarding")
    suspend fun getSurveyResults(): SurveyResultsResponse

    @POST("foundation/api/users/me/arts/recommendations/exclusions/{art_id}")
    suspend fun excludeRecommendationArt(
        @Path("art_id") artId: Int
    ): Response<Unit>
}
