/*
 * Single-page variant of FlowableBooksRepository: every successful load replaces the whole list,
 * whatever start is. hasMore is fixed at false. Because the base init calls loadBooks, this
 * override already runs during construction. It never touches sizeLimitReached. The load guard and
 * the state transitions match the base class.
 */
package ru.calvovel.android.ralvifen.repository

import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.Idle
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.core.models.book.BaseListBookInfo
import ru.calvovel.android.core.utils.Either

internal class FlowableOneShotBookRepository(repository: NotifiableBooksRepository<BaseListBookInfo>) :
    FlowableBooksRepository<BaseListBookInfo>(repository) {
    override fun loadBooks(start: Int, count: Int, refresh: Boolean) {
        if (isLoading() && !refresh) {
            return
        } else {
            stateMutable.value = if (refresh) Refreshing else Loading
        }
        bgScope.launch {
            when (val result = repository.getBooks(start, count, refresh)) {
                is Either.Right -> {
                    if (coroutineContext.isActive) {
                        // Example: the list holds 20 books and the result has 5; the list becomes
                        // exactly those 5.
                        booksMutable.value = result.value
                        stateMutable.value = Idle
                    }
                }
                is Either.Left -> {
                    // Code -100 only returns the state to Idle; no paging flag is needed, since
                    // hasMore never reports more.
                    if (result.value.code == -100) {
                        stateMutable.value = Idle
                    } else {
                        stateMutable.value = BooksRetrieveError(
                            result.value.code,
                            result.value.message
                        )
                    }
                }
            }
        }
    }

    override fun hasMore(): Boolean = false
}
