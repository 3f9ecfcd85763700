/*
 * Single-method callback that receives the ActionType a tapped book-card element produces.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler

fun interface GenericBookItemClickListener {
    fun onClick(type: ActionType)
}
