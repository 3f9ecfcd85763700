/*
 * Row holder for the load-more entry at the end of the statistics list: binding makes its text
 * view visible and sends each tap to the listener's loadMore.
 */
package ru.calvovel.android.profile.presentation.profilestatistic

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.profile.R

class LoadMoreStatisticViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val loadMoreView: TextView = view.findViewById<TextView>(R.id.tv_profile_statistics_load_more)!!

    fun bindData(listener: LoadMoreListener) {
        with(loadMoreView) {
            visibility = View.VISIBLE
            setOnClickListener { listener.loadMore() }
        }
    }
}
