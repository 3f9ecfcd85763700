/*
 * Exposes three RecycledViewPools so that several RecyclerViews of the same kind can share their
 * view holders.
 */
package ru.calvovel.android.commons.baseui.activity

import androidx.recyclerview.widget.RecyclerView

interface RecyclerViewPoolProvider {
    val bookListRecyclerViewPool: RecyclerView.RecycledViewPool
    val searchBookListRecyclerViewPool: RecyclerView.RecycledViewPool
    val sequenceRecyclerViewPool : RecyclerView.RecycledViewPool
}
