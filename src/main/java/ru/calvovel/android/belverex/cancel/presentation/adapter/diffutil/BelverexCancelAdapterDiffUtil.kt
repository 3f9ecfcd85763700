package ru.calvovel.android.belverex.cancel.presentation.adapter.diffutil

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ru.calvovel.android.belverex.cancel.presentation.entity.BaseListItem

/**
 * Items are the same when id and view type match; their contents are the same when the items are
 * equal (the list items are data classes).
 */
class BelverexCancelAdapterDiffUtil : DiffUtil.ItemCallback<BaseListItem>() {

    override fun areItemsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem.id == newItem.id && oldItem.viewType == newItem.viewType

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BaseListItem, newItem: BaseListItem): Boolean =
        oldItem == newItem
}
