/*
 * Holds flags and label texts for a menu of book actions; markReadOrListenedToggleText may be
 * null, but removeBookFromListsText may not.
 */
package ru.calvovel.android.bookcard.presentation.model

data class BookInfoForMenu(
    val isCompleted: Boolean,
    val isPostponed: Boolean,
    val canBePostponed: Boolean,
    val canBeExported: Boolean,
    val markReadOrListenedToggleText: String?,
    val isBookInLists: Boolean,
    val removeBookFromListsText: String,
    val canBeAddToList: Boolean,
    val canBeDeleted: Boolean,
)
