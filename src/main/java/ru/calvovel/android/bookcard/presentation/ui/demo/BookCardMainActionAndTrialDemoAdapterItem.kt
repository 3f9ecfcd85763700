/*
 * A demo list row that holds a title plus main and secondary action states. The secondary state
 * defaults to None.
 */
package ru.calvovel.android.bookcard.presentation.ui.demo

import ru.calvovel.android.bookcard.presentation.model.BookCardMainActionUiState
import ru.calvovel.android.bookcard.presentation.model.BookCardSecondaryActionUiState
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal data class BookCardMainActionAndTrialDemoAdapterItem(
    val title: String,
    val bookCardMainActionUiState: BookCardMainActionUiState,
    val bookCardSecondaryActionUiState: BookCardSecondaryActionUiState = BookCardSecondaryActionUiState.None,
) : DelegateAdapterItem {

    override fun content(): Any = title

    /**
     * Both id and content come from title alone. Rows with equal titles therefore share an id even
     * when their action states differ.
     */
    override fun id(): Long = title.hashCode().toLong()

}
