/*
 * An empty list item. For example, an identity hash of 12345 gives id 12345L and content 12345.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexHeaderDelegateItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()

}
