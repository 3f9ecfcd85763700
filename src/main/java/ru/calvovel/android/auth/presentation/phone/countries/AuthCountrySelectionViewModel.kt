/*
 * Feeds the country-selection screen from the shared auth state flow and turns the user's actions
 * back into auth messages. The init block collects that flow for the ViewModel's lifetime. Each
 * SelectionCountry state is mapped into the UI state, keeping the filter text already typed, and
 * any other state resets the UI state to null. Country picks and back navigation are sent to the
 * state handler from coroutines in viewModelScope.
 */
package ru.calvovel.android.auth.presentation.phone.countries

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.auth.core.AuthStateHandler
import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.core.models.states.AuthByPhoneState
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel

internal class AuthCountrySelectionViewModel(private val stateHandler: AuthStateHandler) : CountrySelectionViewModel() {

    init {
        stateHandler.stateFlow
            .onEach { state ->
                if (state is AuthByPhoneState.SelectionCountry) {
                    uiState.update { oldState ->
                        mapToUiState(oldState, state)
                    }
                } else {
                    // Leaving the selection step also drops the stored filter text, so coming back
                    // to this screen starts unfiltered.
                    uiState.update { oldState -> null }
                }
            }.launchIn(viewModelScope)
    }

    private fun mapToUiState(oldState: UiState?, state: AuthByPhoneState.SelectionCountry): UiState {
        // Only the WaitingSelect step carries a country list, so Loading and Failure give an empty
        // list; failure is set only for the Failure step.
        val countries =
            (state.step as? AuthByPhoneState.SelectionCountry.Step.WaitingSelect)?.countries
                ?: emptyList()
        val filterText = oldState?.filterText ?: ""
        return UiState(
            loading = state.step is AuthByPhoneState.SelectionCountry.Step.Loading,
            filterText = filterText,
            selected = state.country,
            allCountries = countries,
            visibleCountries = countries.filterByText(filterText).map { mapToItem(it, state.country) },
            failure = (state.step as? AuthByPhoneState.SelectionCountry.Step.Failure)?.networkFailure
        )
    }

    override fun countrySelected(model: CountryModel) {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.SelectCountryMsg.CountryChanged(model))
        }
    }

    override fun openPreviousScreen() {
        viewModelScope.launch {
            stateHandler.handle(AuthMsg.OpenPrevScreen)
        }
    }
}
