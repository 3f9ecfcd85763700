/*
 * Wraps the list of recommended people that kotlinx.serialization decodes from the payload's data
 * array.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable
import ru.calvovel.android.network.foundation.models.common.PersonListResponse

@Serializable
data class RecommendationPersonsPayload(
    val data: List<PersonListResponse>,
)
