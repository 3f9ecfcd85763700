/*
 * Serializable payload whose only field is the list of query items, in server order.
 */
package ru.calvovel.android.network.foundation.models.recommendations

import kotlinx.serialization.Serializable

@Serializable
data class QueriesForSearchedTodayPayload(
    val data: List<QueryDto>
)
