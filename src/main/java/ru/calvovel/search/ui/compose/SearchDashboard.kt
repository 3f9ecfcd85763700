/*
 * Renders the search dashboard by collecting the view model's UI state and choosing one of three
 * layouts. Data shows the content block list, Loading shows a shimmer placeholder, and Error shows
 * an error screen whose retry calls model.load. The Data layout reports a vitrina view to the
 * model each time it becomes visible. SearchDashboardLayout layers the block list and a snackbar
 * host in one Box and gives both the same SnackbarHostState.
 */
package ru.calvovel.search.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onVisibilityChanged
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.PersistentList
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.ui.compose.LitresSnackbarHost
import ru.calvovel.android.design.compose.components.CommonErrorState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumn
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnExtraCallBacks
import ru.calvovel.android.shared.homepage.ui.holders.searchedtoday.SearchedTodayBlockListShimmer
import ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist.SimpleListBlockShimmer

/**
 * The model defaults to a Koin-provided view model; onSearchedTodayClick receives the String
 * passed by a searched-today item click.
 */
@Composable
public fun SearchDashboard(
    model: SearchDashboardViewModel = koinViewModel(),
    onSearchedTodayClick: (String) -> Unit,
) {
    // Remembered without keys, so this callbacks object, and the onSearchedTodayClick it captured,
    // stay the same across recompositions.
    val extraCallBacks =
        remember {
            ContentBlockLazyColumnExtraCallBacks(
                onSearchedTodayItemClick = onSearchedTodayClick,
            )
        }
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED,
    // and pauses collection otherwise.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Binding the delegated state to a local val lets the branches smart-cast it to Data or Error.
    when (val state = uiState) {
        is SearchDashboardUiState.Data ->
            SearchDashboardLayout(
                modifier =
                    Modifier.onVisibilityChanged { isVisible ->
                        // The vitrina view is reported each time the dashboard becomes visible.
                        if (isVisible) model.setVitrinaView()
                    },
                blocks = state.blocks,
                homeTab = state.homeTab,
                callback = extraCallBacks,
            )

        // Loading is a data object, so it is matched by equality rather than by an is check.
        SearchDashboardUiState.Loading -> SearchDashboardShimmerLayout()
        is SearchDashboardUiState.Error ->
            CommonErrorState(
                modifier = Modifier.fillMaxSize(),
                errorType = state.errorType,
                function = model::load,
            )
    }
}

@Composable
public fun SearchDashboardLayout(
    modifier: Modifier,
    blocks: PersistentList<ContentBlock>,
    homeTab: HomeTab,
    callback: ContentBlockLazyColumnExtraCallBacks,
) {
    // One SnackbarHostState is created here and passed to both the list and the host so they share
    // it.
    val state = remember { SnackbarHostState() }
    Box(modifier = Modifier.fillMaxSize()) {
        // The caller's modifier is applied to the list, not to the Box, so the visibility callback
        // from SearchDashboard tracks the list itself.
        ContentBlockLazyColumn(
            modifier =
                modifier
                    .fillMaxSize()
                    .padding(top = 8.dp),
            list = blocks,
            homeTab = homeTab,
            extraCallBacks = callback,
            snackbarHostState = state,
            contentPadding = PaddingValues(bottom = 32.dp),
        )

        // Placed after the list in the Box, so it draws on top, anchored bottom-start and lifted
        // 16dp from the bottom edge.
        LitresSnackbarHost(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(bottom = 16.dp),
            snackbarHostState = state,
        )
    }
}

@Composable
public fun SearchDashboardShimmerLayout() {
    // The top 16dp padding is applied before fillMaxSize and the horizontal 16dp after it, so the
    // horizontal inset sits inside the filled area.
    Column(
        modifier =
            Modifier
                .padding(top = 16.dp)
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The placeholder is one searched-today shimmer followed by three simple-list shimmers,
        // each separated by a 48dp spacer.
        SearchedTodayBlockListShimmer()
        LitresSpacer(height = 48.dp)
        SimpleListBlockShimmer()
        LitresSpacer(height = 48.dp)
        SimpleListBlockShimmer()
        LitresSpacer(height = 48.dp)
        SimpleListBlockShimmer()
    }
}
