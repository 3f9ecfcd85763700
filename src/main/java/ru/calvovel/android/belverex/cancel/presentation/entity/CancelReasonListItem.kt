package ru.calvovel.android.belverex.cancel.presentation.entity

import ru.calvovel.android.belverex.cancel.domain.entity.BelverexCancelReasonEntity
import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelViewType

/**
 * Item for the cancel belverex reason
 *
 * @param reason cancel belverex reason
 * @param isCheckedSavedState saved state for the reason
 * @param viewType handy view type of the item
 * @param id unique string id of the item
 */
data class CancelReasonListItem(
    val reason: BelverexCancelReasonEntity,
    val isCheckedSavedState: Boolean?,
    override val viewType: BelverexCancelViewType = BelverexCancelViewType.CANCEL_REASON_LIST,
    override val id: String = reason.id
) : BaseListItem
