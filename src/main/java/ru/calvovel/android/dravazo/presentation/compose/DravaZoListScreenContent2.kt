/*
 * Lays out the offer list screen inside a column: a top bar whose back and close buttons both call
 * onNavBackClick, then a lazy list of offers, then the dialog layout fed by stickyBottomState.
 * DravaZoListLazyContent builds the list content from the UI state, the selection state and the
 * callbacks. That builder is remembered, so it is rebuilt only when one of those three changes.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.LitresTopAppBar

/**
 * Content of the offer list screen: top bar, the list of offers and the dialog layout.
 */
class DravaZoListScreenContent2(
    @JvmField val callbacks: DravaZoListCallbacks,
    @JvmField val uiState: DravaZoListUiState,
    @JvmField val selectedOfferState: State<*>,
    @JvmField val stickyBottomState: State<DravaZoPopupState>,
) {
    /**
     * The list content builder fills one item per offer.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        LitresTopAppBar(
            onNavigationClick = callbacks.onNavBackClick,
            onCloseClick = callbacks.onNavBackClick,
            title = dravaZoListLambda105873001,
            containerColor = MaterialTheme.colorScheme.background,
        )
        // The list is capped at 720 dp wide and has no bottom padding. The test tag lets UI tests
        // find the list.
        LazyColumn(
            modifier = Modifier
                .widthIn(max = 720.dp)
                .testTag("ART_OFFER_LIST_SCREEN_LAYOUT_LIST_TAG"),
            contentPadding = PaddingValues(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
            ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = remember(uiState, selectedOfferState, callbacks) {
                val lazyContent = DravaZoListLazyContent(uiState, true, selectedOfferState, callbacks)
                // Wrapping the builder as a LazyListScope receiver lambda lets LazyColumn call it
                // with its own scope.
                val content: LazyListScope.() -> Unit = { lazyContent(this) }
                content
            },
        )
        DravaZoDialogLayout(stickyBottomState, callbacks)
    }
}
