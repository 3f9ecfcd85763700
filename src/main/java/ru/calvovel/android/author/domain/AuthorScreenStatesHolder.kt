/*
 * Relays author-screen events (app bar expansion and book count) from updaters to module-internal
 * subscribers through two shared flows.
 */
package ru.calvovel.android.author.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AuthorScreenStatesHolder {
    /**
     * Without replay or buffer, emit waits until every current subscriber takes the value, and a
     * value emitted with no subscriber is lost.
     */
    private val appBarExpandedFlow = MutableSharedFlow<Boolean>()
    private val booksCountFlow = MutableSharedFlow<Int>()

    internal fun subscribeIsAppBarExpandedState(): Flow<Boolean> {
        return appBarExpandedFlow
    }

    suspend fun updateIsAppBarExpandedState(isAppBarExpanded: Boolean) {
        appBarExpandedFlow.emit(isAppBarExpanded)
    }

    internal fun subscribeBooksCountState(): Flow<Int> {
        return booksCountFlow
    }

    suspend fun updateBooksCountState(booksCount: Int) {
        booksCountFlow.emit(booksCount)
    }
}
