/*
 * Collects read-book IDs from a paged repository query and saves them to preferences. The after
 * query parameter of each page's next-page URL becomes the cursor for the next request, and a
 * missing link or parameter ends the loop.
 */
package ru.calvovel.android.shared.selvenix.domain.usecases

import android.net.Uri
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.shared.selvenix.domain.repository.SelveNixRepository

class LoadReadBookIdsForCurrentYearUseCase(
    private val selveNixRepository: SelveNixRepository,
    private val prefs: LTPreferences,
    private val timeUtils: TimeUtils,
    private val currentTimeProvider: CurrentTimeProvider,
) {

    suspend operator fun invoke() {
        // An insertion-ordered set keeps first-seen order and drops IDs repeated across pages.
        val readBookIds = linkedSetOf<Long>()
        var cursor: String? = null

        // Pages through the books read since January 1st of the current year
        do {
            // Recomputed on each page, so paging that crosses into a new year switches to that
            // year's start date midway.
            val date = currentTimeProvider.getCurrentTime()
                .let { timeUtils.getYearFromMilliseconds(it) }
                .let { year -> "$year-01-01" }

            // A Left response on any page ends paging and leaves the stored set untouched.
            when (val response = selveNixRepository.loadReadBooksIdAfterTheDate(date, cursor)) {
                is Either.Left -> return
                is Either.Right -> {
                    readBookIds.addAll(response.value.payload.data.map { it.id })
                    cursor = response.value.payload.pagination.nextPage?.let { Uri.parse(it) }?.getQueryParameter("after")
                }
            }
        } while (cursor != null)

        // An empty result leaves any previously stored set in place rather than clearing it.
        if (readBookIds.isNotEmpty()) {
            prefs.putLongLinkedHashSet("ru.calvovel.android.selvenix.READ_BOOKS_IDS_FOR_READ_GOAL", readBookIds)
        }
    }

}
