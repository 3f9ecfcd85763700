/*
 * Renders a debug screen that lists analytics log entries, with source filter chips on top, a
 * scrollable and selectable message list in the middle, and refresh and export buttons at the
 * bottom. DebugLogsScreen gets its view model from Koin, collects its uiState with the lifecycle,
 * and wraps the view model's handlers in DebugLogsCallbacks. DebugLogsLayout and everything below
 * it take only that state and those callbacks, so they can also run with previewCallbacks. An
 * export goes from the button to the system's create-document picker, then to the view model with
 * the chosen uri, and returns as uiState.exportResult, which drives a snackbar.
 */
package ru.calvovel.android.customdebug.logs.presentation

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.customdebug.logs.R
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogEntry
import ru.calvovel.android.customdebug.logs.domain.AnalyticsLogSource
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.OptionChip

@Composable
fun DebugLogsScreen(composeNavigator: ComposeFeatureNavigator) {
    val viewModel = koinViewModel<DebugLogsViewModel>()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val contentResolver = LocalContext.current.contentResolver
    // The picker asks the user for a location for a new zip document. Its result is null when the
    // user cancels, and then the view model is not called. The content resolver is read during
    // composition and handed over together with the uri.
    val exportLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/zip"),
        onResult = { uri -> uri?.let { viewModel.onExportFileSelected(contentResolver, it) } },
    )
    val exportFileName = stringResource(R.string.debug_logs_file_name)

    // The callbacks are rebuilt only when the resolved file name changes, for example after a
    // locale change. The navigator, view model and launcher they capture are not keys, so they are
    // held from the composition that last built the callbacks.
    val callbacks = remember(exportFileName) {
        DebugLogsCallbacks(
            onDismiss = composeNavigator::popBackStackOrClose,
            onExportLogsClick = {
                exportLauncher.launch("$exportFileName.zip")
            },
            onExportResultShown = viewModel::onExportResultShown,
            onSourceClick = viewModel::onSourceClick,
            onAllSourcesClick = viewModel::onAllSourcesClick,
            onQueryChange = viewModel::onQueryChange,
            onRefreshClick = viewModel::onRefreshClick,
        )
    }

    DebugLogsLayout(
        uiState = uiState,
        callbacks = callbacks,
    )
}

@Composable
internal fun DebugLogsLayout(
    uiState: DebugLogsUiState,
    callbacks: DebugLogsCallbacks,
) {
    // This is called before Scaffold so the same remembered host is both given to the Scaffold and
    // fed by the export effect.
    val snackbarHostState = getExportResultSnackbarHost(
        exportResult = uiState.exportResult,
        onExportResultShown = callbacks.onExportResultShown,
    )

    Scaffold(
        topBar = {
            NavigationTopBar(
                text = "Debug logs",
                onNavIconClick = callbacks.onDismiss,
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.background,
        contentWindowInsets = WindowInsets(top = 0),
    ) { paddings ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddings)
                .padding(bottom = 16.dp),
        ) {
            SourcesRow(
                sources = uiState.selectedSources,
                allSelected = uiState.isAllSourcesSelected,
                onSelect = callbacks.onSourceClick,
                onAllSourcesClick = callbacks.onAllSourcesClick,
            )
            // With weight(1f), the list takes whatever height is left between the chip row and the
            // button row, which keeps the buttons on screen however long the list gets.
            EntriesList(
                uiState = uiState,
                modifier = Modifier.weight(1f),
            )
            LogsButton(
                uiState = uiState,
                callbacks = callbacks,
            )
        }
    }
}

/**
 * Shows a snackbar for a finished export and reports it as shown afterwards.
 */
@Composable
private fun getExportResultSnackbarHost(
    exportResult: DebugLogsExportResult?,
    onExportResultShown: () -> Unit,
): SnackbarHostState {
    val snackbarHostState = remember { SnackbarHostState() }
    val resources = LocalResources.current
    // The last argument is the effect's block. The effect starts over whenever the export result
    // or the resources change, and a new block object is created on each recomposition.
    LaunchedEffect(
        exportResult,
        resources,
        DebugLogsScreenGetExportResultSnackbarHostClosure1x1(
            exportResult,
            snackbarHostState,
            resources,
            onExportResultShown,
        ),
    )
    return snackbarHostState
}

/**
 * This passes seven no-op lambdas by position, one for each DebugLogsCallbacks parameter in
 * declaration order, so any reordering of that constructor changes which slot each lambda fills.
 */
