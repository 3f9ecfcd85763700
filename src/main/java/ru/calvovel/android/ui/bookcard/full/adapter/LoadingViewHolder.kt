/*
 * Holds a loading row's view for a RecyclerView, with no fields or logic of its own.
 */
package ru.calvovel.android.ui.bookcard.full.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
