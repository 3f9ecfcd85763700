/*
 * Draws one lazy-list entry by index. It reads items[index], treats it as a SelectionCountryItem
 * and renders CountryItem. Taps on that entry go to callbacks.onCountrySelected.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.calvovel.android.auth.presentation.phone.countries.SelectionCountryItem

class CountrySelectionLayoutCountrySelectionLayoutLambdaLambdaLambdaInlinedItemsDefaultClosure3x2x1x4(
  private val items: List<*>,
  private val callbacks: CountrySelectionCallbacks
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override fun invoke(scope: LazyItemScope, index: Int) {
    // If items holds an element of another type, this cast throws ClassCastException.
    val item = items[index] as SelectionCountryItem
    CountryItem(item = item, onCountrySelected = callbacks.onCountrySelected)
  }
}
