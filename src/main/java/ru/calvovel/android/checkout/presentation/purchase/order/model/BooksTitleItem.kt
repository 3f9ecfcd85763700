/*
 * Singleton list item whose id and content are constants; its content is its class name.
 */
package ru.calvovel.android.checkout.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object BooksTitleItem : DelegateAdapterItem {
    override fun id(): Long = -1564016498

    override fun content(): Any = BooksTitleItem::class.java.name
}
