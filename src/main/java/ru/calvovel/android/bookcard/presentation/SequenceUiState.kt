/*
 * Holds the ordered adapter items for the sequence list; the view model sets a new instance on
 * each update.
 */
package ru.calvovel.android.bookcard.presentation

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.mvvm.UIState

@StabilityInferred(parameters = 0)
data class SequenceUiState(
    val content: List<DelegateAdapterItem>,
) : UIState
