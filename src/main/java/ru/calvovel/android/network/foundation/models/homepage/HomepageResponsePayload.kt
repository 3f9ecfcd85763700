/*
 * Holds the homepage tabs; a missing data field decodes as an empty list.
 */
package ru.calvovel.android.network.foundation.models.homepage

import kotlinx.serialization.Serializable

@Serializable
public data class HomepageResponsePayload(
    val data: List<TabResponse> = emptyList(),
)
