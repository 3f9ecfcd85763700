package ru.calvovel.android.authorslist.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

@Composable
fun AuthorsListLayout(
    viewModel: AuthorsListViewModel,
    callbacks: AuthorsListCallbacks,
) {
    // Recomposes whenever the view model publishes a new list state.
    val state by viewModel.authorsListUiState.collectAsState()
    // Only the bottom inset is applied to the content; the top bar's height is not added as top
    // padding here.
    Scaffold(
        topBar = {
            AuthorsListTopBar(onDismiss = callbacks.onDismiss)
        },
        content = { padding ->
            ScreenContent(
                modifier = Modifier.padding(bottom = padding.calculateBottomPadding()),
                uiState = state,
                callbacks = callbacks
            )
        }
    )
}
