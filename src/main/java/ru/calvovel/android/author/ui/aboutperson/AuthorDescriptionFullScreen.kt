package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier

@Composable
fun AuthorDescriptionFullScreen(
    viewModel: AboutAuthorViewModel,
    onBackClicked: () -> Unit
) {
    // Recomposes whenever the view model publishes a new UI state.
    val state = viewModel.aboutAuthorUiState.collectAsState()
    val scrollState: ScrollState = rememberScrollState()
    // The scroll modifier follows the Scaffold padding, so the content scrolls below the top bar
    // and the padding does not scroll away.
    Scaffold(
        modifier = Modifier
            .fillMaxSize(),
        topBar = {
            AboutAuthorFullDescriptionTopBar(
                onBackClicked = onBackClicked
            )
        }
    ) { paddingValue ->
        SwitchComposable(
            modifier = Modifier
                .padding(paddingValue)
                .fillMaxSize()
                .verticalScroll(scrollState),
            state = state.value
        )
    }
}
