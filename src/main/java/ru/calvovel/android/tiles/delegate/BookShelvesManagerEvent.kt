/*
 * Defines events about books moving between shelves, sent as GlobalEvent values. The per-book
 * variants share a sealed base that holds the new and previous shelf id lists, so a listener can
 * compare the two lists whatever the variant. A shelf-wide change lists that shelf's book ids
 * instead.
 */
package ru.calvovel.android.tiles.delegate

import androidx.compose.runtime.internal.StabilityInferred

sealed interface BookShelvesManagerEvent : GlobalEvent {
    @StabilityInferred(parameters = 0)
    sealed class OnBookShelfChanged(
        open val bookId: Long,
        open val newShelvesIds: List<Long>,
        open val prevShelvesIds: List<Long>,
    ) : BookShelvesManagerEvent

    @StabilityInferred(parameters = 0)
    data class OnPutBookToShelf(
        override val bookId: Long,
        override val newShelvesIds: List<Long>,
        override val prevShelvesIds: List<Long>,
    ) : OnBookShelfChanged(
            bookId,
            newShelvesIds,
            prevShelvesIds,
        )

    @StabilityInferred(parameters = 0)
    data class OnPutBookToArchive(
        override val bookId: Long,
        override val newShelvesIds: List<Long>,
        override val prevShelvesIds: List<Long>,
    ) : OnBookShelfChanged(
            bookId,
            newShelvesIds,
            prevShelvesIds,
        )

    @StabilityInferred(parameters = 0)
    data class OnBooksOnShelfChanged(
        val shelfId: Long,
        val newBookIds: List<Long>,
    ) : BookShelvesManagerEvent
}
