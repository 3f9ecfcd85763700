package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import android.view.View
import ru.calvovel.android.belverex.cancel.presentation.entity.TitleListItem

/**
 * View holder for [TitleListItem]
 */
class TitleViewHolder internal constructor(view: View) :
    BaseBelverexCancelViewHolder<TitleListItem>(view)
