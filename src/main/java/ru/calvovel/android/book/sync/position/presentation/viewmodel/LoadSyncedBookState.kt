/*
 * UI state for loading a synced book: either empty, or data flagging whether loading has started.
 */
package ru.calvovel.android.book.sync.position.presentation.viewmodel

import ru.calvovel.android.core.mvvm.UIState

sealed class LoadSyncedBookState : UIState {
    data class Data(val isStartLoading: Boolean) : LoadSyncedBookState()
    object Empty : LoadSyncedBookState()
}
