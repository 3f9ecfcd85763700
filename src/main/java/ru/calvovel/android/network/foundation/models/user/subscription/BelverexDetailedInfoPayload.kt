/*
 * Wraps the subscription details under a "data" key that has no default, so decoding fails without
 * it.
 */
package ru.calvovel.android.network.foundation.models.user.subscription

import kotlinx.serialization.Serializable

@Serializable
data class BelverexDetailedInfoPayload(
    val data: BelverexDetailedInfoData,
)
