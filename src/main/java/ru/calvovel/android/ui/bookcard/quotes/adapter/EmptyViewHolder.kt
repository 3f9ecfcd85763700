/*
 * Holds an empty-state row's view for a RecyclerView, with no fields or logic of its own.
 */
package ru.calvovel.android.ui.bookcard.quotes.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
