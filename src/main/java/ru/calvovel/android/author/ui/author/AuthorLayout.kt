package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import org.koin.core.scope.Scope
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs

@Composable
fun AuthorLayout(
    viewModel: BlurAuthorViewModel,
    callbacks: AuthorCallbacks,
    extraArtQueriesFromDeeplink: ExtraDataFromDeeplinkArgs,
    scope: Scope,
    scopeId: String,
) {
    // Collected once and shared, so the top bar and content always render the same state.
    val authorUIState by viewModel.authorUiState.collectAsState()

    val modifier = Modifier
        .fillMaxSize()
        .testTag(AuthorLayoutTestTags.AUTHOR_LAYOUT_ROOT_TAG)

    // The top bar reads the same callbacks as the content, so app bar expansion and read-more stay
    // consistent.
    Scaffold(
        modifier = modifier,
        topBar = {
            AuthorTopBar(callbacks = callbacks, authorUiState = authorUIState)
        }
    ) {
        // The Koin scope and its id are passed down for content that resolves scoped dependencies.
        AuthorScreenContent(
            onExpandBottomSheet = callbacks.onSetIsAppBarExpanded,
            extraDataArgs = extraArtQueriesFromDeeplink,
            koinScope = scope,
            scopeId = scopeId,
            authorUiState = authorUIState,
            onReadMoreClick = callbacks.onReadMoreClick
        )
    }
}
