/*
 * Holds immutable state for the draft chapters screen: rendered rows, sort order, comments count
 * and menu and loader flags.
 */
package ru.calvovel.android.bookcard.presentation

import kotlin.collections.emptyList
import ru.calvovel.android.booklist.ui.SortingType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

data class DraftChaptersUiState(
    val content: List<DelegateAdapterItem> = emptyList(),
    val sortingType: SortingType = SortingType(ArtsOrderDomain.ASCENDING),
    val commentsCount: Int? = null,
    val isSortingMenuVisible: Boolean = false,
    val isLoaderVisible: Boolean = false,
) : UIState
