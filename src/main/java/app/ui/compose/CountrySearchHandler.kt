package app.ui.compose

import androidx.compose.runtime.MutableState

import kotlin.text.StringsKt

import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.country.SelectionCountryItem

class CountrySearchHandler(
    @JvmField val countries: List<CountryModel>,
    @JvmField val searchQuery: MutableState<String>,
    @JvmField val filteredCountries: MutableState<List<SelectionCountryItem>>
) : (kotlin.String) -> Unit {
    override fun invoke(text: kotlin.String) {
        // The query is stored before filtering, so the field shows the typed text even when
        // nothing matches.
        searchQuery.value = text

        val filteredList = ArrayList<CountryModel>()
        // A country is kept if its name, code or phone code matches, and the input order is
        // preserved.
        for (country in countries) {
            if (StringsKt.h(country.name, text) ||
                StringsKt.h(country.countryCode, text) ||
                StringsKt.j(country.showingPhoneCode, text)
            ) {
                filteredList.add(country)
            }
        }

        val mappedList = ArrayList<SelectionCountryItem>(filteredList.collectionSizeOrDefault(10))
        for (filteredCountry in filteredList) {
            // Only the exact, case-sensitive code "ru" is marked true.
            mappedList.add(SelectionCountryItem(filteredCountry, filteredCountry.countryCode == "ru"))
        }

        // A new list is assigned each time, so observers of the state always see a changed value.
        filteredCountries.value = mappedList
    }
}
