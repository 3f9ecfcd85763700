/*
 * Lets a view holder cancel its pending work and report a Boolean outcome.
 */
package ru.calvovel.android.book.ui.holders

interface CancelableWorkViewHolder {
    fun cancelWork(): Boolean
}
