/*
 * Models the loyalty program's display as one of four stateless objects, serializable with
 * kotlinx.serialization and storable in Android parcels.
 */
package ru.calvovel.android.purchases.common.domain.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over it can cover every case without an else branch.
 */
@Serializable
@Parcelize
sealed interface LoyaltyProgramState : Parcelable {
    @Serializable
    @Parcelize
    data object Loading : LoyaltyProgramState

    @Serializable
    @Parcelize
    data object Failure : LoyaltyProgramState

    @Serializable
    @Parcelize
    data object Shown : LoyaltyProgramState

    @Serializable
    @Parcelize
    data object Hidden : LoyaltyProgramState
}
