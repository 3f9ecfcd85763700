/*
 * Shows a debug screen with a title bar, a back arrow and content driven by the view model's URL
 * state. The screen builds one callbacks bundle that sends back navigation to the navigator and
 * link opening and updating to the view model, then passes the bundle and the model to the layout.
 * The layout collects the model's state flow, so every new URL causes recomposition, and hands the
 * result to UrlDecoderContent.
 */
package ru.calvovel.android.customdebug.presentation.urldecoder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import callbacks.UrlDecoderCallbacks
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

@Composable
internal fun UrlDecoderScreen(
    composeNavigator: ComposeFeatureNavigator,
    model: UrlDecoderViewModel = koinViewModel()
) {
    // Because remember has no keys here, the bundle is built once when the screen enters
    // composition and keeps pointing at the first navigator and model it was given.
    val callbacks = remember {
        UrlDecoderCallbacks(
            popBack = composeNavigator::popBackStackOrClose,
            openInAppBrowser = model::openExternalLink,
            updateLink = model::updateUrlDecoderUiState
        )
    }
    UrlDecoderLayout(model = model, callbacks = callbacks)
}

@Composable
private fun UrlDecoderLayout(
    model: UrlDecoderViewModel,
    callbacks: UrlDecoderCallbacks
) {

    // The first value is the flow's current value, which is the empty URL on a fresh model, and
    // each later update triggers recomposition.
    val linkState = model.urlDecoderUiState.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                elevation = 0.dp,
                title = { Text(text = "Url decoder") },
                navigationIcon = {
                    IconButton(onClick = { callbacks.popBack() }) {
                        // This icon is the only place in the layout where a callback is invoked,
                        // and it calls popBack.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            modifier = Modifier.size(32.dp),
                            contentDescription = "back"
                        )
                    }
                }
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                UrlDecoderContent(model, linkState)
            }
        }
    )
}
