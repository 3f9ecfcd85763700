package ru.calvovel.android.belverex.cancel.presentation.entity

import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelViewType

/**
 * Simple item for the error state
 *
 * @param viewType handy view type of the item
 * @param id unique string id of the item
 */
data class ErrorTooltipListItem(
    override val viewType: BelverexCancelViewType = BelverexCancelViewType.ERROR_TOOLTIP_LIST,
    override val id: String = "ErrorTooltipListItem"
) : BaseListItem
