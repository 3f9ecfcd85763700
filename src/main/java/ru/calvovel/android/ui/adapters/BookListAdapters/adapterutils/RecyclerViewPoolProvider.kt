/*
 * Declares three RecyclerView.RecycledViewPool instances, one per kind of list, so several
 * RecyclerViews can share recycled item views.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters.adapterutils

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewPoolProvider {
    val bookListRecyclerViewPool: RecyclerView.RecycledViewPool
    val searchBookListRecyclerViewPool: RecyclerView.RecycledViewPool
    val sequenceRecyclerViewPool: RecyclerView.RecycledViewPool
}
