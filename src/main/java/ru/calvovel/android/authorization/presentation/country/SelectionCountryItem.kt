/*
 * A country as listed, with isHighlighted set when its code equals the selected code.
 */
package ru.calvovel.android.authorization.presentation.country

import ru.calvovel.android.authorization.domain.CountryModel

data class SelectionCountryItem(
    val model: CountryModel,
    val isHighlighted: Boolean,
)
