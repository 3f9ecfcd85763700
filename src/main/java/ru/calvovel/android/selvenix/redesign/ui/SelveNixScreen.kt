/*
 * Draws a full-screen Compose screen from the state a view model publishes. The entry composable
 * wraps the navigator's back action and the model's settings action in one callbacks holder,
 * collects the model's state, and passes both to a private layout. The layout puts a top bar and a
 * lazy-list body inside a Scaffold, and it draws the body only in the Loaded state. The top bar
 * always shows the back and settings buttons, and it adds the title only when the state is Loaded.
 */
package ru.calvovel.android.selvenix.redesign.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun SelveNixScreen(
    composeNavigator: ComposeFeatureNavigator,
    model: RedesignSelveNixViewModel = koinViewModel()
) {
    // remember has no keys, so the holder is built on first composition and keeps the navigator
    // and model it saw then, across recompositions.
    val callbacks = remember {
        SelveNixCallbacks(
            navBack = composeNavigator::popBackStackOrClose,
            navToSettings = model::navToSettings
        )
    }

    // collectAsState without an initial value needs a StateFlow. Each new value recomposes this
    // function, and the plain value is passed down.
    val state = model.state.collectAsState().value
    SelveNixLayout(callbacks, state)
}

@Composable
internal fun LoadedStateLayout(values: PaddingValues, loaded: SelveNixUiState.Loaded) {
    // The Scaffold's padding is applied before fillMaxSize, so the list fills only the area below
    // the top bar.
    LazyColumn(
        modifier = Modifier
            .padding(values)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

    }
}

@Composable
private fun SelveNixLayout(callbacks: SelveNixCallbacks, state: SelveNixUiState) {
    // statusBarsPadding keeps the top bar below the system status bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = { TopBar(state, callbacks.navBack, callbacks.navToSettings) },
        containerColor = MaterialTheme.colorScheme.background,
        content = { values ->
            if (state is SelveNixUiState.Loaded) {
                LoadedStateLayout(values, state)
            }
        }
    )
}

@Composable
internal fun TopBar(state: SelveNixUiState, onBack: () -> Unit, onSettings: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // SpaceBetween with full width pins the back button to the left edge and the settings
        // button to the right edge of a 42 dp strip.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    painter = painterResource(id = ru.calvovel.android.ui.R.drawable.back_icon),
                    contentDescription = "back",
                    tint = getContentPrimary(colorScheme = MaterialTheme.colorScheme)
                )
            }
            IconButton(onClick = onSettings) {
                Text(text = "6x", color = getContentPrimary(MaterialTheme.colorScheme))
            }
        }
        // The title shows only when the state is Loaded, so in the Initial state the bar is just
        // the button row.
        if (state is SelveNixUiState.Loaded) {
            Text(
                text = stringResource(R.string.read_goal_main_title),
                color = getContentPrimary(colorScheme = MaterialTheme.colorScheme),
                textAlign = TextAlign.Left,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LitresTextStyles.title1,
            )
        }
    }
}
