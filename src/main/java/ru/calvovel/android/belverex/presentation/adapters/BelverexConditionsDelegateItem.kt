/*
 * Holds no fields. id and content reuse the object's identity hash, so separate instances usually
 * differ.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexConditionsDelegateItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()
}
