/*
 * A Gson model that holds only the numeric id taken from the JSON id field.
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

class MatchedArt(
    @SerializedName("id")
    val id: Long
)
