/*
 * Turns a sorting list item into a no-argument click callback that passes the item's order type to
 * the given handler.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

import ru.calvovel.android.bookcard.presentation.sorting.SortingTypeAdapterItem
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

internal class SortingTypeClickAction(
    private val onSortingTypeSelected: (ArtsOrderDomain) -> Unit,
    private val item: SortingTypeAdapterItem
) : Function0<Unit> {
    override fun invoke() {
        onSortingTypeSelected(item.type)
    }

}
