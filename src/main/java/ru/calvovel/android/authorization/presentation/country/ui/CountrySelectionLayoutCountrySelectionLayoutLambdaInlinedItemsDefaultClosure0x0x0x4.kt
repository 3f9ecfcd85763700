/*
 * Adapts the lazy list's item-content callback into a row renderer: for each index it looks up the
 * country in the captured list and draws a CountryItem whose click goes to the shared selection
 * callback.
 */
package ru.calvovel.android.authorization.presentation.country.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

import app.di.callComposable
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

// Renders the country row at the given list index.
internal class CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x4(
    private val countries: List<SelectionCountryItem>,
    private val callbacks: CountrySelectionCallbacks,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The index comes from the lazy list and must lie within countries, or the lookup throws.
     */
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        CountryItem(
            item = countries[index],
            onCountryClick = callbacks.onCountrySelected
        )
    }
}
