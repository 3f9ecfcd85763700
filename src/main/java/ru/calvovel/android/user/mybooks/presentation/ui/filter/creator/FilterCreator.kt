/*
 * Builds the ordered list of filters offered for a book section, and that order is the order
 * ChipViewFactory creates chips in. A text/audio base pair is fixed once at construction from the
 * app configuration, and it is empty for Listen. Each call then appends the extras for the
 * section. A read-free configuration turns filters off for every section.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter.creator

import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.strings.R
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_AUDIO
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_BY_SUBSCRIPTION
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_ISSUED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_REJECTED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_REQUESTED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_LIBRARY_RETURNED
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_NOT_READ_YET
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_READING_NOW
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_READ_IT
import ru.calvovel.android.user.mybooks.presentation.ui.filter.TAG_TEXT
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter

class FilterCreator(
    private val appConfigurationProvider: AppConfigurationProvider
) {
    /**
     * Evaluated once, when the object is built, so a later configuration change is not seen here.
     * createFilters, by contrast, re-reads isReadFree on every call. Example: under Listen,
     * Purchased yields only the three reading-status filters.
     */
    private val defaultFilters: List<Filter> =
        if (appConfigurationProvider.getAppConfiguration() == AppConfiguration.Listen) {
            emptyList()
        } else {
            listOf(
                Filter(R.string.filter_text, TAG_TEXT),
                Filter(R.string.filter_audio, TAG_AUDIO),
            )
        }

    /**
     * A getter, so each access builds a fresh list. Filter is a data class, so these entries still
     * equal earlier ones, and membership in the active set keeps working across calls.
     */
    private val readingStatusFilters: List<Filter>
        get() = listOf(
            Filter(R.string.filter_not_read_yet, TAG_NOT_READ_YET),
            Filter(R.string.filter_reading_now, TAG_READING_NOW),
            Filter(R.string.filter_read_it, TAG_READ_IT)
        )

    /**
     * Returns a new list holding the base filters, so callers never share the stored list.
     */
    private fun copyFilters(): List<Filter> = buildList {
        addAll(defaultFilters)
    }

    fun createFilters(bookSectionType: BookSectionType): List<Filter> {
        // Checked before the section type, so no section gets filters in a read-free
        // configuration.
        if (appConfigurationProvider.getAppConfiguration().isReadFree()) {
            return emptyList()
        }
        // There is no else branch, so every BookSectionType subtype must be listed and a new one
        // will not compile until it is handled here. Example outside Listen: Shelves gives text,
        // audio, by subscription, while InLibrary gives text, audio, four library statuses and
        // then three reading statuses.
        return when(bookSectionType) {
            is BookSectionType.Read,
            is BookSectionType.Lists,
            is BookSectionType.Downloaded,
            is BookSectionType.Postponed,
            is BookSectionType.ReadListen,
            is BookSectionType.Shelves -> copyFilters() + listOf(
                Filter(R.string.book_list_tab_subcrs, TAG_BY_SUBSCRIPTION)
            )
            is BookSectionType.Cloud -> listOf()
            is BookSectionType.Purchased -> copyFilters() + readingStatusFilters
            is BookSectionType.InLibrary -> copyFilters() + listOf(
                Filter(R.string.filter_library_issued, TAG_LIBRARY_ISSUED),
                Filter(R.string.filter_library_returned, TAG_LIBRARY_RETURNED),
                Filter(R.string.filter_library_rejected, TAG_LIBRARY_REJECTED),
                Filter(R.string.filter_library_requested, TAG_LIBRARY_REQUESTED)
            ) + readingStatusFilters
            is BookSectionType.BySubscription,
            is BookSectionType.Archive -> copyFilters()
        }
    }
}
