/*
 * Carries four integer account amounts as a kotlinx.serialization data model.
 */
package ru.calvovel.android.network.foundation.models.user

import kotlinx.serialization.Serializable

@Serializable
data class UserAccountModel(
    val display: Int,
    val real: Int,
    val full: Int,
    val bonus: Int
)
