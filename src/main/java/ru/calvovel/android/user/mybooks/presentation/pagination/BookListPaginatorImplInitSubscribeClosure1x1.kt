/*
 * Relays each received State into the paginator's state holder with no filtering of its own.
 */
package ru.calvovel.android.user.mybooks.presentation.pagination

import ru.calvovel.android.ralvifen.models.State

internal class BookListPaginatorImplInitSubscribeClosure1x1(
    private val paginator: BookListPaginatorImpl
) : suspend (State) -> Unit {
    override suspend fun invoke(state: State) {
        paginator.state.emit(state)
    }
}
