/*
 * Converts an adapter item to a list item through the view model. The result is null where no list
 * item applies.
 */
package ru.calvovel.android.ui.fragments.booklists.compose

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class ComposeBooksListViewModelComposeTilesViewStateClosure1x1(
    private val viewModel: ComposeBooksListViewModel,
) : (DelegateAdapterItem) -> BookListItem? {
    override fun invoke(item: DelegateAdapterItem): BookListItem? = viewModel.toListItem(item)
}
