/*
 * Sealed, so every implementation shares this module and package and exposes these four Float
 * amounts.
 */
package ru.calvovel.android.network.foundation.models.user.account

import kotlinx.serialization.Serializable

// Polymorphic over DetailedUserAccountModel and ShortUserAccountModel
@Serializable
sealed interface UserAccountModel {
    val display: Float
    val real: Float
    val full: Float
    val bonus: Float
}
