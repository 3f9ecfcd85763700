/*
 * Gson model of the response: an id, a url and the nested post_params object; @Keep keeps it
 * intact through code shrinking.
 */
package ru.calvovel.android.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class QiwiCardProcessingResponse(
    val id: String,
    @SerializedName("post_params")
    val postParams: QiwiPostParams,
    val url: String
)
