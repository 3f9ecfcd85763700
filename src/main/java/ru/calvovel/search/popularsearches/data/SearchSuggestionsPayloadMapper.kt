/*
 * Reduces a suggestions payload to the text of each entry and keeps their order.
 */
package ru.calvovel.search.popularsearches.data

import ru.calvovel.android.network.foundation.models.search.SearchSuggestionsPayload

class SearchSuggestionsPayloadMapper {
    fun map(payload: SearchSuggestionsPayload): List<String> {
        return payload.data.map { it.text }
    }
}
