package ru.calvovel.android.core.utils.extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * False once the holder is detached from its adapter, for example after the item was removed.
 */
val RecyclerView.ViewHolder.exists
    get() = this.absoluteAdapterPosition != RecyclerView.NO_POSITION
