/*
 * One language row with name, flag drawable and selection state, usable by the delegate adapter.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.annotation.DrawableRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class ListItemLanguage(val name: String,
                            @DrawableRes val flagIcon: Int,
                            val isSelected: Boolean): DelegateAdapterItem {
    /**
     * Adds the name hash to the drawable id after widening it to Long, so the sum cannot overflow
     * Int.
     */
    override fun id() = name.hashCode() + flagIcon.hashCode().toLong()

    override fun content(): Any = this
}
