package ru.calvovel.android.sequence.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.ui.compose.SetSystemBarsInDarkMode
import ru.calvovel.android.design.compose.snackbar.LitresSwipeSnackbarState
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
    // Content screen uses light system bars, while the error screen switches them to dark mode.
    SetSystemBarsInDarkMode(false)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SequenceAppBar(
                data = state,
                callbacks = callbacks
            )
        },
        content = { paddingValues ->
            Box {
                // Scaffold padding is applied so the content starts below the top bar.
                SequenceContent(
                    data = state,
                    modifier = Modifier.padding(paddingValues),
                    scope = scope,
                    scopeId = scopeId,
                    callbacks = callbacks,
                )
                // Drawn after the content inside the same Box so the snackbar sits above it at the
                // bottom.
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
    // The same SnackbarHostState is passed to the item so the snackbar can dismiss itself.
    LitresSwipeSnackbarState(
        state = state,
        modifier = modifier
            .fillMaxWidth(),
    ) {
        SubscriptionSnackbar(
            snackbarHostState = state,
            snackbarData = it
        )
    }
}
