/*
 * Footer row of the statistics list: tapping its text calls the listener, which loads more genres.
 */
package ru.calvovel.android.feature.statistic.presentation

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.profile.R

class LoadMoreStatisticViewHolder(view: View): RecyclerView.ViewHolder(view) {
    private val loadMoreText: TextView = view.findViewById<TextView>(R.id.tv_profile_statistics_load_more)!!

    fun bindData(listener: LoadMoreListener) {
        // Made visible on every bind because the holder may be reused.
        loadMoreText.visibility = View.VISIBLE
        loadMoreText.setOnClickListener {
            listener.loadMore()
        }
    }
}
