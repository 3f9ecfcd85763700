/*
 * A marker item with no fields. id and content are taken from its identity hash code, so two
 * instances usually differ.
 */
package ru.calvovel.android.belverex.presentation.adapters

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class BelverexPersonalRecommendationsDelegateItem : DelegateAdapterItem {
    override fun id(): Long = hashCode().toLong()
    override fun content(): Any = hashCode()
}
