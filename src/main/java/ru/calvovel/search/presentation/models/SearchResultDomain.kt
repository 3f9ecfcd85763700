/*
 * The outcome of a search: either a SearchResponse on success, or one of two data-free singletons
 * for network and server failures.
 */
package ru.calvovel.search.presentation.models

import ru.calvovel.search.domain.models.SearchResponse

sealed class SearchResultDomain {
    data class Success(val data: SearchResponse): SearchResultDomain()
    object NetworkError: SearchResultDomain()
    object ServerError: SearchResultDomain()
}
