/*
 * Single-shot events while loading a synced book: open a text book by id, an error, or a forced
 * dismiss.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import ru.calvovel.android.core.mvvm.SingleLiveEvent

sealed interface LoadSyncedBookEvents {
    data class OpenTextBookEvent(val bookId: Long): SingleLiveEvent
    object Error : SingleLiveEvent
    object ForceDismiss : SingleLiveEvent
}
