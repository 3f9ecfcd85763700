/*
 * Holds one retail order as an immutable value that can be put in an Android Parcel and encoded
 * with kotlinx.serialization.
 */
package ru.calvovel.android.requestorder.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is absent, even a nullable one; the date
 * fields stay raw strings.
 */
@Parcelize
@Serializable
data class RetailOrderDomain(
    val orderNumber: Long,
    val status: RetailOrderStatusDomain,
    val weight: Float,
    val pickupPoint: RetailPickupPoint?,
    val address: String?,
    val deliveryAt: String?,
    val pickupExpiresAt: String?,
    val customer: RetailCustomer?,
    val cancellationAvailable: Boolean,
) : Parcelable
