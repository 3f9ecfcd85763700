/*
 * Pairs a purchase amount with its currency for JSON serialization.
 */
package ru.calvovel.android.core.db.room.paperorderdetails

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseMoneyEntity(
    val amount: Float,
    val currency: String
)
