package ru.calvovel.android.checkout.core.presentation.purchase.order.model

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * The only title row in the list, shared as a singleton.
 */
object BooksTitleItem : DelegateAdapterItem {
    // Fixed id for the single title row
    override fun id(): Long {
        return 2055920639L
    }

    override fun content(): Any {
        // The content is a constant class name, so this row never reports a content change.
        return BooksTitleItem::class.java.name
    }
}
