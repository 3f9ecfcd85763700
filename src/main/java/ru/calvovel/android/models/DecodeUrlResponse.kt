/*
 * Gson-mapped reply carrying a type string, a token and a numeric id.
 */
package ru.calvovel.android.models

import com.google.gson.annotations.SerializedName

data class DecodeUrlResponse(
    @field:SerializedName("type") val type: String,
    @field:SerializedName("token") val token: String,
    @field:SerializedName("id") val id: Long,
)
