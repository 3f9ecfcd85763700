/*
 * Shows the upsell screen for one art. It asks a view model to load data for the art id, and the
 * collected UI state picks one of two layouts. An error state renders a full-screen scrolling page
 * with an error message and an embedded downloaded-books fragment. Any other state opens a
 * full-height modal bottom sheet with a top bar and a lazy list of home-page blocks. A snackbar
 * host state is remembered once and shared by the sheet's Scaffold and every block, and a view
 * event goes to the view model once loaded data appears.
 */
package ru.calvovel.android.reader.upsale.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.koinInject
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.color.buttonTertiaryContent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.DescriptiveErrorState
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reader.upsale.UpsellDependencyProvider
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.block.list.compose.BlockItem
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnExtraCallBacks
import ru.calvovel.android.shared.homepage.ui.holders.rating.ArtRatingBlockLayout
import ru.calvovel.android.strings.R

/**
 * Entry point that hosts both layouts. The error page is not wrapped in the bottom sheet, so it
 * has no swipe or outside-tap dismissal; in that branch onCloseClick is not wired to anything.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpsellScreen(
    artId: Long,
    onCloseClick: () -> Unit,
    viewModel: UpsellViewModel,
    sourceInternal: SourceInternal,
    provider: UpsellDependencyProvider = koinInject()
) {
    // Keyed on artId, so loading starts once when this enters composition and again only if a
    // different art id is passed in. Ordinary recompositions do not restart it.
    LaunchedEffect(artId) {
        viewModel.loadData(artId)
    }

    // The initial empty state is what the screen renders until the view model emits, so the first
    // frame always takes the sheet branch. Collection pauses while the lifecycle is below the
    // started state.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle(
        initialValue = UpsellUiState()
    )

    // Skipping the partially expanded state makes the sheet open straight to full height. Combined
    // with fillMaxSize, this makes it behave like a full screen.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Remembered at this level rather than inside the error layout. The same fragment state object
    // is then reused across recompositions while the error content stays on screen.
    val fragmentState = rememberFragmentState()

    // One host for the whole sheet. It goes both to the Scaffold's SnackbarHost and to every
    // BlockItem, so a snackbar raised by any block shows in the same place.
    val snackbarHostState = remember { SnackbarHostState() }

    if (uiState.value.content is UpsellContentType.Error) {
        // The smart cast is not available on a State property read, so the value is cast
        // explicitly after the type check.
        val errorState = uiState.value.content as UpsellContentType.Error

        // Both the "all" link and the "see all books" button in this layout call the same view
        // model action to open the downloaded books.
        UpsellErrorLayout(
            state = errorState,
            fragmentState = fragmentState,
            provider = provider,
            onClick = viewModel::openDownloadedBooksFragment,
        )
    } else {
        // Drag gestures and the drag handle are turned off, so the sheet closes only through
        // onDismissRequest, for example a back press, or the close icon. Insets are zeroed here
        // because UpsellScreenLayout applies its own window padding.
        ModalBottomSheet(
            onDismissRequest = onCloseClick,
            modifier = Modifier.fillMaxSize(),
            sheetState = sheetState,
            sheetGesturesEnabled = false,
            containerColor = MaterialTheme.colorScheme.background,
            dragHandle = null,
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // The State object itself is passed rather than its value, so the layout reads
            // uiState.value where it is needed.
            UpsellScreenLayout(
                uiState = uiState,
                artId = artId,
                onCloseClick = onCloseClick,
                onEvent = viewModel::sendVitrinaViewEvent,
                sourceInternal = sourceInternal,
                snackbarHostState = snackbarHostState,
            )
        }
    }
}

@Composable
fun UpsellErrorLayout(
    state: UpsellContentType.Error,
    provider: UpsellDependencyProvider,
    fragmentState: FragmentState,
    onClick: () -> Unit,
) {
    // The whole error page scrolls as one column: header, error message, downloaded-books section
    // and optional button.
    Column(
        modifier = Modifier.fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ArtRatingBlockLayout(
            0,
            stringResource(state.screenTitle),
            null,
        )
        // Width is capped at 320dp and centred. An error without a description resource gets an
        // empty description text instead of null.
        DescriptiveErrorState(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .background(MaterialTheme.colorScheme.background)
                .align(Alignment.CenterHorizontally),
            errorTitleText = stringResource(state.errorMessages.errorTitle),
            errorDescriptionText = state.errorMessages.errorDescription
                ?.let { stringResource(it) }.orEmpty(),
        )
        // Inner column for the downloaded-books section, stacked below the error message in the
        // outer scroll.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LitresSpacer(height = 48.dp)
            TitleRow(
                error = state,
                onClick = onClick,
            )
            LitresSpacer(height = 8.dp)
            // Embeds the fragment from the dependency provider inside Compose. Its arguments are
            // built with true, and fragmentState is shared with the caller.
            AndroidFragmentAsyncDispose(
                provider.createDownloadedBooksListFragment(),
                Modifier.fillMaxSize(),
                fragmentState,
                provider.getDownloadedBooksListFragmentArgs(true),
            )
            // The same flag also controls the "all" link in TitleRow, so both ways of opening the
            // full list appear or disappear together.
            if (state.needShowMoreBooksButton) {
                LitresButton(
                    text = stringResource(id = ru.calvovel.android.strings.R.string.action_see_all_books),
                    type = ButtonType.Secondary,
                    onClick = onClick,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 64.dp)
                        .widthIn(max = 320.dp)
                        .align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}

/**
 * Layout inside the bottom sheet. It is driven only by uiState and sends the view event through
 * onEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UpsellScreenLayout(
    uiState: State<UpsellUiState>,
    artId: Long,
    onCloseClick: () -> Unit,
    onEvent: (HomeTabBlocks, SourceInternal) -> Unit,
    sourceInternal: SourceInternal,
    snackbarHostState: SnackbarHostState
) {
    // rememberSaveable with no keys keeps the first artId seen. If a later recomposition passes a
    // different artId, blockId stays the same, so the view event below is not resent.
    val blockId = rememberSaveable { artId }

    Surface(
        modifier = Modifier
            .testTag("UPSELL_SCREEN_ROOT_TAG")
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        val layoutDirection = LocalLayoutDirection.current
        // Only the bottom system-bar side is kept, so start, top and end of these padding values
        // are zero. Only the bottom value does real work.
        val padding = WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues()
        // The bottom inset becomes list content padding rather than outer padding, so the list
        // still draws behind the navigation bar but its last item can scroll clear of it. For
        // example, a 48dp bar gives 48dp of extra bottom space.
        val bottomPadding = padding.calculateBottomPadding()

        // Only start, top and end padding are applied here. The bottom inset is handled by the
        // list content padding.
        Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = padding.calculateStartPadding(layoutDirection),
                    top = padding.calculateTopPadding(),
                    end = padding.calculateEndPadding(layoutDirection)
                ),
            containerColor = MaterialTheme.colorScheme.background,
            snackbarHost = {
                SnackbarHost(
                    hostState = snackbarHostState,
                    snackbar = { snackbarData ->
                        Snackbar(
                            modifier = Modifier
                                .padding(WindowInsets.ime.union(WindowInsets.systemBars).asPaddingValues())
                                .navigationBarsPadding(),
                            dismissAction = {
                                IconButton(
                                    onClick = { snackbarData.dismiss() },
                                ) {
                                    Icon(
                                        imageVector = Icons.Default.Close,
                                        contentDescription = ""
                                    )
                                }
                            },
                            action = {
                                snackbarData.visuals.actionLabel?.let { actionLabel ->
                                    TextButton(
                                        onClick = {
                                            snackbarData.performAction()
                                        }
                                    ) {
                                        Text(
                                            text = actionLabel,
                                            color = MaterialTheme.colorScheme.contentPrimary,
                                            style = LitresTextStyles.bodyM,
                                        )
                                    }
                                }
                            }
                        ) {
                            Text(
                                text = snackbarData.visuals.message,
                                color = MaterialTheme.colorScheme.contentPrimary,
                                style = LitresTextStyles.title2,
                            )
                        }
                    }
                )
            }
        ) { innerPadding ->
            Column {
                TopAppBar(
                    title = {
                        Text(text = stringResource(R.string.other_arts_by_this_author_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = onCloseClick) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = stringResource(ru.calvovel.android.strings.R.string.iterator_close),
                            )
                        }
                    },
                )
                (uiState.value.content as? UpsellContentType.Data)?.let { data ->
                    LaunchedEffect(blockId) { onEvent(data.homeTabBlocks, sourceInternal) }
                }
                // The Scaffold's bottom inner padding is left out; bottom spacing comes only from
                // contentPadding. The 12dp top gap separates the first block from the top bar.
                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = innerPadding.calculateStartPadding(layoutDirection),
                            top = innerPadding.calculateTopPadding(),
                            end = innerPadding.calculateEndPadding(layoutDirection)
                        ),
                    contentPadding = PaddingValues(
                        top = 12.dp,
                        bottom = bottomPadding,
                    ),
                ) {
                    // Only loaded (Data) content has blocks; while loading or on an error the list
                    // stays empty and nothing is rendered below the top bar.
                    (uiState.value.content as? UpsellContentType.Data)?.let { data ->
                        val blocks = data.blocks
                        // The item key is the index itself, so item state follows the position in
                        // the list, not the identity of the block at that position.
                        items(
                            count = blocks.size,
                            key = { it }
                        ) { index ->
                            val block = blocks[index]
                            Box {
                                // Each item remembers its own LazyListState inside its item scope.
                                // That state is kept per position while the item stays composed.
                                BlockItem(
                                    block = block,
                                    tab = data.homeTabBlocks,
                                    bounds = null,
                                    extraCallBacks = ContentBlockLazyColumnExtraCallBacks(),
                                    snackbarHostState = snackbarHostState,
                                    lazyListState = rememberLazyListState(),
                                )
                                (uiState.value.content is UpsellContentType.Loading).takeIf { it }?.let {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = MaterialTheme.colorScheme.primary,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun TitleRow(
    error: UpsellContentType.Error,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weight gives the heading all leftover width, which pushes the optional "all" link to
        // the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(
                R.string.book_section_name_downloaded,
            ),
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary,
        )
        // Shown under the same flag as the bottom "see all books" button, and it triggers the same
        // onClick.
        if (error.needShowMoreBooksButton) {
            Text(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .clickable(onClick = onClick),
                text = stringResource(R.string.all),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.buttonTertiaryContent,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
