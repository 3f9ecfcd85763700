/*
 * Shows the upsell screen as a full-size box that changes with the content state. Data shows a
 * lazy column of content blocks and reports one view event, loading shows a shimmer placeholder,
 * and an error shows nothing. A transparent top app bar and a snackbar host are drawn after the
 * content, so they sit on top of it.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHost
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumn

@Suppress("MagicNumber")
@Composable
fun UpsellScreenLayout(
    uiState: State<UpsellUiState>,
    blockId: Long,
    onBackClick: () -> Unit,
    onEvent: (HomeTabBlocks, SourceInternal) -> Unit,
    source: SourceInternal,
    snackbarHostState: SnackbarHostState
) {

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // Reading uiState.value here makes each new state recompose the box, and the local copy
        // lets the when smart-cast the content.
        val content = uiState.value.content
        when (content) {
            is UpsellContentType.Data -> {
                // Keyed on blockId, the event fires when Data enters composition and again only if
                // blockId changes, not on every recomposition.
                LaunchedEffect(blockId) {
                    onEvent(content.homeTabBlocks, source)
                }
                ContentBlockLazyColumn(
                    modifier = Modifier
                        .testTag("UPSELL_SCREEN_CONTENT_BLOCK_ROOT_TAG")
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background),
                    list = content.blocks,
                    homeTab = content.homeTabBlocks,
                    snackbarHostState = snackbarHostState
                )
            }

            UpsellContentType.Loading -> {
                UpsellShimmerPlaceHolder()
            }

            is UpsellContentType.Error -> {
                /* Ошибка не отображается */
            }
        }

        // Drawn over the top of the list, and the same callback handles both back and close.
        LitresTopAppBar(
            modifier = Modifier.align(Alignment.TopCenter),
            onBackClick,
            onCloseClick = onBackClick,
            containerColor = Color.Transparent
        )
        LitresSnackbarHost(
            snackbarHostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 16.dp)
        )
    }

}
