/*
 * Holds rate dialog settings that Gson maps from snake_case JSON keys through SerializedName, for
 * example days_to_show into daysToShow.
 */
package ru.calvovel.android.remoteconfig.domain.models

import com.google.gson.annotations.SerializedName

data class RateDialogConfig(
    @SerializedName("active") val active: Boolean,
    @SerializedName("days_to_show") val daysToShow: Int,
    @SerializedName("times_to_show") val timesToShow: Int,
    @SerializedName("force") val force: Boolean,
)
