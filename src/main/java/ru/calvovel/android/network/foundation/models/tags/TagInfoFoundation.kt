/*
 * Serializable wrapper that holds one TagFoundation under the data key of its JSON object.
 */
package ru.calvovel.android.network.foundation.models.tags

import kotlinx.serialization.Serializable

@Serializable
public data class TagInfoFoundation(
    val data: TagFoundation,
)
