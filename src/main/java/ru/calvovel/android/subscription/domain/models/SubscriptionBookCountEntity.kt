/*
 * Gson maps the JSON keys onto these fields; the key "subscriptionLanding" fills
 * subscriptionBooksCount.
 */
package ru.calvovel.android.subscription.domain.models

import com.google.gson.annotations.SerializedName

data class SubscriptionBookCountEntity(
    @SerializedName("subscriptionLanding")
    val subscriptionBooksCount: Int,
    @SerializedName("allArtsMinCount")
    val allArtsMinCount: Int
)
