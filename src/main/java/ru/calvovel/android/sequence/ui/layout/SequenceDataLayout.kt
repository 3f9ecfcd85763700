/*
 * Lays out the loaded sequence screen: a Scaffold with SequenceAppBar as its top bar and a body
 * stacking the cover background, the tabs pager and a swipeable subscription snackbar. The
 * expanded flag from the data state drives both the app bar and whether the background shows the
 * sequence name. Changes to that flag flow back through callbacks.onSetIsAppBarExpanded. The
 * snackbar reads its messages from the SnackbarHostState passed in, so whoever owns that state
 * shows a message by posting to it.
 */
package ru.calvovel.android.sequence.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.design.compose.snackbar.LitresSnackbar
import ru.calvovel.android.design.compose.snackbar.LitresSnackbarVisual
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
import ru.calvovel.android.sequence.ui.components.SequenceAppBar
import ru.calvovel.android.sequence.ui.components.SequenceContentBackground
import ru.calvovel.android.sequence.ui.sequence.SequencePagerLayout
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.sequence.ui.sequence.SequenceUiState

@Suppress("LongMethod")
@Composable
fun SequenceDataLayout(
    state: SequenceUiState.SequenceData,
    callbacks: SequenceCallbacks,
    scope: Scope,
    scopeId: String,
    snackbarHostState: SnackbarHostState,
) {
    // Passes false here, while the error screen passes true, so the two screens set the system
    // bars differently.
    SetSystemBarsInDarkMode(false)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SequenceAppBar(
                sequenceHeaderUiState = state.sequenceHeaderUiState,
                callbacks = callbacks,
                isExpanded = state.isAppBarExpanded,
                onAppBarExpandedState = callbacks.onSetIsAppBarExpanded
            )
        },
        content = { paddingValues ->
            Box {
                // Scaffold padding is passed down so the pager starts below the top bar.
                SequenceContent(
                    data = state,
                    innerPadding = paddingValues,
                    scope = scope,
                    scopeId = scopeId,
                    callbacks = callbacks,
                )
                // Declared after the content so the Box draws it on top. It is pinned to the
                // bottom and kept clear of the top bar by the same top padding.
                SequenceSubscriptionSnackbar(
                    state = snackbarHostState, modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            top = paddingValues.calculateTopPadding()
                        )
                )
            }
        }
    )
}

@Composable
fun SequenceSubscriptionSnackbar(
    state: SnackbarHostState,
    modifier: Modifier
) {
    LitresSwipeSnackbarState(
        state = state,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Nothing is drawn while no snackbar is showing; content appears once the host state holds
        // current data.
        state.currentSnackbarData?.let {
            SubscriptionSnackbar(
                snackbarHostState = state,
                snackbarData = it
            )
        }
    }
}

/**
 * The sequence's content under the app bar: the cover background behind the tabs pager.
 */
@Composable
private fun SequenceContent(
    data: SequenceUiState.SequenceData,
    innerPadding: PaddingValues,
    scope: Scope,
    scopeId: String,
    callbacks: SequenceCallbacks,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first, so the pager is layered over it within the full-size Box.
        SequenceContentBackground(
            imageUrl = data.sequenceHeaderUiState.topArtCover,
            showSequenceName = data.isAppBarExpanded,
            innerPadding = innerPadding
        )
        SequencePagerLayout(
            sequencePagerUiState = data.sequencePagerUiState,
            scope = scope,
            scopeId = scopeId,
            innerPadding = innerPadding,
            callbacks = callbacks
        )
    }
}

/**
 * The subscription result message; errors use the error style.
 */
@Composable
private fun SubscriptionSnackbar(
    snackbarHostState: SnackbarHostState,
    snackbarData: SnackbarData,
) {
    // The host's own slot parameter is ignored, and the data captured from the caller is rendered
    // instead.
    SnackbarHost(snackbarHostState) {
        // Only LitresSnackbarVisual can carry the error flag; any other visuals, or a false flag,
        // give the normal style.
        LitresSnackbar(
            message = snackbarData.visuals.message,
            isError = (snackbarData.visuals as? LitresSnackbarVisual)?.isErrorMsg == true
        )
    }
}
