/*
 * Supplies suggestion strings for a query, or the network failure that stopped it.
 */
package ru.calvovel.search.suggestions.domain

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface SearchSuggestionsRepository {
    suspend fun fetch(query: String): Either<NetworkFailure, List<String>>
}
