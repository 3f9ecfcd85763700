package ru.calvovel.android.purchases.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain

/**
 * Both Parcelable and Serializable, so every field type, including PurchaseSetBonusesDomain and
 * LoyaltyProgramState, must support both.
 */
@Parcelize
@Serializable
data class CheckoutLoyalty (
    val isActive: Boolean,
    val isSpendBonuses: Boolean,
    val loyaltyProgramData: PurchaseSetBonusesDomain?,
    val loyaltyProgramState: LoyaltyProgramState,
): Parcelable
