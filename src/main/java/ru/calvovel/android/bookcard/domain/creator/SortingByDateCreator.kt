/*
 * Wraps the chapter sort order in a single adapter item and falls back to ascending when no order
 * is given, so the sorting row always renders with a definite direction.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.sorting.SortingByDateDelegateAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

class SortingByDateCreator {

    fun create(
        order: ArtsOrderDomain?,
    ): List<DelegateAdapterItem> {
        return listOf(
            SortingByDateDelegateAdapterItem(
                order = order ?: ArtsOrderDomain.ASCENDING,
            )
        )
    }
}
