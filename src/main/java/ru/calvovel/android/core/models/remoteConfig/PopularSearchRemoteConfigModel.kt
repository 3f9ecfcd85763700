/*
 * Gson maps a popular-search entry's id, type and text JSON keys to nullable strings.
 */
package ru.calvovel.android.core.models.remoteConfig

import com.google.gson.annotations.SerializedName

data class PopularSearchRemoteConfigModel(
    @SerializedName("id")
    val id: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("text")
    val text: String?
)
