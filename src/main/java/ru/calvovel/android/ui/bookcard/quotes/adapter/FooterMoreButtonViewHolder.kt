/*
 * Wraps a footer row's progress bar and button, and switches the row between three exclusive
 * states: hidden, loading, or a labeled clickable button. Each state method sets the visibility of
 * both views, so callers can move between states in any order.
 */
package ru.calvovel.android.ui.bookcard.quotes.adapter

import android.view.View
import android.widget.Button
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import ru.calvovel.android.R

class FooterMoreButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField
    val pbMore: ProgressBar = itemView.findViewById<ProgressBar>(R.id.pb_more)!!
    @JvmField
    val btnMore: Button = itemView.findViewById<Button>(R.id.btn_more)!!

    fun setEmptyState() {
        pbMore.visibility = View.GONE
        btnMore.visibility = View.GONE
    }

    fun setLoadingState() {
        pbMore.visibility = View.VISIBLE
        btnMore.visibility = View.GONE
    }

    fun setTextState(text: CharSequence?, clickListener: View.OnClickListener?) {
        pbMore.visibility = View.GONE
        btnMore.visibility = View.VISIBLE
        btnMore.text = text
        btnMore.setOnClickListener(clickListener)
    }
}
