/*
 * Shows the sequence screen. It gets the view model from the given Koin scope using the sequence
 * id and scope id, collects its UI state, and picks the error, loading or data layout from that
 * state. User actions reach the view model through one remembered callbacks object. One-off events
 * from the view model become snackbars on a host state that is shared with the data layout.
 */
@file:JvmName("SequenceScreenKt")

package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.sequence.ui.layout.SequenceDataLayout
import ru.calvovel.android.sequence.ui.layout.SequenceErrorLayout
import ru.calvovel.android.sequence.ui.layout.SequenceLoadingLayout

@Composable
public fun SequenceScreen(
    scope: Scope,
    scopeId: String,
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.SequenceScreen,
    viewModel: BlurSequenceViewModel = koinViewModel<BlurSequenceViewModel>(scope = scope) {
        // Koin hands these two values to the view model's definition as parameters; the same scope
        // id is later passed on to the data layout.
        parametersOf(info.sequenceId, scopeId)
    },
) {
    val sequenceState by viewModel.sequenceUiState.collectAsState()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Remembered without keys, so these references are created once and keep pointing at the view
    // model and navigator from the first composition.
    val callbacks = remember {
        SequenceCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
            onSetIsAppBarExpanded = viewModel::setIsAppBarExpandedState,
            onAuthorClick = viewModel::openAuthorPage,
            onParentSequenceClick = viewModel::openParentSequence,
            onSaleClick = viewModel::clickSaleSequenceButton,
            onNewestArtClick = viewModel::openBookCardFragment,
            onNewestArtFavouriteToggleClick = viewModel::onNewestArtFavouriteToggleClick,
            onReloadClick = viewModel::reloadSequenceInfo,
            onSubscribeClick = viewModel::handleSubscribeButtonClick,
            onExternalLinkClick = viewModel::openExternalLink
        )
    }

    // Keyed on the events flow, so collection restarts only if a different flow object is exposed.
    // Because showSnackbar suspends until the snackbar is dismissed, each event waits for the one
    // before it.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect(SnackbarEventCollector(snackbarHostState, context))
    }

    // sequenceState is a delegated property, so Kotlin cannot smart-cast it, and the data branch
    // casts explicitly.
    when (sequenceState) {
        SequenceUiState.Error -> SequenceErrorLayout(callbacks)
        SequenceUiState.Loading -> SequenceLoadingLayout(callbacks)
        is SequenceUiState.SequenceData -> SequenceDataLayout(
            state = sequenceState as SequenceUiState.SequenceData,
            callbacks = callbacks,
            scope = scope,
            scopeId = scopeId,
            snackbarHostState = snackbarHostState
        )
    }
}
