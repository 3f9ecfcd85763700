/*
 * Holder for the tab shimmer view; it keeps no state.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShimmerTabViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
