/*
 * Rebill case holding a saved card's identifiers and brand, all written to and read from the
 * parcel.
 */
package ru.calvovel.android.core.models.purchase

import kotlinx.parcelize.Parcelize

@Parcelize
data class CardRebill(
    val id: String,
    val brand: String,
    val userServiceId: String,
    val paymentServiceId: Int
) : Rebill()
