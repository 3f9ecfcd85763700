package ru.calvovel.android.belverex.cancel.presentation.adapter

import androidx.annotation.LayoutRes
import ru.calvovel.android.belverex.cancel.R

/**
 * Row kinds of the cancel interview list. The layout id of a kind is also its adapter view type.
 */
enum class BelverexCancelViewType(@LayoutRes val layoutResId: Int) {
    TITLE_LIST(R.layout.item_title),
    ERROR_TOOLTIP_LIST(R.layout.item_error_tooltip),
    CANCEL_REASON_LIST(R.layout.item_interview_reason),
    OTHER_CANCEL_REASON_LIST(R.layout.item_other_interview_reason);

    companion object {
        fun findValueByLayoutRes(@LayoutRes layoutResId: Int): BelverexCancelViewType? =
            entries.firstOrNull { it.layoutResId == layoutResId }
    }
}
