/*
 * UI state with an optional connected book, interface visibility and the go-to-player state,
 * defaulting to null, false and Default.
 */
package ru.calvovel.android.book.sync.position.ui

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.core.mvvm.UIState

data class ReaderSyncTextState(
    val connectedBook: DetailedBookDomain? = null,
    val interfaceIsShowing: Boolean = false,
    val goToPlayerState: GoToPlayerState = GoToPlayerState.Default
) : UIState
