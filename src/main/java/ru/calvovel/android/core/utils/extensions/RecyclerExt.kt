/*
 * A ViewHolder counts as existing while it still has an adapter position.
 */
package ru.calvovel.android.core.utils.extensions

import androidx.recyclerview.widget.RecyclerView

val RecyclerView.ViewHolder.exists: Boolean
    get() = absoluteAdapterPosition != RecyclerView.NO_POSITION
