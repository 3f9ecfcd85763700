/*
 * Item list that the demo fragment submits to its composite adapter.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BookCardMainActionAndTrialDemoUiState(
    val itemList: List<DelegateAdapterItem>
)
