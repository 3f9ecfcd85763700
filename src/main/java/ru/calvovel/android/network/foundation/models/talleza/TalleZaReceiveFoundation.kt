/*
 * Decodes a response envelope whose top-level data key holds one received item.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.Serializable

@Serializable
data class TalleZaReceiveFoundation(
    val data: TalleZaReceiveFoundationItem
)
