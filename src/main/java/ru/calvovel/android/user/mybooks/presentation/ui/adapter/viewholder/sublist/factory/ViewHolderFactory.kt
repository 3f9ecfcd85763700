/*
 * Contract each section factory fulfils: turn a view type code into an inflated RecyclerView view
 * holder.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ViewHolderFactory {
    fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder
}
