/*
 * Retrofit API with a single suspend GET for the homepage.
 */
package ru.calvovel.android.network.foundation.homepage

import retrofit2.http.GET
import ru.calvovel.android.network.foundation.models.homepage.HomepageResponse

interface HomepageApi {

    @GET(HOMEPAGE_URL)
    suspend fun getHomepage(): HomepageResponse

    companion object {
        /**
         * This relative path has no leading slash, so Retrofit appends it to the base URL's path.
         */
        const val HOMEPAGE_URL = "foundation/api/homepage"
    }
}
