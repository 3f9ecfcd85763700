/*
 * Holds the homepage tab block list that upsale responses decode from their data field.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabBlockListResponse

@Serializable
data class UpsalePayload(
    val data: HomepageTabBlockListResponse
)
