/*
 * Forwards a URL to the repository and returns its FacetsList unchanged, which may be null.
 */
package ru.calvovel.android.filters.domain

class GetFiltersByUrlUseCase(private val repository: FiltersRepository) {
    suspend operator fun invoke(url: String) = repository.getFilters(url)
}
