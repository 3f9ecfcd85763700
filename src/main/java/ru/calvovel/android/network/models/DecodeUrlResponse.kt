/*
 * Gson-mapped holder for a decoded URL's type, token and numeric id.
 */
package ru.calvovel.android.network.models

import com.google.gson.annotations.SerializedName

data class DecodeUrlResponse(
    @SerializedName("type") val type: String,
    @SerializedName("token") val token: String,
    @SerializedName("id") val id: Long)
