/*
 * Has no state. Both id and content are the object's identity hash code, as an Int and a Long.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexHintDelegateItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()
}
