/*
 * Returns the author screen's scaffold content: a full-size box that draws a background beneath
 * the pager layout, with both reading the current AuthorUiState and the scaffold's inner padding.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.koin.core.scope.Scope
import ru.calvovel.android.author.ui.components.AuthorContentBackground
import ru.calvovel.android.core.models.arts.ExtraDataFromDeeplinkArgs

fun AuthorLayoutLambda(
    callbacks: AuthorCallbacks,
    extraData: ExtraDataFromDeeplinkArgs,
    scope: Scope,
    key: String,
    uiState: State<AuthorUiState>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // Any state other than AuthorData counts as expanded, so loading and error states draw the
        // expanded background.
        AuthorContentBackground(
            uiState.value,
            (uiState.value as? AuthorUiState.AuthorData)?.isAppBarExpanded ?: true,
            innerPadding
        )
        // Keyed on callbacks, the same lambda instance survives recomposition until callbacks
        // changes.
        val onAppBarVerticalOffsetChange = remember(callbacks) {
            { isExpanded: Boolean -> callbacks.onSetIsAppBarExpanded(isExpanded) }
        }
        AuthorPagerLayout(
            uiState.value,
            callbacks.onReadMoreClick,
            innerPadding,
            extraData,
            onAppBarVerticalOffsetChange,
            scope,
            key
        )
    }
}
