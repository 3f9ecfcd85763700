/*
 * Acts as a player listener event, a fragment result listener and a toolbar menu listener in one
 * class. The listener event uses kind 0 for a video size change and any other kind for the max
 * seek-to-previous position; the fragment result handler uses kind 2 for the review-block dialog
 * and any other kind for the reader's synchronized-book action; the menu handler ignores kind and
 * always expects a MyBooksFragment.
 */
package androidx.media3.exoplayer

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.PlayerInfo
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewsListFragment
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment

// Shared callback: [kind] selects which action runs on [target].
public class ListenerCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    ListenerSet.Event<Any>, FragmentResultListener, Toolbar.OnMenuItemClickListener {
  override fun invoke(listener: Any): Unit = when (kind) {
      0 -> {
        (listener as Player.Listener).onVideoSizeChanged(target as VideoSize)
      }
      else -> {
        (listener as Player.Listener).onMaxSeekToPreviousPositionChanged((target as PlayerInfo).maxSeekToPreviousPositionMs)
      }
    }

  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    when (kind) {
      2 -> {
        val fragment = target as ReviewsListFragment
        // On success the blocked user's reviews are dropped from the view model and a result is
        // posted to the activity's fragment manager; if the fragment has no activity, nothing is
        // posted.
        if (bundle.getBoolean("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_SUCCEED", false)) {
          fragment.viewModel
              .removeUserReviews(bundle.getLong("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_USER_ID"))
          fragment.activity?.supportFragmentManager?.setFragmentResult(
              "ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT",
              bundleOf("ReviewsListsFragment.LIKE_DISLIKE_REVIEW_RESULT" to true))
        } else {
          val errorMessage = bundle.getInt("BlockUserReviewsDialog.BLOCK_USER_REVIEWS_ERROR_MESSAGE", -1)
          // -1 marks an absent error message, so a bundle without that key shows no snackbar.
          if (errorMessage != -1) {
            fragment.showSnack(errorMessage)
          }
        }
      }
      else -> {
        val activity = target as NewAdsReaderViewActivity
        // Results for other request keys, or with the flag false or missing, are ignored.
        if (requestKey == "arg_text_book_synchronized_action" &&
            bundle.getBoolean("arg_book_synchronized_go_to_another_clicked", false)) {
          activity.supportFragmentManager.clearFragmentResult("arg_text_book_synchronized_action")
          activity.readerViewModel.goToAnotherVersion(activity.readerBridge.currentPosition, true)
        }
      }
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    val fragment = target as MyBooksFragment
    if (item.itemId == R.id.searchMenuAction) {
      fragment.analytic.onSearchClicked()
      fragment.router.showLegacySearchScreen()
      return true
    }
    return false
  }
}
