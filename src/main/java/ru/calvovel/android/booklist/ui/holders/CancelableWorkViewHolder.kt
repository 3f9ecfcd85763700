/*
 * Declares a view holder hook that cancels its work, returning a Boolean.
 */
package ru.calvovel.android.booklist.ui.holders

interface CancelableWorkViewHolder {

    fun cancelWork(): Boolean
}
