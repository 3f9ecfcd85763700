/*
 * Adapts the shared country-selection screen to the phone-attachment flow by mirroring the state
 * handler's SelectionCountry state into uiState and forwarding user actions to the handler as
 * messages. Any other handler state sets uiState to null. The user's filter text survives each
 * update, while the country list, loading flag and failure come from the handler's current step.
 */
package ru.calvovel.android.ralvano.presentation

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.ralvano.AttachUserPhoneMsg
import ru.calvovel.android.ralvano.AttachUserPhoneState
import ru.calvovel.android.ralvano.AttachUserPhoneStateHandler
import ru.calvovel.android.authorization.domain.CountryModel
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel

@StabilityInferred(parameters = 0)
class RalvaNoCountrySelectionViewModel(
    private val stateHandler: AttachUserPhoneStateHandler
) : CountrySelectionViewModel() {
    init {
        // The collection runs for the life of viewModelScope, and every emitted handler state
        // rebuilds uiState.
        stateHandler.stateFlow.onEach { state ->
            uiState.update { oldState ->
                if (state is AttachUserPhoneState.SelectionCountry) {
                    oldState.mapToUiState(state)
                } else {
                    null
                }
            }
        }.launchIn(viewModelScope)
    }

    override fun countrySelected(model: CountryModel) {
        // The choice is not applied locally; the new country appears in uiState only once the
        // handler emits an updated state.
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.SelectCountry.CountryChanged(model))
        }
    }

    override fun openPreviousScreen() {
        viewModelScope.launch {
            stateHandler.handle(AttachUserPhoneMsg.OpenPrevScreen)
        }
    }

    private fun UiState?.mapToUiState(state: AttachUserPhoneState.SelectionCountry): UiState {
        // Only the WaitingSelect step carries countries, so Loading or Failure steps yield an
        // empty list and no visible items.
        val allCountries = (
            state.step as?
                AttachUserPhoneState.SelectionCountry.Step.WaitingSelect
            )?.countries
            ?: emptyList()

        // Falls back to an empty filter when no previous ui state exists.
        val filterText = this?.filterText ?: ""
        return UiState(
            loading = state.step is AttachUserPhoneState.SelectionCountry.Step.Loading,
            filterText = filterText,
            selected = state.country,
            allCountries = allCountries,
            visibleCountries = allCountries.filterByText(filterText).map {
                mapToItem(it, state.country)
            },
            failure = (state.step as? AttachUserPhoneState.SelectionCountry.Step.Failure)
                ?.networkFailure
        )
    }
}
