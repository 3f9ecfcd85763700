/*
 * Shows the country picker. The view model comes from the given Koin scope unless one is passed
 * in. Its UI state is collected with lifecycle awareness, and each non-null state is handed to the
 * layout together with one fixed set of callbacks.
 */
package ru.calvovel.android.authorization.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.scope.Scope
import ru.calvovel.android.authorization.presentation.country.CountrySelectionViewModel
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionCallbacks
import ru.calvovel.android.authorization.presentation.country.ui.CountrySelectionLayout

@Composable
fun CountrySelectionScreen(scope: Scope, model: CountrySelectionViewModel = koinViewModel(scope = scope)) {
    val state: State<CountrySelectionViewModel.UiState?> =
        model.uiStateFlow.collectAsStateWithLifecycle()
    // Built once per composition, so recompositions reuse the same callbacks object; the bound
    // references send filter edits and country picks straight to the view model.
    val callbacks = remember {
        CountrySelectionCallbacks(
            model::filterTextChanged, model::countrySelected
        )
    }

    // While the state is null, nothing is drawn at all.
    state.value?.let {
        CountrySelectionLayout(it.loading, it.filterText, it.visibleCountries, it.failure, callbacks)
    }
}
