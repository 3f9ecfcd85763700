/*
 * Serializable wrapper that nests the homepage block list under the JSON key data.
 */
package ru.calvovel.android.network.foundation.homepage

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.homepage.HomepageTabBlockListResponse

@Serializable
data class DashboardPayload(
    val data: HomepageTabBlockListResponse
)