internal fun previewCallbacks() = DebugLogsCallbacks({}, {}, {}, {}, {}, {}, {})

@Composable
private fun EntriesList(
    uiState: DebugLogsUiState,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The loading check comes first, so a spinner hides even an empty list while loading. The
        // empty text appears only once loading has finished.
        if (uiState.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        } else if (uiState.entries.isEmpty()) {
            Text(
                text = stringResource(R.string.debug_logs_empty),
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.onBackground,
            )
        } else {
            // SelectionContainer lets the user select and copy header and message text across
            // entries.
            SelectionContainer {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 12.dp)
                        .padding(top = 8.dp)
                        .wrapContentHeight()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Every entry is composed at once inside a scrolling Column rather than a lazy
                    // list, so composition cost grows with the number of entries.
                    uiState.entries.forEach { entry ->
                        LogEntryItem(
                            entry = entry,
                            highlight = uiState.query,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LogsButton(
    uiState: DebugLogsUiState,
    callbacks: DebugLogsCallbacks,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LitresButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.debug_logs_refresh_button),
            type = ButtonType.Secondary,
            size = ButtonSize.S,
            onClick = callbacks.onRefreshClick,
        )
        // Export is disabled while isExporting is true, so a second picker cannot be opened during
        // a running export. Refresh stays enabled throughout.
        LitresButton(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.debug_logs_export_button),
            type = ButtonType.Primary(true),
            size = ButtonSize.S,
            enabled = !uiState.isExporting,
            onClick = callbacks.onExportLogsClick,
        )
    }
}

@Composable
internal fun LogEntryItem(
    entry: AnalyticsLogEntry,
    highlight: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header line is the source title, two spaces, then the time. It is capped at one line
        // with an ellipsis, while the message below may wrap freely.
        Text(
            text = buildString {
                append(entry.source.title)
                append("  ")
                append(entry.time)
            },
            color = MaterialTheme.colorScheme.primary,
            fontSize = logFontSize,
            fontFamily = FontFamily.Monospace,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        Text(
            text = entry.message.highlight(highlight),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = logFontSize,
            fontFamily = FontFamily.Monospace,
        )
    }
}

/**
 * Marks every occurrence of [query] in the text; a blank query leaves the text plain.
 */
@Composable
private fun String.highlight(query: String): AnnotatedString {
    val text = this
    // A blank query, including one made only of spaces, returns the text unstyled. The check also
    // keeps an empty query out of the loop, where indexOf would return cursor itself and cursor
    // would never advance.
    if (query.isBlank()) {
        return AnnotatedString(text)
    }
    val background = MaterialTheme.colorScheme.primaryContainer
    val color = MaterialTheme.colorScheme.onPrimaryContainer
    val style = SpanStyle(
        color = color,
        background = background,
    )
    return buildAnnotatedString {
        var cursor = 0
        // Matching is case-sensitive and non-overlapping. For text "abcab" and query "ab": start 0
        // styles "ab" and cursor becomes 2. Next, indexOf from 2 gives 3, so "c" is plain, "ab" is
        // styled, and cursor becomes 5, which ends the loop. For "aaa" with "aa", only index 0
        // matches and the last "a" stays plain.
        while (cursor < text.length) {
            val start = text.indexOf(query, cursor)
            if (start < 0) {
                // When no further match exists, the rest of the text is appended plain and the
                // loop stops.
                append(text.substring(cursor))
                break
            }
            append(text.substring(cursor, start))
            pushStyle(style)
            append(text.substring(start, start + query.length))
            pop()
            cursor = start + query.length
        }
    }
}

@Composable
private fun SourcesRow(
    sources: Set<AnalyticsLogSource>,
    allSelected: Boolean,
    onSelect: (AnalyticsLogSource) -> Unit,
    onAllSourcesClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The "all" chip's selected state comes from allSelected, independent of the set. Whether
        // it can show as selected together with individual chips depends on the state supplied.
        OptionChip(
            text = stringResource(R.string.debug_logs_all_sources),
            selected = allSelected,
            onClick = onAllSourcesClick
        )
        // One chip is shown per AnalyticsLogSource constant, in declaration order. Each chip is
        // marked selected when its source is in the set, and a click passes that source to
        // onSelect.
        AnalyticsLogSource.entries.forEach { source ->
            OptionChip(
                text = source.title,
                selected = sources.contains(source),
                onClick = { onSelect(source) }
            )
        }
    }
}

/**
 * This single size is shared by the header and the message text of every entry.
 */
private val logFontSize = 12.sp
