/*
 * Serializable wrapper holding a list of SocialsData entries under the key data.
 */
package ru.calvovel.android.network.foundation.models.auth

import kotlinx.serialization.Serializable

@Serializable
public data class SocialsPayload(
    public val data: List<SocialsData>
)
