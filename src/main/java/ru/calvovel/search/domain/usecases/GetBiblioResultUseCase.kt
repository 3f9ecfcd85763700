/*
 * Runs a search through SearchRepository.getBiblio, choosing the requested content types from the
 * current AppConfiguration and passing them on with the caller's paging, correction, host and
 * filter arguments.
 */
package ru.calvovel.search.domain.usecases

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.search.domain.SearchRepository
import ru.calvovel.search.domain.models.SearchResponse
import ru.calvovel.search.domain.models.SearchType
import ru.calvovel.search.domain.models.SearchType.*

class GetBiblioResultUseCase(private val repository: SearchRepository, private val appConfigurationProvider: AppConfigurationProvider) {
    suspend operator fun invoke(
            query: String,
            offset: Int?,
            limit: Int?,
            correction: Boolean?,
            clientHost: String?,
            fastFilters: List<FilterQuery>
    ): Either<NetworkFailure, SearchResponse> {
        // If the configuration equals AppConfiguration.Listen, only AUDIO is requested; any other
        // configuration requests TEXT then AUDIO. The provider is read on every call, so a
        // configuration change applies from the next search.
        val types =
            if (appConfigurationProvider.appConfiguration == AppConfiguration.Listen) listOf(SearchType.AUDIO) else listOf(TEXT, AUDIO)
        // The Either from the repository is returned unchanged, so a NetworkFailure reaches the
        // caller unhandled.
        return repository.getBiblio(query, offset, limit, correction, clientHost, types, fastFilters)
    }
}
