/*
 * Draws one lazy-row card for a given index by running a composable block through the supplied
 * composer. The block reads items[index], so an index outside the list throws, and then draws a
 * book shimmer.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.slider.compose.ExtendedBookItemShimmer

class PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x4(
  private val items: List<*>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
  override operator fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) = callComposable(composer, 0) {
    // The item itself is not needed to draw a shimmer placeholder
    items[index]
    // Both sizes are fixed, so every placeholder card in the row is identical whatever the list
    // holds.
    ExtendedBookItemShimmer(424.dp, 280.dp)
  }
}
