/*
 * Holds the screen state as a UIState, starting from initial-load content, an invisible read
 * button, ascending sorting and a hidden sorting menu.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.booklist.ui.SortingType
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * All fields are vals, so a change produces a new instance, usually through the generated copy.
 */
data class WebtoonChaptersUiState(
    val content: ContentType = ContentType.InitialLoad(),
    val readButtonState: ReadButtonState = ReadButtonState.Invisible,
    val sortingType: SortingType = SortingType(ArtsOrderDomain.ASCENDING),
    val isSortingMenuVisible: Boolean = false
) : UIState
