/*
 * A suspend function object taking a CoroutineScope; it ignores the scope and only calls
 * callbacks.onRefresh.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import kotlinx.coroutines.CoroutineScope

internal class BooksListBodyBooksListBodyClosure1x1x1x1(
    private val callbacks: BooksListCallbacks,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callbacks.onRefresh()
    }
}
