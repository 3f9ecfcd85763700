/*
 * Keeps the country picker's state in a nullable state flow and narrows the visible list as the
 * filter text changes. Subclasses supply message sending and back navigation. Selecting a country
 * turns the chosen model into a country-changed message.
 */
package ru.calvovel.android.auth.presentation.phone.countries

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import ru.calvovel.android.auth.core.models.msg.AuthMsg
import ru.calvovel.android.auth.domain.CountryModel
import ru.calvovel.android.network.foundation.utils.NetworkFailure

abstract class CountrySelectionViewModel : ViewModel() {

    /**
     * Starts as null and is only filled from outside this class; while it is null, filter changes
     * leave it null.
     */
    val uiState: MutableStateFlow<UiState?> = MutableStateFlow<UiState?>(null)
    val uiStateFlow: StateFlow<UiState?> = uiState.asStateFlow()

    abstract fun sendMsg(msg: AuthMsg.SelectCountryMsg)

    abstract fun openPreviousScreen()

    fun countrySelected(model: CountryModel) {
        // The message carries the authorization copy of the same model.
        sendMsg(
            AuthMsg.SelectCountryMsg.CountryChanged(
                ru.calvovel.android.authorization.domain.CountryModel(
                    model.name, model.countryCode, model.phoneCode, model.isOtpEnabled
                )
            )
        )
    }

    /**
     * Name and country code match without regard to case, while the showing phone code must match
     * exactly; an empty text matches every country.
     */
    fun List<CountryModel>.filterByText(text: String): List<CountryModel> {
        return this.filter {
            it.name.contains(text, true) ||
                    it.countryCode.contains(text, true) ||
                    it.showingPhoneCode.contains(text)
        }
    }

    /**
     * Highlights only an item whose country code equals the selected code; for example, with "DE"
     * selected, only the DE item is highlighted.
     */
    fun mapToItem(model: CountryModel, selected: String): SelectionCountryItem {
        return SelectionCountryItem(
            model = model,
            isHighlighted = model.countryCode == selected
        )
    }

    /**
     * Always filters the full country list, not the visible one, so removing characters widens the
     * results again.
     */
    fun filterTextChanged(text: String) {
        uiState.update { state ->
            state?.copy(
                filterText = text,
                visibleCountries = state.allCountries
                    .filterByText(text)
                    .map { mapToItem(it, state.selected) }
            )
        }
    }

    data class UiState(
        val loading: Boolean,
        val filterText: String,
        val selected: String,
        val allCountries: List<CountryModel>,
        val visibleCountries: List<SelectionCountryItem>,
        val failure: NetworkFailure?
    )
}
