/*
 * Retrofit suspend endpoints for homepage data. Each issues a GET to a URL the caller passes at
 * call time instead of a fixed path, and decodes the body into its own response model.
 */
package ru.calvovel.android.network.foundation.homepage

import retrofit2.http.GET
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.homepage.DynamicSliderTabResponse
import ru.calvovel.android.network.foundation.models.recommendations.QueriesForSearchedTodayResponse

/**
 * Api for homepages-page
 */
interface DashboardApi {

    @GET
    suspend fun getDashboardBlocks(
        @Url url: String
    ): DashboardResponse

    @GET
    suspend fun getSimpleGenresList(
        @Url url: String
    ): SimpleGenreListResponse

    @GET
    suspend fun getSimpleTagsList(
        @Url url: String
    ): SimpleTagListResponse

    @GET
    suspend fun getSections(
        @Url url: String
    ): SectionsResponse

    @GET
    suspend fun getDynamicSliderTab(@Url url: String): DynamicSliderTabResponse

    @GET
    suspend fun getQueriesForSearchedTodayBlock(@Url url: String): QueriesForSearchedTodayResponse

    @GET
    suspend fun getUrlForSection(@Url url: String): UrlDataResponse
}
