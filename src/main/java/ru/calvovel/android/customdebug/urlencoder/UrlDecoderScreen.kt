/*
 * Builds the URL decoder screen: a scaffold with a dismiss action in the top bar and a tab body
 * that renders the view model's URL state. Edits go back through updateUrlDecoderUiState, opening
 * hands the state to openExternalLink, and dismiss pops the back stack or closes.
 */
package ru.calvovel.android.customdebug.urlencoder

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

import org.koin.compose.viewmodel.koinViewModel

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

import urldecoder.ui.UrlDecoderCallbacks
import urldecoder.UrlDecoderNavigationTab
import urldecoder.UrlDecoderTopBar

@Composable
internal fun UrlDecoderScreen(
    composeNavigator: ComposeFeatureNavigator,
    model: UrlDecoderViewModel = koinViewModel(),
) {
    // Remembered without keys, so the callbacks stay bound to the first navigator and model this
    // call received.
    val callbacks = remember {
        UrlDecoderCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
            onOpenClick = model::openExternalLink,
            onUpdateUiState = model::updateUrlDecoderUiState
        )
    }
    UrlDecoderLayout(model, callbacks)
}

@Composable
private fun UrlDecoderLayout(
    model: UrlDecoderViewModel,
    callbacks: UrlDecoderCallbacks
) {
    // Recomposes the body each time the view model emits new state.
    val state by model.urlDecoderUiState.collectAsState()

    Scaffold(
        topBar = {
            UrlDecoderTopBar(onDismiss = callbacks.onDismiss)
        },
        content = { innerPadding ->
            UrlDecoderNavigationTab(
                uiState = state,
                innerPadding = innerPadding,
                onUpdateUiState = model::updateUrlDecoderUiState,
                onOpenClick = callbacks.onOpenClick,
            )
        }
    )
}
