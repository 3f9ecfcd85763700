/*
 * Handles footer clicks in the book list. Kinds 0 and 1 both call the owner's
 * moreBookClickListener, the owner must be a BookListAdapter, and any other kind throws
 * NullPointerException.
 */
package ru.calvovel.android.store.holders.books

import android.view.View

class MoreBooksClickListener(private val kind: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                (this.owner as BookListAdapter).moreBookClickListener()
            }
            0 -> {
                (this.owner as BookListAdapter).moreBookClickListener()
            }
            else -> throw NullPointerException()
        }
    }
}
