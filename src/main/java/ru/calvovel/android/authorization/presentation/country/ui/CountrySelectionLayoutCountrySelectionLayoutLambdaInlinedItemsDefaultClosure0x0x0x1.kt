package ru.calvovel.android.authorization.presentation.country.ui

// Default content type for the country list items: every item has no content type.
internal object CountrySelectionLayoutCountrySelectionLayoutLambdaInlinedItemsDefaultClosure0x0x0x1 : (Any?) -> Nothing? {
    /**
     * Returning null for every item means all rows share one content type, so any row's layout can
     * be reused for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
