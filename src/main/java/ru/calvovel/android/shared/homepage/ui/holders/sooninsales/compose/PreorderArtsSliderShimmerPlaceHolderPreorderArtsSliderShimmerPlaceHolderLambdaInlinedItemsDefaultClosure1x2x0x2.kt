/*
 * Turns a list index into a key by passing the item at that index to keyFunction; an index outside
 * items throws.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

class PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x2(
  private val keyFunction: Function1<Any?, Any?>,
  private val items: List<*>
) : (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = keyFunction(items[index])
}
