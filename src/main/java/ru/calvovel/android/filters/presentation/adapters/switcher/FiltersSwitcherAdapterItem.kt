package ru.calvovel.android.filters.presentation.adapters.switcher

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.filters.presentation.adapters.FilterAdapterItem

/**
 * Not a data class, so equality is by identity; content() returns the instance itself.
 */
class FiltersSwitcherAdapterItem(
    private val queryName: String,
    internal val name: String,
    val subTitle: String?,
    private val value: String,
    private val selected: Boolean,
) : DelegateAdapterItem,
    FilterAdapterItem {

    override fun isSelected(): Boolean {
        return selected
    }

    override fun getName(): String {
        return name
    }

    override fun getQueryName(): String {
        return queryName
    }

    override fun getValue(): String {
        return value
    }

    /**
     * Id comes only from the display name, so two switchers with the same name but different query
     * names or values share one id.
     */
    override fun id(): Long {
        return name.hashCode().toLong()
    }

    override fun content(): Any {
        return this
    }
}
