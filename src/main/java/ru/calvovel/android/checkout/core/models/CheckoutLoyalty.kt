/*
 * Carries the checkout's loyalty settings: whether the program is active, whether bonuses are
 * spent, optional bonus data and the program state.
 */
package ru.calvovel.android.checkout.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import ru.calvovel.android.checkout.presentation.purchase.order.LoyaltyProgramState
import ru.calvovel.android.user.loyalty.domain.model.PurchaseSetBonusesDomain

/**
 * Both annotations let one value go through kotlinx serialization and Android parcels.
 */
@Serializable
@Parcelize
data class CheckoutLoyalty(
    val isActive: Boolean,
    val isSpendBonuses: Boolean,
    val loyaltyProgramData: PurchaseSetBonusesDomain?,
    val loyaltyProgramState: LoyaltyProgramState,
) : Parcelable
