/*
 * Immutable snapshot of the editorial screen: two loading flags, the adapter items including an
 * optional footer, and an optional error.
 */
package ru.calvovel.android.homepage.ui.list.editorial

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

data class HomepageEditorialUiState(
    val initialLoading: Boolean,
    val loadingMore: Boolean,
    val listItems: List<DelegateAdapterItem> = emptyList(),
    val error: UiErrorState? = null,
) : UIState
