/*
 * One two-field adapter that implements three unrelated callbacks. Each callback reads `first` and
 * `second` as different types: (ReviewHolder, ReviewItem) for menu clicks, (LTUserPicManager,
 * Emitter<Bitmap>) for the Action1 call, and (EventTime, Exception) for the listener event. An
 * instance only works as the interface whose pair it was built with. Used as any other, the casts
 * fail.
 */
package bookcard.review

import android.graphics.Bitmap
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import ru.calvovel.android.bookcard.R
import ru.calvovel.android.bookcard.domain.ReviewItem
import ru.calvovel.android.bookcard.presentation.model.BookAction
import ru.calvovel.android.bookcard.presentation.reviews.list.ReviewListItemType
import ru.calvovel.android.bookcard.presentation.ui.recycler.review.ReviewHolder
import ru.calvovel.android.manager.LTUserPicManager
import rx.Emitter
import rx.functions.Action1

public class CallbackAdapter(val first: Any?, val second: Any?) : PopupMenu.OnMenuItemClickListener,
  Action1<String>, ListenerSet.Event<AnalyticsListener> {
  override fun onMenuItemClick(menuItem: MenuItem): Boolean {
    val holder = first as ReviewHolder
    val item = second as ReviewItem
    val id = item.id
    val userId = item.userId
    val isReply = item.isReply
    val event:
        Function1<BookAction.ReviewAction, Unit> = holder.action
    // Complain is always dispatched to the holder's action. Hide is dispatched only when userId is
    // non-null, yet the click is still reported as handled. Unknown menu ids throw.
    return when (menuItem.itemId) {
      R.id.reviewComplain -> {
        val complainAction:
            BookAction.ReviewAction = BookAction.ReviewAction.Complain(id)
        event.invoke(complainAction)
        true
      }

      R.id.reviewHide -> {
        if (userId != null) {
          val hideAction:
              BookAction.ReviewAction = BookAction.ReviewAction.Hide(
              id,
              userId.toLong(),
              isReply,
              ReviewListItemType.REVIEW
            )
          event.invoke(hideAction)
        }
        true
      }

      else -> throw IllegalArgumentException("Menu action with id=${menuItem.itemId} is not supported")
    }
  }

  public override fun call(key: String?) {
    val manager = first as LTUserPicManager
    @Suppress("UNCHECKED_CAST")
    val emitter = second as Emitter<Bitmap>
    // The key, which may be null, is passed through unchanged together with the emitter that
    // receives the bitmap.
    manager.fetchPicFromCache(key, false, emitter)
  }

  public override fun invoke(listener: AnalyticsListener) {
    val eventTime = first as AnalyticsListener.EventTime
    val error = second as Exception
    // ListenerSet calls this once per listener it dispatches to, reporting the same event time and
    // exception to each.
    listener.onVideoCodecError(eventTime, error)
  }
}
