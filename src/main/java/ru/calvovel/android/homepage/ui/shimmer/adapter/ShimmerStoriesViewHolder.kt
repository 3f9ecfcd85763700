/*
 * Holder for the stories shimmer view; it keeps no state.
 */
package ru.calvovel.android.homepage.ui.shimmer.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ShimmerStoriesViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
