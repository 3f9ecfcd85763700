package ru.calvovel.android.belverex.cancel.presentation.entity

import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelViewType

/**
 * Special item for the input other belverex cancel reason
 *
 * @param reasonsSavedState saved state for the other cancel reason edit text
 * @param isCheckedSavedState saved state for the other cancel reason checkBox
 * @param viewType handy view type of the item
 * @param id unique string id of the item
 */
data class OtherCancelReasonsListItem(
    val reasonsSavedState: String? = null,
    val isCheckedSavedState: Boolean? = null,
    override val viewType: BelverexCancelViewType = BelverexCancelViewType.OTHER_CANCEL_REASON_LIST,
    override val id: String = "OtherCancelReasonsListItem"
) : BaseListItem
