/*
 * Shows a full-screen list of content blocks for one home tab, under a top bar and above a
 * snackbar host. The block list is read from the view model as lifecycle-aware state and passed,
 * with the tab and one shared snackbar state, to the lazy column. Messages that the column posts
 * through that state are shown by the host at the bottom. Both top-bar buttons call the same back
 * callback.
 */
package ru.calvovel.android.homepage.ui.block.list.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHost
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.homepage.ui.block.list.ContentBlockListViewModel
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumn

@Composable
fun ContentBlockListScreen(
    viewModel: ContentBlockListViewModel,
    homeTab: HomeTab,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED; until the first emission the list is
    // empty, so the column renders no items.
    val blocks by viewModel.blockList.collectAsStateWithLifecycle(emptyList())
    // Remembered so the same instance survives recomposition and both the column and the host
    // share it; a new instance would drop queued snackbars.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    Surface(
        color = MaterialTheme.colorScheme.background
    ) {
        // The caller's modifier applies only to this column, not to the box or list inside it.
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            LitresTopAppBar(
                title = {
                    Text(
                        text = homeTab.title,
                        style = MaterialTheme.typography.headlineMedium,
                    )
                },
                onNavigationClick = onBackClick,
                onCloseClick = onBackClick
            )
            // A Box lets the snackbar overlay the list instead of taking its own row in the
            // column.
            Box(modifier = Modifier.fillMaxSize()) {
                ContentBlockLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    list = blocks,
                    homeTab = homeTab,
                    contentPadding = PaddingValues(top = 8.dp),
                    snackbarHostState = snackbarHostState
                )

                // Declared after the list so it draws on top of it, at the bottom-start corner and
                // 16dp above the edge.
                LitresSnackbarHost(
                    snackbarHostState = snackbarHostState,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(bottom = 16.dp)
                )
            }
        }
    }
}
