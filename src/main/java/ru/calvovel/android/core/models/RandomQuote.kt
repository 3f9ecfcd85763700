/*
 * Gson model of a quote: HTML text, title, an optional list of people with name and id, and an art
 * id that defaults to -1.
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

class RandomQuote {
    @SerializedName("quote_html")
    var text: String = ""
    @SerializedName("title")
    val title: String = ""
    @SerializedName("persons")
    val persons: List<QuoteOwnerPerson>? = null
    @SerializedName("art")
    val artId: Long = -1

    data class QuoteOwnerPerson(@SerializedName("full_name") val name: String, @SerializedName("id") val id: Long)
}
