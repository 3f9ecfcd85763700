/*
 * Gson model of a podcast's episode count, completion flag, base, final and in-app prices, in-app
 * name, items left and written date.
 */
package ru.calvovel.android.network.response

import com.google.gson.annotations.SerializedName
import ru.calvovel.android.core.annotations.AllOpen

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep 0 or
 * null.
 */
@AllOpen
open class PodcastInfo(
    @SerializedName("cnt")
    val cntOfEpisodes: Int = 0,
    @SerializedName("podcast_complete")
    val podcastComplete: Int = 0,
    @SerializedName("base_price")
    val basePrice: Float = 0F,
    @SerializedName("final_price")
    val finalPrice: Float = 0F,
    @SerializedName("inapp_base_price")
    val inappBasePrice: Float = 0F,
    @SerializedName("inapp_price")
    val inappPrice: Float = 0F,
    @SerializedName("inapp_name")
    val inappName: String? = null,
    @SerializedName("left_to_buy")
    val leftToBuy: Int = 0,
    @SerializedName("date_written")
    val dateWritten: String? = null)
