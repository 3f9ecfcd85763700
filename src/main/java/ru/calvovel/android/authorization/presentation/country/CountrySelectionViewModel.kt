/*
 * Keeps the country-picker screen state in one flow and narrows the list as the user types. The
 * state starts null, and until it is set through uiState, text changes are dropped. Selecting a
 * country and going back are left to subclasses.
 */
package ru.calvovel.android.authorization.presentation.country

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.network.foundation.utils.NetworkFailure

abstract class CountrySelectionViewModel : ViewModel() {

    private val mutableUiState = MutableStateFlow<UiState?>(null)

    /**
     * Same flow as uiStateFlow but exposed writable, so a write here reaches every collector of
     * uiStateFlow.
     */
    val uiState: MutableStateFlow<UiState?>
        get() = mutableUiState
    val uiStateFlow: StateFlow<UiState?> = mutableUiState.asStateFlow()

    data class UiState(
        val loading: Boolean,
        val filterText: String,
        val selected: String,
        val allCountries: List<CountryModel>,
        val visibleCountries: List<SelectionCountryItem>,
        val failure: NetworkFailure?,
    )

    fun mapToItem(model: CountryModel, selected: String): SelectionCountryItem =
        SelectionCountryItem(model = model, isHighlighted = model.countryCode == selected)

    /**
     * Name and code match anywhere, ignoring case; the phone code matches only from its start and
     * case-sensitively. Empty text keeps every country.
     */
    fun List<CountryModel>.filterByText(text: String): List<CountryModel> = this.filter { model ->
        model.name.contains(text, ignoreCase = true)
                || model.countryCode.contains(text, ignoreCase = true)
                || model.showingPhoneCode.startsWith(text)
    }

    fun filterTextChanged(text: String) = mutableUiState.update { state ->
        state?.let {
            // Always refilters allCountries rather than visibleCountries, so deleting characters
            // widens the result again.
            val filteredList = state.allCountries
                .filterByText(text)
                .map { model -> mapToItem(model, state.selected) }
            state.copy(
                filterText = text,
                visibleCountries = filteredList
            )
        }
    }

    abstract fun countrySelected(model: CountryModel)

    abstract fun openPreviousScreen()
}
