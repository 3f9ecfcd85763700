/*
 * Model for one on/off filter row in a delegate list, carrying its query key, label, optional
 * subtitle, value and fixed selected state.
 */
package ru.calvovel.android.filters.presentation.adapters.switcher

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.presentation.adapters.FilterAdapterItem

class FiltersSwitcherAdapterItem(
    override val queryName: String,
    override val name: String,
    val subTitle: String?,
    override val value: String,
    private val selected: Boolean,
) : DelegateAdapterItem,
    FilterAdapterItem {

    override val isSelected: Boolean
        get() {
            return selected
        }

    /**
     * The id is the name's hash, so two rows with the same name get the same id.
     */
    override fun id(): Long {
        return name.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
