/*
 * Adapts a per-item key function into an index-based one by passing items[index] to key.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

class CountrySelectionLayoutCountrySelectionLayoutLambdaLambdaLambdaInlinedItemsDefaultClosure3x2x1x2(private val key: (Any?) -> Any, private val items: List<*>) :
  (Int) -> Any {
  /**
   * An index outside items throws IndexOutOfBoundsException.
   */
  override fun invoke(index: Int): Any = key(items[index])
}
