/*
 * Loads the current user's stories and reports a story as viewed or clicked by its Int id; the
 * report calls return Response<Unit>, so only the HTTP status matters.
 */
package ru.calvovel.android.network.foundation.api

import kotlin.Unit
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvovel.android.network.foundation.models.story.StoryResponse

interface StoryApi {

    @GET("foundation/api/users/me/stories")
    suspend fun getStories(): StoryResponse?

    @PUT("foundation/api/users/me/stories/{story_id}/viewed")
    suspend fun sendViewedStory(@Path("story_id") storyId: Int): Response<Unit>?

    @PUT("foundation/api/users/me/stories/{story_id}/clicked")
    suspend fun sendClickedStory(@Path("story_id") storyId: Int): Response<Unit>?

}
