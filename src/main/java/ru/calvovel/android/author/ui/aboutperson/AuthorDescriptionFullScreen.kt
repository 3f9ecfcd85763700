/*
 * Shows the author's full description in a scaffold whose top bar has a title and a back button.
 * AuthorDescriptionFullScreen collects the view model's UI state and passes the current value to
 * SwitchComposable. SwitchComposable lays the text out in a padded, vertically scrolling column.
 * The back button only calls onBackClicked and leaves any navigation to the caller.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.ui.components.BackButton
import ru.calvovel.android.strings.R as StringsR

@Composable
fun AuthorDescriptionFullScreen(
    viewModel: AboutAuthorViewModel,
    onBackClicked: () -> Unit
) {
    // Collecting as state makes every new UI state value recompose this screen.
    val state = viewModel.aboutAuthorUiState.collectAsState()
    // The scroll position is remembered across recompositions, so a state update does not reset
    // it.
    val scrollState: ScrollState = rememberScrollState()
    // The scaffold's inner padding is applied before verticalScroll, so the scrolling content
    // starts below the top bar rather than under it.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AboutAuthorFullDescriptionTopBar(onBackClicked: () -> Unit) {
    // The title is the "about" tab string from the shared strings resources, in the large body
    // style.
    TopAppBar(
        title = {
            Text(stringResource(StringsR.string.author_card_tab_about_new), style = LitresTextStyles.bodyL)
        },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                BackButton()
            }
        },
    )
}

/**
 * The author's description as plain text; any other state shows nothing.
 */
@Composable
private fun SwitchComposable(modifier: Modifier, state: AboutAuthorUiState) {
    // The 16 dp horizontal padding is added to the modifier passed in, which already carries the
    // scaffold padding, fill and scrolling.
    Column(modifier = modifier.padding(horizontal = 16.dp)) {
        if (state is AboutAuthorUiState.AboutAuthorData) {
            // Spacers of 16 dp above and below keep the text away from the top and bottom edges of
            // the scroll area.
            LitresSpacer(16.dp)
            // The HTML goes through fromHtml and is flattened by toString, which drops any span
            // styling. A null at either step gives an empty string.
            Text(
                text = state.aboutAuthorHtml?.fromHtml()?.toString().orEmpty(),
                style = LitresTextStyles.bodyL,
            )
            LitresSpacer(16.dp)
        }
    }
}
