package androidx.media3.common

import android.animation.AnimatorSet
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.media3.session.p7_2
import com.google.android.material.animation.AnimatableView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.sentry.IScope
import io.sentry.PropagationContext
import io.sentry.ScopeCallback
import ru.calvovel.android.checkout.parts.payments.url.presentation.UrlPaymentFragment
import ru.calvovel.search.ui.SearchUiState

/**
 * Each callback casts `target` to its own expected type, so one instance serves only the callback
 * that matches its target: a player for the buffered position, an AnimatorSet, search UI state, a
 * payment fragment, or a propagation context.
 */
internal class PlayerPositionSupplier(private val target: Any,) : SimpleBasePlayer.PositionSupplier,
  AnimatableView.Listener,
  ScopeCallback,
  FragmentResultListener,
  TabLayoutMediator.TabConfigurationStrategy {

  override fun get(): Long = (target as Player).bufferedPosition

  /**
   * Starts the held AnimatorSet each time the animatable view finishes its animation.
   */
  override fun onAnimationEnd() {
    (target as AnimatorSet).start()
  }

  override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    // The label is the second element of the tab pair at `position`, which must be a valid index
    // into the tabs list.
    tab.setText((target as SearchUiState).searchTabsState.tabs[position].second)
  }

  override fun onFragmentResult(requestKey: String, result: Bundle) {
    // The fragment receives every request key unfiltered and decides for itself what to handle.
    UrlPaymentFragment.handleFragmentResult(target as UrlPaymentFragment, requestKey, result)
  }

  override fun run(scope: IScope) {
    scope.withPropagationContext(p7_2(scope, target as PropagationContext))
  }
}
