/*
 * Marks an about-book item as expanded. It records the book id under keyForState in saved state,
 * then swaps the matching content item for an expanded copy and pushes the new state. Finally it
 * sends an analytics event.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.bookcard.domain.BookCardAboutBookItem

internal class BookCardViewModelOnExpandClickClosure(
    private val keyForState: String?,
    private val model: BookCardViewModel,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        keyForState?.let {
            // An existing set gets bookId added in place. If there is none, a new set holding only
            // bookId is created.
            val expandedSet = model.savedState.get<MutableSet<Long>>(it)?.apply {
                add(bookId)
            } ?: mutableSetOf(bookId)
            // The set is always written back, so a newly created set is stored.
            model.savedState.set(it, expandedSet)
        }
        model.currentData()?.let { dataState ->
            val elementIndex = dataState.content.indexOfFirst {
                // Items are matched by keyForState alone.
                it is BookCardAboutBookItem && it.keyForState == keyForState
            }
            val oldItem = dataState.content[elementIndex] as BookCardAboutBookItem
            val content = dataState.content.toMutableList().apply { set(elementIndex, oldItem.copy(isExpanded = true)) }
            val newDataState = dataState.copy(content = content)
            model.setState(newDataState)
        }
        model.currentBook()?.let {
            // Sent only when a current book exists.
            model.bookCardAnalytics.sendExpandAboutClickEvent(it)
        }
    }
}
