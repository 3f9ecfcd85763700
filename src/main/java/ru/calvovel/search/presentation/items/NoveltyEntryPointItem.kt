/*
 * A single stateless list item whose id comes from its class hash, so it never changes.
 */
package ru.calvovel.search.presentation.items

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object NoveltyEntryPointItem: DelegateAdapterItem {
    override fun content(): Any = this

    override fun id(): Long = this::class.java.hashCode().toLong()

}
