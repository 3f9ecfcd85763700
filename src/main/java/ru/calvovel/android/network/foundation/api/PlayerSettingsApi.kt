/*
 * Retrofit interface that reads and writes player settings on one shared users/me path, with GET
 * for reading and PUT for writing.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.player.PlayerSettingsDto
import ru.calvovel.android.network.foundation.models.player.PlayerSettingsRequestDataDto

interface PlayerSettingsApi {
    /**
     * artId defaults to null, and Retrofit leaves out a null query value, so art_id is sent only
     * when a caller passes it.
     */
    @GET("foundation/api/users/me/settings/player")
    suspend fun getPlayerSettings(@Query("art_id") artId: Long? = null): PlayerSettingsDto

    /**
     * HTTP error statuses do not throw here; the caller reads them from the returned Response.
     */
    @PUT("foundation/api/users/me/settings/player")
    suspend fun updatePlayerSettings(@Body playerSettingsRequestDataDto: PlayerSettingsRequestDataDto): Response<Unit>
}
