/*
 * Holds the constant tag string for the country items list in the selection layout.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

object CountrySelectionLayoutTestTags {

  const val COUNTRY_ITEMS_TAG = "COUNTRY_SELECTION_LAYOUT_COUNTRY_ITEMS_TAG"
}
