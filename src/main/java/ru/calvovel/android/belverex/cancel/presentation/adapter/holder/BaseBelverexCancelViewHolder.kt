package ru.calvovel.android.belverex.cancel.presentation.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem

/**
 *  Base view holder for cancel screen
 */
open class BaseBelverexCancelViewHolder<T : BaseListItem> internal constructor(view: View) :
    RecyclerView.ViewHolder(view) {

    /**
     * Binds item to [BaseBelverexCancelViewHolder]
     */
    open fun bind(item: T) {}

    /**
     * Restores saved state of item to [BaseBelverexCancelViewHolder]
     */
    open fun restoreSavedState(item: T) {}

}
