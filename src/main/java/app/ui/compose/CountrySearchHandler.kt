/*
 * Stores the typed text and rebuilds the filtered country list from the full list on every call,
 * writing the mapped result into a Compose state.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

class CountrySearchHandler(
    @JvmField val countries: List<CountryModel>,
    @JvmField val searchQuery: MutableState<String>,
    @JvmField val filteredCountries: MutableState<List<SelectionCountryItem>>
) : (kotlin.String) -> Unit {
    override fun invoke(text: kotlin.String) {
        searchQuery.value = text

        val filteredList = ArrayList<CountryModel>()
        for (country in countries) {
            // Name and country code match without regard to case anywhere in the string, but the
            // phone code matches only as a case-sensitive prefix. An empty text matches every
            // country, and the input order is kept.
            if (country.name.contains(text, ignoreCase = true) ||
                country.countryCode.contains(text, ignoreCase = true) ||
                country.showingPhoneCode.startsWith(text)
            ) {
                filteredList.add(country)
            }
        }

        val mappedList = ArrayList<SelectionCountryItem>(filteredList.size)
        for (filteredCountry in filteredList) {
            // The flag is true only when the code is exactly the lowercase "ru".
            mappedList.add(SelectionCountryItem(filteredCountry, filteredCountry.countryCode == "ru"))
        }

        filteredCountries.value = mappedList
    }
}
