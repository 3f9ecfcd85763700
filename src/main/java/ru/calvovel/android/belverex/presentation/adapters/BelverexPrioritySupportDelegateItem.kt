/*
 * Stateless list item. id converts the identity hash to Long, and content returns that same hash.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexPrioritySupportDelegateItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()
}
