package ru.calvovel.android.presentation.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * For some cases we need to do some changes to viewholder after it completely bound to data
 */
interface PostBindAction {
    /**
     * Passing null clears any action set earlier.
     */
    fun setAction(action: ((RecyclerView.ViewHolder) -> Unit)?)
}
