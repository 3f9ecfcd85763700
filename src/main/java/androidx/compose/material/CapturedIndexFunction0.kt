package androidx.compose.material

import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.internal.minFocusedLabelLineHeight
import androidx.compose.material3.internal.minTextLineHeight
import androidx.compose.runtime.State
import androidx.compose.ui.unit.lerp
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.utils.PreferenceUtils
import kotlinx.coroutines.channels.ProducerScope
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.filters.presentation.adapters.fastfilterschip.FastFiltersDelegateAdapter
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.stories.ui.compose.StoriesViewModel
import ru.calvovel.search.ui.FilterableSearchResultFragment

// Several small lambdas share this class; [a] selects which one runs on [b].
class CapturedIndexFunction0(val b: Any?, val a: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when {
      this.a == 0 -> return (this.b as AnchoredDraggableState<*>).anchors to
          (this.b as AnchoredDraggableState<*>).targetValue
      this.a == 1 -> {
        // The producer's fraction picks a line height between the two minimums; 0 gives
        // minTextLineHeight and 1 gives minFocusedLabelLineHeight.
        return lerp(minTextLineHeight, minFocusedLabelLineHeight, (this.b as FloatProducer).invoke())
      }
      this.a == 2 -> {
        // Only a mutable list is trimmed, and removeLastOrNull leaves an empty list unchanged
        // instead of throwing.
        if ((this.b as List<*>) is MutableList<*>) {
          ((this.b as List<*>) as? MutableList<*>)?.removeLastOrNull()
        }
        return Unit
      }
      this.a == 3 -> return (this.b as PreferenceUtils).getLastCancelAllTimeMillis()
      this.a == 4 -> return (this.b as FloatArray).iterator()
      this.a == 5 -> {
        (this.b as ProducerScope<Any?>).trySend(Either.Left(null))
        return Unit
      }
      this.a == 6 -> return parametersOf((this.b as FragmentActivity).isTablet())
      this.a == 7 -> {
        // Keeps the cover's aspect ratio at a height of 174: a 200×300 cover gives 200 / 300 × 174
        // = 116. This is float division, so a coverHeight of 0 yields Infinity or NaN, not an
        // exception.
        return (this.b as ArtSliderTileItem).coverWidth.toFloat() / (this.b as ArtSliderTileItem).coverHeight * 174
      }
      this.a == 8 -> {
        return ((this.b as State<*>).value as StoriesViewModel.UiState).stories
      }
      this.a == 9 -> {
        (this.b as ComposeFeatureNavigator).popBackStackOrClose()
        return Unit
      }
      else -> {
        return CompositeAdapter.Builder().add(FastFiltersDelegateAdapter(this.b as FilterableSearchResultFragment)).build()
      }
    }
  }

}
