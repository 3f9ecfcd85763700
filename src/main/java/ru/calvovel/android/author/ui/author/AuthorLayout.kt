/*
 * Builds the author screen. AuthorLayout collects the view model's author UI state and passes the
 * same value to a Scaffold's top app bar and to the content area. The content stacks a background
 * under the author pager. User actions reach the bar and pager through AuthorCallbacks. The Koin
 * scope and its id pass through to the pager unchanged.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.koin.core.scope.Scope
import ru.calvovel.android.author.ui.components.AuthorAppBar
import ru.calvovel.android.author.ui.components.AuthorContentBackground
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs

/**
 * Recomposes whenever authorUiState emits. Both the bar and the content read the app-bar expansion
 * flag from AuthorData and treat any other state as true.
 */
@Composable
fun AuthorLayout(
    viewModel: BlurAuthorViewModel,
    callbacks: AuthorCallbacks,
    extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs,
    scope: Scope,
    scopeId: String,
) {
    // collectAsState starts from the StateFlow's current value, so the children always get a state
    // on first composition.
    val authorUIState by viewModel.authorUiState.collectAsState()

    // The root tag lets UI tests find this screen through AuthorLayoutTestTags.
    val modifier = Modifier
        .fillMaxSize()
        .testTag(AuthorLayoutTestTags.AUTHOR_LAYOUT_ROOT_TAG)

    Scaffold(
        modifier = modifier,
        topBar = {
            AuthorTopBar(callbacks = callbacks, authorUiState = authorUIState)
        }
    ) {
        // The Scaffold's inner padding is forwarded so the background and pager lay out below the
        // top bar.
        AuthorScreenContent(
            onExpandBottomSheet = callbacks.onSetIsAppBarExpanded,
            extraDataArgs = extraArtQueriesFromDeeplink,
            koinScope = scope,
            scopeId = scopeId,
            authorUiState = authorUIState,
            onReadMoreClick = callbacks.onReadMoreClick,
            innerPadding = it
        )
    }
}

/**
 * The author app bar; until author data is loaded it is drawn expanded.
 */
@Composable
private fun AuthorTopBar(
    callbacks: AuthorCallbacks,
    authorUiState: AuthorUiState,
) {
    // Remembered per callbacks instance, so AuthorAppBar gets the same lambda across
    // recompositions until a different AuthorCallbacks arrives.
    val onAppBarExpandedState = remember(callbacks) {
        { isExpanded: Boolean -> callbacks.onSetIsAppBarExpanded(isExpanded) }
    }
    AuthorAppBar(
        state = authorUiState,
        onBackClicked = callbacks.onDismiss,
        onSubscribeClicked = callbacks.onSubscribeButtonClick,
        onSupportClicked = callbacks.onSupportClicked,
        isCompact = (authorUiState as? AuthorUiState.AuthorData)?.isAppBarExpanded ?: true,
        onAppBarExpandedState = onAppBarExpandedState,
    )
}

/**
 * The content background under the author pager; until author data is loaded the background is
 * drawn as if the app bar were expanded.
 */
@Composable
private fun AuthorScreenContent(
    onExpandBottomSheet: (Boolean) -> Unit,
    extraDataArgs: ExtraDataFromDeeplinkArgs,
    koinScope: Scope,
    scopeId: String,
    authorUiState: AuthorUiState,
    onReadMoreClick: () -> Unit,
    innerPadding: PaddingValues,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Emitted first inside the Box, so the pager is drawn on top of it.
        AuthorContentBackground(
            authorUiState,
            (authorUiState as? AuthorUiState.AuthorData)?.isAppBarExpanded ?: true,
            innerPadding
        )
        AuthorPagerLayout(
            authorUiState,
            onReadMoreClick,
            innerPadding,
            extraDataArgs,
            onExpandBottomSheet,
            koinScope,
            scopeId
        )
    }
}
