/*
 * Update events for My Books, ranging from a full refresh down to progress for one book id.
 * FullRefresh and Shelf also implement Spam, so they can be handled as one group.
 */
package ru.calvovel.android.user.mybooks.presentation.observer

sealed interface UpdateEvent {

    data class FullRefresh(
        val showLoading: Boolean,
        val forceRefresh: Boolean,
    ) : UpdateEvent, Spam

    data class Counters(
        val forceRefresh: Boolean
    ) : UpdateEvent

    data class Shelf(
        val shelvesChangeType: ShelfChangeType
    ) : UpdateEvent, Spam

    data class Progress(
        val bookId: Long,
        val progress: Int
    ) : UpdateEvent

    data object LastReadBook : UpdateEvent

    data object Purchased : UpdateEvent

    data object SelveNix : UpdateEvent

    /**
     * Tells a change to the shelf set apart from changes to the books in the shelves whose ids are
     * listed.
     */
    sealed interface ShelfChangeType {
        data object ShelvesChange : ShelfChangeType
        data class BooksInShelvesChanges(val shelvesIds: Set<Long>) : ShelfChangeType
    }
}
