package ru.calvovel.android.authorslist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.litresTopAppBarColors
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun AuthorsListLayout(
    viewModel: AuthorsListViewModel,
    callbacks: AuthorsListCallbacks,
) {
    // Recomposes whenever the view model publishes a new list state.
    val state by viewModel.authorsListUiState.collectAsState()
    // The top and bottom insets are applied to the content, so it starts below the top bar.
    Scaffold(
        topBar = {
            AuthorsListTopBar(onDismiss = callbacks.onDismiss)
        },
        content = { padding ->
            ScreenContent(
                modifier = Modifier.padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding()
                ),
                uiState = state,
                callbacks = callbacks
            )
        }
    )
}

/**
 * Top bar of the authors list: a back arrow that dismisses the screen and the "follows_authors"
 * title (the compiled layout's title lambda), in the design kit's top bar colours.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
private fun AuthorsListTopBar(onDismiss: () -> Unit) {
    TopAppBar(
        title = {
            Text(
                stringResource(ru.calvovel.android.strings.R.string.follows_authors),
                color = MaterialTheme.colorScheme.contentPrimary,
                style = LitresTextStyles.title2
            )
        },
        navigationIcon = {
            IconButton(onClick = onDismiss) {
                Icon(
                    tint = MaterialTheme.colorScheme.contentPrimary,
                    painter = painterResource(ru.calvovel.android.design.R.drawable.ic_arrow_back_24),
                    contentDescription = stringResource(ru.calvovel.android.design.R.string.accessibility_back_button_navigation)
                )
            }
        },
        windowInsets = WindowInsets.statusBars,
        colors = TopAppBarDefaults.litresTopAppBarColors()
    )
}

/**
 * The scaffold body: the state's view (loading, error or the authors) filling the box.
 */
@Composable
private fun ScreenContent(
    modifier: Modifier,
    uiState: AuthorsListUiState,
    callbacks: AuthorsListCallbacks,
) {
    Box(modifier = modifier.fillMaxSize()) {
        AuthorsListView(uiState, callbacks)
    }
}
