/*
 * Carries app bar expansion and book count updates between screen parts through two shared flows.
 * An update suspends its caller and reaches only the collectors active at that moment.
 */
package ru.calvovel.android.booklist.ui.holders

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class BookListComposeScreenStatesHolder {
    /**
     * With default settings the flow keeps no replay, so a new subscriber sees nothing until the
     * next update.
     */
    private val appBarExpandedFlow = MutableSharedFlow<Boolean>()
    fun subscribeIsAppBarExpandedState(): Flow<Boolean> = appBarExpandedFlow
    suspend fun updateIsAppBarExpandedState(isAppBarExpanded: Boolean) {
        appBarExpandedFlow.emit(isAppBarExpanded)
    }

    private val booksCountFlow = MutableSharedFlow<Int>()
    fun subscribeBooksCountState(): Flow<Int> = booksCountFlow
    suspend fun updateBooksCountState(booksCount: Int) {
        booksCountFlow.emit(booksCount)
    }
}
