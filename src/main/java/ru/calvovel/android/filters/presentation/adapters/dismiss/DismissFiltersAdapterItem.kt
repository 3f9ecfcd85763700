/*
 * List item for the dismiss-all chip, which carries no data of its own.
 */
package ru.calvovel.android.filters.presentation.adapters.dismiss

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

internal class DismissFiltersAdapterItem : DelegateAdapterItem {

    /**
     * Uses the class hash, so all instances share one id.
     */
    override fun id(): Long = DismissFiltersAdapterItem::class.java.hashCode().toLong()

    override fun content(): Any = this
}
