/*
 * Wraps styled subscription text; id is the class's hash, so every instance shares one id, and
 * only content, compared by data-class equality on text, tells them apart.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subscription

import android.text.SpannableString
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SubscriptionRowItem(
    val text: SpannableString,
) : DelegateAdapterItem {

    override fun id(): Long {
        return SubscriptionRowItem::class.java.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
