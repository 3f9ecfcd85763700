package ru.calvovel.android.belverex.cancel.presentation.entity

import ru.calvovel.android.belverex.cancel.presentation.adapter.BelverexCancelViewType

/**
 * Simple item for the title of the list
 *
 * @param viewType handy view type of the item
 * @param id unique string id of the item
 */
data class TitleListItem(
    override val viewType: BelverexCancelViewType = BelverexCancelViewType.TITLE_LIST,
    override val id: String = "TitleListItem"
) : BaseListItem
