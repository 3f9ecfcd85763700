/*
 * Routes one click handler to three behaviours chosen by actionId, casting target to the type each
 * needs. Action 0 closes an AlertDialog, action 1 passes a like or dislike of the holder's review
 * to the holder's listener, and any other id opens the sorting popup of a books list fragment.
 */
package ru.calvovel.android.reader.ui

import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.AlertDialog

import ru.calvovel.android.R
import ru.calvovel.android.ui.adapters.holders.ReviewHolder
import ru.calvovel.android.ui.fragments.booklists.filters.FilterableBooksListFragment
import ru.calvovel.android.ui.fragments.booklists.filters.SortMenuItemClickListener

/**
 * target must match actionId: an AlertDialog for 0, a ReviewHolder for 1 and a
 * FilterableBooksListFragment otherwise. A mismatch makes the as-cast throw ClassCastException on
 * click.
 */
class MultiActionClickListener(val target: Any?, val actionId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val dialog = target as AlertDialog
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            1 -> {
                val reviewHolder = target as ReviewHolder
                with(reviewHolder.binding) {
                    // The clicked view decides: the like view runs the like handler, any other
                    // view the dislike handler.
                    val selectedButton = if (v === tvLikeVotes) {
                        reviewHolder.listener::likeReview
                    }  else {
                        reviewHolder.listener::dislikeReview
                    }
                    selectedButton(reviewHolder.mReview)
                }
            }
            else -> {
                val fragment = target as FilterableBooksListFragment
                // The popup is anchored to the clicked view, and its item clicks go to a
                // SortMenuItemClickListener built around the same fragment.
                val popup = PopupMenu(fragment.requireContext(), v)
                popup.menuInflater.inflate(R.menu.menu_sorting_type, popup.menu)
                popup.setOnMenuItemClickListener(SortMenuItemClickListener(fragment))
                popup.show()
            }
        }
    }

}
