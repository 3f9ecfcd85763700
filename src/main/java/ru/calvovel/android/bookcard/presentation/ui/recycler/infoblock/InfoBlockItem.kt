/*
 * Holds the text and the optional icon tint attribute of one info block row.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.infoblock

import androidx.annotation.AttrRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class InfoBlockItem(
    val title: String? = null,
    val subtitle: String,
    @AttrRes val iconTint: Int? = null
) : DelegateAdapterItem {

    override fun content(): Any = subtitle

    /**
     * Items with equal subtitles share an id.
     */
    override fun id(): Long = subtitle.hashCode().toLong()
}
