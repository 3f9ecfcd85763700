/*
 * Bundles the two handlers the list UI calls: for text edits and for a chosen country.
 */
package ru.calvovel.android.authorization.presentation.country.ui

import ru.calvovel.android.authorization.domain.CountryModel

data class CountrySelectionCallbacks(
    val onTextChanged: (String) -> Unit,
    val onCountrySelected: (CountryModel) -> Unit,
)
