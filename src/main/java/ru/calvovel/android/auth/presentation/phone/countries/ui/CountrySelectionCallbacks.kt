/*
 * Bundles two handlers: one for changed search text, one for a chosen CountryModel.
 */
package ru.calvovel.android.auth.presentation.phone.countries.ui

import ru.calvovel.android.auth.domain.CountryModel

data class CountrySelectionCallbacks(
    val onTextChanged: (String) -> Unit,
    val onCountrySelected: (CountryModel) -> Unit
)
