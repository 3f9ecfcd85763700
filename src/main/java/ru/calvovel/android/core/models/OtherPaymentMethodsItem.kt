/*
 * Holds the display data for one alternative payment option: its texts, optional price fields kept
 * as strings, and the OtherPaymentItemType that says what it buys.
 */
package ru.calvovel.android.core.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OtherPaymentMethodsItem(
    val title: String,
    val subtitle: String,
    val hypertext: String?,
    val totalPrice: String?,
    val basePrice: String?,
    val pricePostfix: String?,
    val priceComment: String?,
    val discountPercent: String?,
    val buttonText: String,
    val bonusRubles: String?,
    val type: OtherPaymentItemType
) : Parcelable
