/*
 * Routes a purchase button click to the presenter. Kind 0 buys using the PurchaseBookItem's type,
 * kind 1 preorders using the PreorderBookItem's type, and any other kind throws
 * NullPointerException.
 */
package ru.calvovel.android.ui.bookcard.book

import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PreorderBookItem
import ru.calvovel.android.ui.bookcard.book.adapter.holders.base.PurchaseBookItem

internal class PurchaseClicks(private val kind: Int, private val owner: Any, private val item: Any) : () -> Unit {
    override fun invoke() = when(kind) {
        0 -> (owner as BookFragment).getPresenter().onBuyClick((item as PurchaseBookItem).type)
        1 -> (owner as BookFragment).getPresenter().onPreorderClick((item as PreorderBookItem).type)
        else -> throw NullPointerException()
    }
}
