package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import android.view.View
import ru.calvovel.android.belverex.cancel.presentation.entity.ErrorTooltipListItem

/**
 * View holder for [ErrorTooltipListItem]
 */
class ErrorTooltipViewHolder internal constructor(view: View) :
    BaseBelverexCancelViewHolder<ErrorTooltipListItem>(view)
