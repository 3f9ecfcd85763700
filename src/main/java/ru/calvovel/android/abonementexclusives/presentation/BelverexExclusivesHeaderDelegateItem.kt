/*
 * Header state made of two flags; as a data class, its id comes from hashCode, so equal flags
 * share an id.
 */
package ru.calvovel.android.abonementexclusives.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BelverexExclusivesHeaderDelegateItem(val hasGrace: Boolean, val hasSubscription: Boolean) :
    DelegateAdapterItem {

    override fun id(): Long = hashCode().toLong()

    override fun content(): Any = this
}
