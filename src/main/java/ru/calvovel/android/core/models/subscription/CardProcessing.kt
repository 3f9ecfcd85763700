/*
 * Immutable value holding a card-processing request's target, order id and two string-to-string
 * maps, passable between Android components.
 */
package ru.calvovel.android.core.models.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardProcessing(
    val url: String,
    val method: String,
    val orderId: String,
    val params: Map<String, String>,
    val notificationUrl: String,
    val threedsData: Map<String, String>
) : Parcelable
