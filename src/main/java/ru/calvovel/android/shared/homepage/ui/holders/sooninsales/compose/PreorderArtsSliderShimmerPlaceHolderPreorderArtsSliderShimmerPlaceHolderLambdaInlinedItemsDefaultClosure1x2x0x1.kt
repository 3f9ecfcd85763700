/*
 * Maps any item to null, so every placeholder card gets the same content type.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

object PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x1 : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? = null
}
