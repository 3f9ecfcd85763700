package ru.calvovel.android.shared.homepage.intercation.api

/**
 * Interface to navigate to a editorial detail.
 */
interface EditorialNavigator {
    /**
     * Opens the detail screen for the editorial with the given id.
     */
    fun navigateToEditorialDetail(id: Long)
}
