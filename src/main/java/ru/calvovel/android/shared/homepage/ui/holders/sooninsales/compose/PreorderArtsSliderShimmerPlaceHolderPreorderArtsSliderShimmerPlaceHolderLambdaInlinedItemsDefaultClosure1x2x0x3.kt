/*
 * Turns an index into a content type by passing items[index] to contentTypeFunction; paired with
 * the null-returning object, every index yields null.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

class PreorderArtsSliderShimmerPlaceHolderPreorderArtsSliderShimmerPlaceHolderLambdaInlinedItemsDefaultClosure1x2x0x3(
  private val contentTypeFunction: Function1<Any?, Any?>,
  private val items: List<*>
) : (Int) -> Any? {
  override operator fun invoke(index: Int): Any? = contentTypeFunction(items[index])
}
