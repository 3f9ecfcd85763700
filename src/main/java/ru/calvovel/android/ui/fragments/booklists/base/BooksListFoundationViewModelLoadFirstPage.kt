/*
 * Loads the list from url with the save policy; a null url loads nothing.
 */
package ru.calvovel.android.ui.fragments.booklists.base

internal suspend fun BooksListFoundationViewModel.loadFirstPage() {
    url
        ?.let { loadArtListByUrlUseCase(it, saveBookPolicy = getSaveBookPolicy()) }
}
