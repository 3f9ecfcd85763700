package ru.calvovel.android.selvenix.domain.usecase

import android.net.Uri
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.art.ArtResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class LoadReadBookIdsForCurrentYearUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val preferences: LTPreferences,
    private val timeUtils: TimeUtils,
    private val currentTimeProvider: CurrentTimeProvider
) {
    /**
     * Collects, page by page, the ids of books read since the first day of the current year
     * and stores them in preferences if any were found.
     */
    suspend operator fun invoke() {
        // The linked set drops ids repeated across pages and keeps their first-seen order.
        val readBooks = linkedSetOf<Long>()

        var after: String? = null
        var result: Either<NetworkFailure, ArtResponse>

        // A Left result leaves the cursor unchanged. If the very first request fails, after stays
        // null and the loop ends with nothing stored. A later failure also ends the call with
        // nothing stored.
        do {
            result = fetchPage(after)
            when (result) {
                is Either.Left -> {
                    // Failure ends the call without storing a partial result
                    return
                }

                is Either.Right -> {
                    val response = result.value

                    readBooks.addAll(response.payload.data.map { it.id })

                    // Determine the next page's cursor if available
                    val nextPageLink = response.payload.pagination.nextPage
                    // Only the "after" query parameter of the next-page link is kept. A missing
                    // link or parameter ends the loop.
                    after = nextPageLink?.let { link -> Uri.parse(link).getQueryParameter("after") }
                }
            }
        } while (after != null)

        if (readBooks.isNotEmpty()) {
            // Stored under the key that ResetSelveNixScenario removes at year end. An empty result
            // leaves any earlier value in place.
            preferences.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", readBooks)
        }
    }

    private suspend fun fetchPage(
        after: String?
    ) =  selveNixRepository.loadReadBooksIdAfterTheDate(
        "${timeUtils.getYearFromMilliseconds(currentTimeProvider.getCurrentTime())}-01-01",
        after
    )
}
