/*
 * Stacks the collapsed back-navigation bar above the expanded author bar in a full-width column,
 * passing the click and expansion callbacks straight through.
 */
package ru.calvovel.android.author.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.color.backgroundDark

@Composable
fun AuthorAppBar(
    state: AuthorUiState,
    onBackClicked: () -> Unit,
    onSubscribeClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    isCompact: Boolean,
    onAppBarExpandedState: (Boolean) -> Unit,
) {
    Column(
        modifier = if (isCompact) {
            Modifier.fillMaxWidth()
        } else {
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.backgroundDark)
        }
    ) {
        AuthorCollapsedAppBar(onBackClicked = onBackClicked)
        // isExpanded receives isCompact directly, so the expanded bar's flag is true exactly when
        // the layout is compact.
        AuthorExpandedAppBar(
            state = state,
            onSubscribeClicked = onSubscribeClicked,
            onSupportClicked = onSupportClicked,
            isExpanded = isCompact,
            onAppBarExpandedState = onAppBarExpandedState
        )
    }
}
