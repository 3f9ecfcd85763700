/*
 * Renders the author's series as a vertical lazy list with one row per sequence, shown only once
 * the view model's state is Data. It also asks for the app bar to expand or collapse through
 * onAppBarExpandedStateChange. A LaunchedEffect watches the list layout and stores whether the
 * first item is mostly on screen. The nested scroll connection reads that flag on every pre-scroll
 * to decide whether an upward scroll may expand the bar. Row content and content type come from
 * the closure classes, which index into the same sequences list.
 */
package ru.calvovel.android.author.ui.series

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.di.typed

@Composable
fun AuthorSeriesLayout(
    onAppBarExpandedStateChange: (Boolean) -> Unit,
    viewModel: AuthorSeriesFlowViewModel,
    callbacks: AuthorSeriesCallbacks,
) {
    val uiState = viewModel.sequenceUiState.collectAsState()
    val listState = rememberLazyListState()
    // Null means no layout has been seen yet; only true allows expansion, so null acts like false
    // until the first snapshot arrives.
    val isFirstItemVisible: MutableState<Boolean?> = remember {
        mutableStateOf(null)
    }
    // Scrolling up expands the app bar only while the first item is visible; scrolling down collapses it
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A purely horizontal scroll has y equal to 0 and leaves the app bar as it is.
                if (available.y != 0f) {
                    if (available.y > 0) {
                        if (isFirstItemVisible.value == true) {
                            onAppBarExpandedStateChange.invoke(true)
                        }
                    } else {
                        onAppBarExpandedStateChange.invoke(false)
                    }
                }
                // Returning Offset.Zero consumes nothing, so the list still gets the whole scroll
                // delta.
                return Offset.Zero
            }
        }
    }
    LaunchedEffect(Unit) {
        snapshotFlow {
            // Reading layoutInfo inside snapshotFlow makes this run again whenever the layout
            // changes; it yields null when no item is laid out.
            listState.layoutInfo.visibleItemsInfo.firstOrNull()
        }.collect {
            // The first item counts as visible while at least half of it is on screen
            isFirstItemVisible.value = if (it != null) {
                // For an item 200 px tall, an offset of -90 gives -90 > -100, so it counts as
                // visible; an offset of -120 does not.
                it.offset > -(it.size * .5f)
            } else {
                // An empty list counts as not visible, so scrolling up cannot expand the bar.
                false
            }
        }
    }
    // Any state other than Data draws nothing here.
    if (uiState.value is AuthorSequenceUiState.Data) {
        val sequences = (uiState.value as AuthorSequenceUiState.Data).sequences
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection),
            state = listState
        ) {
            // No key is passed, so rows are identified by position, and the default content type
            // gives null for every row.
            items(
                count = sequences.size,
                contentType = AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x3(
                    AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x1,
                    sequences
                ),
                itemContent = AuthorSeriesLayoutAuthorSeriesLayoutLambdaInlinedItemsDefaultClosure4x0x4(
                    sequences,
                    callbacks
                ).typed()
            )
        }
    }
}
