/*
 * Gson model of one genre's id, name and its top20arts list of TopArtResponse entries.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

data class GenreTopArtsResponse(
    @SerializedName("genre")
    val genreId: Long,
    @SerializedName("genre_name")
    val genreName: String,
    @SerializedName("top20arts")
    val arts: List<TopArtResponse>
)
