/*
 * Keeps the user's selected filters and decides whether a book passes them. getFilters supplies
 * the choices for a section. onFilterSelected updates the selected set in a StateFlow and logs
 * analytics on selection. filter(book) is then evaluated against whatever set is current. Every
 * change publishes a new immutable set.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.filter.helper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.user.mybooks.analytic.FilterValue
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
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
import ru.calvovel.android.user.mybooks.presentation.ui.filter.creator.FilterCreator
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.FilterGroup
import ru.calvovel.android.user.mybooks.presentation.ui.filter.predicate.FilterPredicates

class FilterHelper(
    private val filterCreator: FilterCreator,
    private val filterPredicates: FilterPredicates,
    private val myBooksAnalytic: MyBooksAnalytic
) {
    /**
     * Replaced wholesale on each change. StateFlow compares by equality, so re-adding a filter
     * that is already present, or removing an absent one, emits nothing.
     */
    private val _activeFilters = MutableStateFlow<Set<Filter>>(emptySet())
    val activeFilters: StateFlow<Set<Filter>> = _activeFilters.asStateFlow()

    fun filter(book: BookInfoDomain): Boolean {
        // Collects only the tags, because predicates and grouping work on tags rather than on
        // Filter objects.
        val activeFilters = buildList(activeFilters.value.size) {
            activeFilters.value.forEach { filter ->
                add(filter.tag)
            }
        }
        // With nothing selected, every book passes.
        if (activeFilters.isEmpty()) return true
        // A book passes when, within every filter group, at least one active filter matches it
        val metIsCurrentFilters: MutableMap<FilterGroup, Boolean> = HashMap()
        activeFilters.forEach { activeFilter ->
            val isKeep = filterPredicates.processBy(activeFilter, book)
            val filterGroup = FilterGroup.createFrom(activeFilter)
            // Tags with a null group are ignored entirely. Within a group, true is never
            // overwritten, while a false can later become true. Example: in group G, tag a fails
            // and stores false, then tag b matches and stores true; in the reverse order, true
            // simply stays.
            if (filterGroup != null && metIsCurrentFilters[filterGroup] != true) {
                metIsCurrentFilters[filterGroup] = isKeep
            }
        }
        // An empty map gives true, so a book also passes when no active tag maps to a group.
        return metIsCurrentFilters.all { it.value }
    }

    fun getFilters(bookSectionType: BookSectionType): List<Filter> = filterCreator.createFilters(bookSectionType)

    /**
     * Analytics fire only when a filter is checked; unchecking is not logged. A tag not listed
     * below is logged as Unknown.
     */
    fun onFilterSelected(filter: Filter, isChecked: Boolean, bookSectionType: BookSectionType) {
        val current = _activeFilters.value.toMutableSet()
        if (isChecked) {
            when (filter.tag) {
                TAG_READING_NOW -> myBooksAnalytic.clickOnFilter(
                    FilterValue.ReadingNow(),
                    bookSectionType
                )
                TAG_LIBRARY_ISSUED -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Issued(),
                    bookSectionType
                )
                TAG_LIBRARY_REJECTED -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Rejected(),
                    bookSectionType
                )
                TAG_LIBRARY_RETURNED -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Returned(),
                    bookSectionType
                )
                TAG_LIBRARY_REQUESTED -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Ordered(),
                    bookSectionType
                )
                TAG_READ_IT -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Read(),
                    bookSectionType
                )
                TAG_NOT_READ_YET -> myBooksAnalytic.clickOnFilter(
                    FilterValue.NotRead(),
                    bookSectionType
                )
                TAG_TEXT -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Text(),
                    bookSectionType
                )
                TAG_BY_SUBSCRIPTION -> myBooksAnalytic.clickOnFilter(
                    FilterValue.BySubsctiption(),
                    bookSectionType
                )
                TAG_AUDIO -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Audio(),
                    bookSectionType
                )
                else -> myBooksAnalytic.clickOnFilter(
                    FilterValue.Unknown(),
                    bookSectionType
                )
            }
            // Adding a filter already in the set leaves its contents unchanged.
            current.add(filter)
        } else {
            current.remove(filter)
        }
        // Publishes an immutable copy, so the exposed value is never the mutable working set.
        _activeFilters.value = current.toSet()
    }
}
