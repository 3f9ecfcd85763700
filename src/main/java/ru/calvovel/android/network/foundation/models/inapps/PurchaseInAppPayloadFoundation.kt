/*
 * Wrapper that nests PurchaseInAppData under a required JSON key, data.
 */
package ru.calvovel.android.network.foundation.models.inapps

import kotlinx.serialization.Serializable

@Serializable
data class PurchaseInAppPayloadFoundation(
    val data: PurchaseInAppData
)
