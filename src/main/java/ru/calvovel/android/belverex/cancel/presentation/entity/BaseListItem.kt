package ru.calvovel.android.belverex.cancel.presentation.entity

import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelViewType

/**
 * Base interface for creating list item entity to [BaseBelverexCancelViewHolder]
 */
interface BaseListItem {

    /**
     * Unique id of the item
     *
     * @see [CancelReasonListItem], [ErrorTooltipListItem], [OtherCancelReasonsListItem], [TitleListItem]
     */
    val id: String

    /**
     * Handy view type of the item
     * @see [CancelReasonListItem], [ErrorTooltipListItem], [OtherCancelReasonsListItem], [TitleListItem]
     */
    val viewType: BelverexCancelViewType
}
