/*
 * Contract for search results that expose their art list under data.
 */
package ru.calvovel.android.network.foundation.models.search

import ru.calvovel.android.network.foundation.models.common.ArtListResponse

interface ArtSearchItemResponse {
    val data: ArtListResponse
}
