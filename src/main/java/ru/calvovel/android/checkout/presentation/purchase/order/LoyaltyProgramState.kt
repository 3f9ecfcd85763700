/*
 * Loyalty program status held as one of four stateless singletons. Each one is both Parcelable and
 * kotlinx-serializable, so it can be parcelled or encoded.
 */
package ru.calvovel.android.checkout.presentation.purchase.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
sealed interface LoyaltyProgramState : Parcelable {
    @Parcelize
    @Serializable
    data object Shown : LoyaltyProgramState
    @Parcelize
    @Serializable
    data object Loading : LoyaltyProgramState
    @Parcelize
    @Serializable
    data object Hidden : LoyaltyProgramState
    @Parcelize
    @Serializable
    data object Failure : LoyaltyProgramState
}
