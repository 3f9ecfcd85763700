/*
 * Renders the language filter screen: the search text is kept locally, the UI state is mirrored
 * from the view model, and user actions are bundled into one callback object passed to the layout,
 * while view model events are collected separately to return the result.
 */
package ru.calvovel.android.filters.presentation.languages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.filters.FilterLanguagesArgs

@Composable
fun FilterLanguagesScreen(
    arguments: FilterLanguagesArgs,
    composeNavigator: ComposeFeatureNavigator,
    viewmodel: FilterLanguagesViewModel = koinViewModel { parametersOf(arguments) },
) {
    // Saved across configuration changes; each edit is also forwarded to the view model.
    var searchText by rememberSaveable { mutableStateOf("") }
    // A default state is shown until the flow emits, and collection pauses while the lifecycle is
    // below started.
    val languagesUiState by viewmodel.languagesUiState.collectAsStateWithLifecycle(LanguagesUiState())
    // Built once without keys, so the callbacks keep the first view model and navigator instances.
    val callbacks = remember {
        FilterLanguagesCallBacks(
            onCloseClick = composeNavigator::popBackStackOrClose,
            onTextChanged = { searchText = it; viewmodel.onTextChanged(it) },
            onLanguageClicked = viewmodel::onLanguageSelected,
            onShowResultsClick = viewmodel::setLanguageFiltersResult
        )
    }

    // Keyed on Unit, so collection starts once on entering composition and is cancelled on
    // leaving.
    LaunchedEffect(Unit) {
        viewmodel.languagesEvents.collect(SendLanguagesResultCollector(composeNavigator))
    }

    FilterLanguagesLayout(
        uiState = languagesUiState,
        callBacks = callbacks,
        searchText = searchText,
        title = arguments.title
    )
}
