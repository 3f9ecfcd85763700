/*
 * Immutable UI state carrying the adapter items to render as one list.
 */
package ru.calvovel.android.bookcard.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

data class MetaInfoUiState(
    val content: List<DelegateAdapterItem>,
) : UIState
