/*
 * Connects the country picker layout to its view model: it collects the UI state in a
 * lifecycle-aware way, hands over the filter and selection handlers as callbacks, and draws
 * nothing while the state is still null.
 */
package ru.calvovel.android.auth.presentation.phone.countries

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import org.koin.core.scope.Scope

import ru.calvovel.android.auth.presentation.phone.countries.ui.CountrySelectionCallbacks
import ru.calvovel.android.auth.presentation.phone.countries.ui.CountrySelectionLayout

@Composable
fun CountrySelectionScreen(
    scope: Scope,
    model: CountrySelectionViewModel = koinViewModel(scope = scope)
) {
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()

    // Remembered, so the layout gets the same callback object on every recomposition.
    val callbacks = remember {
        CountrySelectionCallbacks(
            model::filterTextChanged,
            model::countrySelected,
        )
    }
    (uiState.value)?.let {
        CountrySelectionLayout(
            it.loading,
            it.filterText,
            it.visibleCountries,
            it.failure,
            callbacks,
        )
    }
}
