/*
 * Bare RecyclerView holder that wraps an item view and adds nothing.
 */
package ru.calvovel.android.commons.ui.list.placeholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ShimmerViewHolder(view: View) : RecyclerView.ViewHolder(view)
