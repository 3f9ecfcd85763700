/*
 * Turns a per-item contentType function into an index-based one, so index 2 yields
 * contentType(items[2]) and an index outside items throws.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

class CountrySelectionLayoutCountrySelectionLayoutLambdaLambdaLambdaInlinedItemsDefaultClosure3x2x1x3(
  private val contentType: (Any?) -> Any?,
  private val items: List<*>
) : (Int) -> Any? {
  override fun invoke(index: Int): Any? = contentType(items[index])
}
