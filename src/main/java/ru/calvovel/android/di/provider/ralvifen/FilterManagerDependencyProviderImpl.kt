/*
 * Forwards filter and sort-order changes from a FilterManager to registered listeners, reducing
 * the manager's sort order to two values: ADDED_DATE or DATE. The constructor registers this
 * object as a delegate, and the callbacks notify every listener in the set.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.ralvifen.di.ChangeSortFilterListener
import ru.calvovel.android.ralvifen.di.FilterManagerDependencyProvider
import ru.calvovel.android.ralvifen.di.SortOrder
import ru.calvovel.android.models.FilterManager

class FilterManagerDependencyProviderImpl(
    filterManager: FilterManager
) : FilterManagerDependencyProvider, FilterManager.DelegateChangeSortFilter {
    private val listeners = HashSet<ChangeSortFilterListener>()

    init {
        filterManager.addDelegateChangeFilter(this)
    }

    override val sortOrder: SortOrder
        get() = when (FilterManager.getInstance().sortOrder) {
            FilterManager.SortOrder.ADDED_DATE -> SortOrder.ADDED_DATE
            else -> SortOrder.DATE
        }

    override fun addChangeFilterListener(listener: ChangeSortFilterListener) {
        listeners.add(listener)
    }

    override fun onFilterChanged() {
        // Iterates a copy so listeners may unsubscribe during notification.
        listeners.toSet().forEach {
            it.onFilterChanged()
        }
    }

    override fun onSortOrderChanged(sortOrder: FilterManager.SortOrder?) {
        listeners.toSet().forEach {
            it.onSortOrderChanged(
                when (sortOrder) {
                    // The incoming order is nullable, and null falls into the else branch, so it
                    // becomes DATE.
                    FilterManager.SortOrder.ADDED_DATE -> SortOrder.ADDED_DATE
                    else -> SortOrder.DATE
                },
            )
        }
    }

    override fun removeChangeFilterListener(listener: ChangeSortFilterListener) {
        listeners.remove(listener)
    }
}
