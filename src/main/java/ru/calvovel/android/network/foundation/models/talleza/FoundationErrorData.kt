/*
 * Serializable wrapper whose single data field holds a GiftData or null.
 */
package ru.calvovel.android.network.foundation.models.talleza

import kotlinx.serialization.Serializable

@Serializable
data class FoundationErrorData(
    val data: GiftData?
)
