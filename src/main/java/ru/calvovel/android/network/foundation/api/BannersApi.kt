/*
 * Loads banners from a full URL built by the caller, with a device_type query, and exposes an
 * advertising path-segment constant.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.banner.BannersResponse

interface BannersApi {

    companion object {
        const val ADVERTISING_PART_PATH = "advertising"
    }

    @GET
    suspend fun getBanners(
        @Url fullContentUrl: String,
        @Query("device_type") deviceType: String
    ): BannersResponse
}
