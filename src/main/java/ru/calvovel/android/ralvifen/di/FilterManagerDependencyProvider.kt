/*
 * Exposes the current sort order and registers or unregisters listeners for sort and filter
 * changes.
 */
package ru.calvovel.android.ralvifen.di

interface FilterManagerDependencyProvider {
    val sortOrder: SortOrder
    fun addChangeFilterListener(listener: ChangeSortFilterListener)
    fun removeChangeFilterListener(listener: ChangeSortFilterListener)
}
