/*
 * Wraps the bonus data under a required, non-null JSON "data" key.
 */
package ru.calvovel.android.network.foundation.models.user.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class UserBonusesPayload(
    val data: UserBonusesData,
)
