/*
 * Declares tag calls: a list of tags by type, the arts under a tag, further pages of either by
 * full URL, and the info for one tag. The first-page calls take a required limit and an art_groups
 * code that defaults to the text-and-audio group.
 */
package ru.calvovel.android.network.foundation.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url
import ru.calvovel.android.network.foundation.models.ArtTypeFoundation
import ru.calvovel.android.network.foundation.models.tags.ArtsForTagFoundationResponse
import ru.calvovel.android.network.foundation.models.tags.TagInfoResponse
import ru.calvovel.android.network.foundation.models.tags.TagListFoundationResponse
import ru.calvovel.android.network.foundation.models.tags.TagTypeFoundation

interface TagApi {

    /**
     * genre_id defaults to null and is then dropped from the query; art_groups is the code of
     * ArtTypeFoundation.TEXT_AND_AUDIO unless the caller gives another.
     */
    @GET("foundation/api/tags/{type}")
    suspend fun getTagList(
        @Path("type") type: String,
        @Query("art_groups") aType: Int = ArtTypeFoundation.TEXT_AND_AUDIO.code,
        @Query("genre_id") genreId: Long? = null,
        @Query("limit") limit: Int
    ): TagListFoundationResponse

    /**
     * url replaces the base path, so a full next-page address can be passed as is.
     */
    @GET
    suspend fun getMoreTagListByUrl(@Url url: String): TagListFoundationResponse

    /**
     * o defaults to the toString form of TagTypeFoundation.POPULAR.
     */
    @GET("foundation/api/tags/{tag_id}/arts")
    suspend fun getArtsByTagId(
        @Path("tag_id") tagId: Long,
        @Query("art_groups") aType: Int = ArtTypeFoundation.TEXT_AND_AUDIO.code,
        @Query("o") type: String = TagTypeFoundation.POPULAR.toString(),
        @Query("limit") limit: Int
    ): ArtsForTagFoundationResponse

    @GET
    suspend fun getMoreArtsByUrl(@Url url: String): ArtsForTagFoundationResponse

    /**
     * The path placeholder allows an id or a slug, but this method passes only a Long id.
     */
    @GET("foundation/api/tags/{tag_id_or_slug}")
    suspend fun getTagInfo(
        @Path("tag_id_or_slug") tagId: Long
    ): TagInfoResponse

}
