/*
 * Serializable wrapper whose data field holds the returned SimpleTagDto entries in order.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable

@Serializable
data class SimpleTagListPayload(
    val data: List<SimpleTagDto>,
)
