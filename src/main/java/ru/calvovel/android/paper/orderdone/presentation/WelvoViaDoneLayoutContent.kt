/*
 * Builds the order-done screen body as a top-aligned, horizontally centred column. An app bar and
 * a divider always come first, and the rest depends on the UI state. The loading state gets only
 * the expanded flag. The content state gets both size flags, the scaffold paddings, the order info
 * and the callbacks. The same callbacks object reaches the app bar and the content layout.
 */
package ru.calvovel.android.paper.orderdone.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

private class WelvoViaDoneLayoutContent(
    private val callbacks: WelvoViaDoneCallbacks,
    private val uiState: WelvoViaDoneUiState,
    private val isExpanded: Boolean,
    private val isCompact: Boolean,
) {

    @Composable
    fun invoke(paddings: PaddingValues, composer: Composer?, changed: Int) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppBar(callbacks = callbacks)
            HorizontalDivider()
            // Only Loading and Content are handled. In the Content branch the smart cast gives
            // access to welvoViaInfoUiModel.
            when (uiState) {
                is WelvoViaDoneUiState.Loading -> {
                    LoadingLayout(isExpanded = isExpanded)
                }

                is WelvoViaDoneUiState.Content -> {
                    // The paddings passed to invoke are used only here, as inner padding. The
                    // loading layout never receives them.
                    ContentLayout(
                        isExpanded = isExpanded,
                        isCompact = isCompact,
                        innerPadding = paddings,
                        orderInfo = uiState.welvoViaInfoUiModel,
                        callbacks = callbacks
                    )
                }
            }
        }
    }
}
