/*
 * Carries the top-up flag and payment system id, both Parcelable and kotlinx-Serializable.
 */
package ru.calvovel.android.core.models.purchase

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PurchaseProcessingArgs(
    val isTopUp: Boolean,
    val paymentSystemId: Int
): Parcelable
