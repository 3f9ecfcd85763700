/*
 * Comparator for sorting delegate adapter lists, in which both arguments are cast to
 * BookCardFullAdapterItem before their itemType values are compared.
 */
package ru.calvovel.android.bookcard.presentation.reviews.list

import java.util.Comparator

import ru.calvovel.android.bookcard.domain.generator.review.BookCardFullAdapterItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

// Orders adapter items by their item type.
class ReviewViewModelExpandCommentInlinedSortByClosure : Comparator<DelegateAdapterItem?> {
    /**
     * A negative result places o1 first, so a sort gives ascending itemType; a null argument or
     * any other item class makes the cast throw.
     */
    override fun compare(o1: DelegateAdapterItem?, o2: DelegateAdapterItem?) =
        compareValues((o1 as BookCardFullAdapterItem).itemType, (o2 as BookCardFullAdapterItem).itemType)
}
