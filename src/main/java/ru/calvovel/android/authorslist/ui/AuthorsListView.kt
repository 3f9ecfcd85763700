/*
 * Picks the authors-list layout that matches the current AuthorsListUiState. None draws nothing,
 * Loading and Error draw their own layouts, and data shows the author list. Only the error layout
 * receives the reload callback, and only the data layout receives the author-click callback.
 */
package ru.calvovel.android.authorslist.ui

import androidx.compose.runtime.Composable

import ru.calvovel.android.authorslist.ui.screen.AuthorsListDataLayout
import ru.calvovel.android.authorslist.ui.screen.AuthorsListErrorLayout
import ru.calvovel.android.authorslist.ui.screen.AuthorsListLoadingLayout

@Composable
fun AuthorsListView(
    authorsListUiState: AuthorsListUiState,
    callbacks: AuthorsListCallbacks,
) {
    when (authorsListUiState) {
        // None leaves the screen blank until the view model posts another state.
        AuthorsListUiState.None -> {
            //nothing
        }

        AuthorsListUiState.Loading -> {
            AuthorsListLoadingLayout()
        }

        AuthorsListUiState.Error -> {
            AuthorsListErrorLayout(
                onReloadClick = callbacks.onReloadClick,
            )
        }

        is AuthorsListUiState.AuthorsListData -> {
            AuthorsListDataLayout(
                authorsListUiState.authorsList,
                onAuthorClick = callbacks.onAuthorClick,
            )
        }
    }

}
