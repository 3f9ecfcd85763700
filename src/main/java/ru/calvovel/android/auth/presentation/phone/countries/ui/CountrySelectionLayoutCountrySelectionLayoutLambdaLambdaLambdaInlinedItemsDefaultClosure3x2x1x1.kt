/*
 * A function object that ignores its argument and returns null for every item.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

object CountrySelectionLayoutCountrySelectionLayoutLambdaLambdaLambdaInlinedItemsDefaultClosure3x2x1x1 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
