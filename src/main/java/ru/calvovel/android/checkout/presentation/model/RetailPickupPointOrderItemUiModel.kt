/*
 * Holds display-ready details of a pickup-point order; pickupPointName may be absent.
 */
package ru.calvovel.android.checkout.presentation.model

data class RetailPickupPointOrderItemUiModel(
    val formatedDeliveryAt: String,
    val pickupPointAddress: String,
    val pickupPointName: String?,
)
