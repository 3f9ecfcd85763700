/*
 * Each override casts `payload` to the type its callback needs, so an instance only works for the
 * callback that matches its payload, and a mismatch throws ClassCastException. `kind` matters only
 * to `invoke`: 0 sends timed metadata from a player state, and every other value sends the
 * seek-forward increment from player info.
 */
package androidx.media3.common

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import androidx.media3.session.PlayerInfo
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListViewModel
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.search.ui.searhwithdashboard.SearchUiState

/**
 * Adapter that forwards an event to a [Player.Listener].
 */
internal class ForwardingListenerAdapter(
  private val payload: Any,
  private val kind: Int,
) : ListenerSet.Event<Any>,
  OnApplyWindowInsetsListener,
  RecyclerEndlessScrollListener.OnLastItemVisibleListener,
  TabLayoutMediator.TabConfigurationStrategy {

  override fun invoke(listener: Any) {
    when (kind) {
      0 -> {
        listener as Player.Listener
        listener.onMetadata((payload as SimpleBasePlayer.State).timedMetadata)
      }
      else -> {
        listener as Player.Listener
        listener.onSeekForwardIncrementChanged((payload as PlayerInfo).seekForwardIncrementMs)
      }
    }
  }

  override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
    // The insets returned by the delegate are what this listener hands back to the view system.
    return InAppConstraintLayout.c(payload as InAppConstraintLayout, v, insets)
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // The tab text is the second element of the pair at `position`, so `position` must be below
    // the size of the tabs list.
    tab.setText((payload as SearchUiState).searchTabsState.tabs[position].second, )
  }

  /**
   * Fires each time the recycler reports its last item visible, which can request more quotes more
   * than once.
   */
  override fun onLastItemVisible() {
    ((payload as QuotesListViewModel).loadMoreQuotes())
  }
}
