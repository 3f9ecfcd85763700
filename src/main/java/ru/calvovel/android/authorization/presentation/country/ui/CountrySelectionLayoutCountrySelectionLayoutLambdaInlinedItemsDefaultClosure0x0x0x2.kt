package ru.calvovel.android.authorization.presentation.country.ui

import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

// Maps a list index to the key of the country at that index.
internal class CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x2(
    private val selector: (SelectionCountryItem) -> Any,
    private val items: List<SelectionCountryItem>
) : (Int) -> Any {
    /**
     * The index must be in range of items; an out-of-range index throws rather than yielding a
     * key.
     */
    override fun invoke(index: Int): Any {
        return selector(items[index])
    }
}
