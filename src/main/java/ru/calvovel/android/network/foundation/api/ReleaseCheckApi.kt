/*
 * Declares one call that asks for the latest release date of several arts at once; Retrofit sends
 * each id in the list as its own art_ids query parameter.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.release.ReleaseDateResponse

interface ReleaseCheckApi {

    @GET("foundation/api/arts/latest-release-date")
    suspend fun getArtLastReleaseDate(
        @Query("art_ids") artIds: List<Long>
    ): ReleaseDateResponse

}
