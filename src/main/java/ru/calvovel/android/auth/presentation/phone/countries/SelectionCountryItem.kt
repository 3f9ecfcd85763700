/*
 * Pairs a country with whether the picker shows it as highlighted.
 */
package ru.calvovel.android.auth.presentation.phone.countries

import ru.calvovel.android.auth.domain.CountryModel

data class SelectionCountryItem(
    val model: CountryModel,
    val isHighlighted: Boolean,
)
