/*
 * Turns selection callbacks into a hot stream of (BookList, requested state) pairs for collectors
 * of event.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.lists.listener

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.calvovel.android.core.models.book.BookList

@StabilityInferred(parameters = 0)
class SelectBookListListenerImpl : SelectBookListListener {

    /**
     * With no replay, emissions made while nothing is collecting are lost. A single extra slot
     * with DROP_OLDEST means a slow collector loses the older pending pair and keeps the newest.
     */
    private val mutableEvent =
        MutableSharedFlow<Pair<BookList, Boolean>>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    override val event: SharedFlow<Pair<BookList, Boolean>> = mutableEvent.asSharedFlow()

    override fun onBookListSelected(bookList: BookList, isSelected: Boolean) {
        // Under DROP_OLDEST, tryEmit does not fail or suspend, so the ignored result is always
        // true.
        mutableEvent.tryEmit(value = bookList to isSelected)
    }
}
