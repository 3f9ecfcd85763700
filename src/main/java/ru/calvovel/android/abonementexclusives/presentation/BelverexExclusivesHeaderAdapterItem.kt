/*
 * Header row model; its id comes from the class alone, so every instance shares one id, while
 * content compares the whole item.
 */
package ru.calvovel.android.abonementexclusives.presentation

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class BelverexExclusivesHeaderAdapterItem(
    val belverexState: BelverexState,
    val belverexPrice: Int,
) : DelegateAdapterItem {
    override fun id() = this::class.java.hashCode().toLong()
    override fun content(): Any = this
}
