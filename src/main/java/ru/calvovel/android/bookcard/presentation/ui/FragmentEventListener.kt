/*
 * Serves three unrelated callback roles in one class: popup menu clicks, rating bar changes and
 * pull-to-refresh. Each role casts the held fragment to the type it needs: BookCardFragment,
 * WriteReviewBottomSheetFragment or NewNewsFragment. A listener must only be registered for the
 * role matching its fragment, or the cast throws ClassCastException. Every handler forwards the
 * event to that fragment's viewModel.
 */
package ru.calvovel.android.bookcard.presentation.ui

import android.view.MenuItem

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment
import ru.calvovel.android.commons.views.SimpleRatingBar
import ru.calvovel.android.news.presentation.NewNewsFragment
import ru.calvovel.android.news.presentation.UiAction
import kotlin.math.roundToInt

class FragmentEventListener(val fragment: Fragment) : PopupMenu.OnMenuItemClickListener,
    SimpleRatingBar.OnRatingBarChangeListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(fragment as BookCardFragment) {
            when (item.itemId) {
                R.id.bookCardMenuMarkAsRead -> {
                    viewModel.onCompletionStatusToggleClick()
                }
                R.id.bookCardMenuShare -> {
                    viewModel.shareBook()
                }
                R.id.bookCardMenuExport -> {
                    viewModel.exportBook()
                }
                R.id.bookCardMenuAddToList -> {
                    viewModel.addToList()
                }
                R.id.bookCardMenuRemoveFromLists -> {
                    viewModel.removeFromAllLists()
                }
                R.id.bookCardMenuDelete -> {
                    viewModel.deleteBookFiles(requireContext())
                }
            }
            // True is returned for every item, including ids not matched above, so every click
            // counts as handled.
            return true
        }
    }

    override fun onRatingChanged(ratingBar: SimpleRatingBar?, rating: Float, fromUser: Boolean) {
        with(fragment as WriteReviewBottomSheetFragment) {
            // Only user-made changes are forwarded, so setting the rating from code does not
            // re-send it to the view model.
            if (fromUser) {
                // Fractional ratings are rounded to the nearest whole number, e.g. 3.5 becomes 4.
                viewModel.ratingBarClicked(rating.roundToInt())
            }
        }
    }

    override fun onRefresh() {
        with(fragment as NewNewsFragment) {
            // A pull-to-refresh gesture becomes a DownloadNews action on the news view model.
            viewModel.accept(UiAction.DownloadNews)
        }
    }
}
