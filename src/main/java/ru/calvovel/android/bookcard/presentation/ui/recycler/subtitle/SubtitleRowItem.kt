/*
 * Immutable list entry for a subtitle row. Its id is the title resource id, so rows with the same
 * title share an id, and its content is the whole item.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.subtitle

import androidx.annotation.StringRes
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

data class SubtitleRowItem(
    @StringRes val titleResId: Int,
    val rightButtonText: String?,
    val actionType: ActionType?,
    val allItemsCount: Int = 0,
    val subTitle: String? = null,
    val margins: Margins = Margins(),
) : DelegateAdapterItem {
    override fun id(): Long {
        return titleResId.toLong()
    }

    override fun content(): Any {
        return this
    }

}
