/*
 * Placeholder row shown when a language search matches nothing; as a singleton it has one fixed
 * id.
 */
package ru.calvovel.android.filters.presentation.languages

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

object ItemEmptyResults : DelegateAdapterItem {

    override fun id() = ItemEmptyResults::class.java.hashCode().toLong()

    override fun content(): Any = this
}
