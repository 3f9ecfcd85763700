/*
 * Quote model that Gson fills from JSON; its vote counts and the user's own vote can change
 * locally.
 */
package ru.calvovel.android.core.models

import com.google.gson.annotations.SerializedName

data class Quote(
    @SerializedName("id")
    val id: String,
    @SerializedName("nickname")
    val author: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("pro")
    var goodVotes: Int,
    @SerializedName("contra")
    var badVotes: Int,
    @SerializedName("is_good")
    var votedPositive: Int?,
    @SerializedName("quote_html")
    var text: String,
    @SerializedName("title")
    val title: String
) {

    fun addMyVote(positive: Boolean) {
        // A vote counts only once; later calls leave the counts unchanged.
        if (votedPositive != null) return

        // Bumps the matching counter, then stores 1 for positive or 0 for negative; goodVotes 4
        // becomes 5.
        votedPositive = if (positive) {
            goodVotes += 1
            1
        } else {
            badVotes += 1
            0
        }
    }

    fun alreadyVoted(): Boolean = votedPositive != null

    fun votedPositive() = votedPositive?.toInt() ?: 0 > 0
}
