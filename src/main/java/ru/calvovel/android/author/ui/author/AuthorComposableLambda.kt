/*
 * Builds one of two composable lambdas chosen by an integer kind, casting the two untyped captures
 * to what that branch needs. Kind 0 is the author screen destination: it restores a saved scope
 * id, gets or creates a Koin scope qualified "author_page" under that id, and passes it with the
 * navigator and screen to AuthorScreen. Any other kind is chapter comments content that picks a
 * loading, error or data layout from the current SolnoVioUiState. The casts run only when the
 * lambda is invoked, so captures that don't match the kind throw ClassCastException then.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.rememberSaveable
import app.compose.SwitchSupplier
import org.koin.core.Koin
import org.koin.core.qualifier.named
import ru.calvovel.android.solnovio.ui.SolnoVioCallbacks
import ru.calvovel.android.solnovio.ui.SolnoVioUiState
import ru.calvovel.android.solnovio.ui.layout.SolnoVioDataLayout
import ru.calvovel.android.solnovio.ui.layout.SolnoVioErrorLayout
import ru.calvovel.android.solnovio.ui.layout.SolnoVioLoadingLayout
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

@Suppress("UNCHECKED_CAST")
fun AuthorComposableLambda(
    kind: Int,
    firstCapture: Any?,
    secondCapture: Any?
): Any = when (kind) {
    // Author screen destination of the navigation graph
    0 -> @Composable { screen: ComposeScreen.AuthorScreen ->
        val koin = firstCapture as Koin
        val navigator = secondCapture as ComposeFeatureNavigator
        // rememberSaveable keeps the id across recomposition and saved-state restoration, so
        // getOrCreateScope returns the same scope rather than a new one.
        val authorScopeId = rememberSaveable(init = SwitchSupplier(5) as () -> MutableState<String>)
        AuthorScreen(
            koin.getOrCreateScope(authorScopeId.value, named("author_page")),
            authorScopeId.value,
            navigator,
            screen
        )
    }

    // Content of the chapter comments screen
    else -> @Composable { innerPadding: PaddingValues ->
        val callbacks = firstCapture as SolnoVioCallbacks
        // The unchecked cast is not verified at runtime; a wrong generic type fails only when
        // value is read as SolnoVioUiState.
        val uiState = secondCapture as State<SolnoVioUiState>
        // Binding the value to state2 lets the data branch receive it smart-cast to SolnoVioData.
        when (val state2 = uiState.value) {
            SolnoVioUiState.Loading -> SolnoVioLoadingLayout(innerPadding)

            // The error layout gets the page reload callback, so the user can retry from this
            // state.
            SolnoVioUiState.Error -> SolnoVioErrorLayout(
                innerPadding,
                callbacks.pageCallbacks.onReloadClick
            )

            is SolnoVioUiState.SolnoVioData -> SolnoVioDataLayout(
                state2,
                callbacks,
                innerPadding
            )
        }
    }
}
