/*
 * Gson model of one top-listed art: id, type number, title and the "my" value.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName

data class TopArtResponse (
    @SerializedName("id")
    val id: Long,
    @SerializedName("type")
    val atype: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("my")
    val my: Int
)
