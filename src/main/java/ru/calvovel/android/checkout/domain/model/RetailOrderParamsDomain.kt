/*
 * Carries a retail order's number, its pickup point and the customer's contact details.
 */
package ru.calvovel.android.checkout.domain.model

data class RetailOrderParamsDomain(
    val retailOrderNumber: Long,
    val pickupPointId: String,
    val pickupPointName: String,
    val address: String,
    val customerFullName: String,
    val customerEmail: String
)
