/*
 * Holder for the book list shimmer view; it keeps no state.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShimmerBooklistViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
