package ru.calvovel.android.authorization.presentation.country.ui

import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

// Maps a list index to the content type of the country at that index.
internal class CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x3(
    private val selector: (SelectionCountryItem) -> Any?,
    private val items: List<SelectionCountryItem>
) : (Int) -> Any? {
    /**
     * Same index rule as the key lookup; the selector may return null, which groups the row with
     * other untyped rows.
     */
    override fun invoke(index: Int): Any? {
        return selector(items[index])
    }
}
