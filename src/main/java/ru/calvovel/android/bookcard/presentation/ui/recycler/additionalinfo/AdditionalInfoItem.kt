/*
 * Row model for one line of extra book info: title is a string resource used as a format with
 * additionalInfo as its argument, and icon, when set, is shown beside it.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.additionalinfo

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

class AdditionalInfoItem(@StringRes val title : Int,
                         @DrawableRes val icon : Int? = null,
                         val additionalInfo: String? = null
) : DelegateAdapterItem {
    /**
     * The id comes from the class, so every instance reports the same id.
     */
    override fun id(): Long = AdditionalInfoItem::class.java.hashCode().toLong()

    /**
     * Only title forms the content; icon and additionalInfo are not part of it.
     */
    override fun content(): Any = title
}
