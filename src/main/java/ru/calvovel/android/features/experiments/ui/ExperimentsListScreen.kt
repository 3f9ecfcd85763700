/*
 * Renders the list of remote-config experiments. The screen gets its view model from Koin,
 * collects its UiState, and bundles view-model methods and a clipboard handler into one Callbacks
 * object that it passes to Content. Content draws a filter field with the experiment rows, or an
 * empty message, and overlays ExperimentValuesDialog while the state carries dialogContent. User
 * actions go up through Callbacks to the view model, which emits a new UiState and so recomposes
 * the list. The filter text itself is held by the field and forwarded on each change.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment

/**
 * Wires the view model and the platform clipboard to the stateless Content, which does all the
 * drawing.
 */
@Composable
fun ExperimentsListScreen(onNavBackClick: () -> Unit) {
    val viewModel: ExperimentListViewModel = koinViewModel()
    val uiState by viewModel.uiState.collectAsState()
    val clipboard = LocalClipboard.current
    // This scope belongs to the composition, so any coroutine started in it is cancelled when the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // Keyed only on the view model, so the Callbacks instance is built once per view model, along
    // with the captured onNavBackClick, scope and clipboard. It then stays the same object across
    // recompositions of Content.
    val callbacks = remember(viewModel) {
        Callbacks(
            onNavBackClick = onNavBackClick,
            onFilterValueChanged = viewModel::onFilterValueChanged,
            onListItemClicked = viewModel::onListItemClicked,
            onListItemLongClicked = CopyToClipboardHandler(
                scope = scope,
                clipboard = clipboard
            ),
            onClearButtonClicked = viewModel::onClearAllValuesClicked,
            onDialogCloseClicked = viewModel::onDialogCloseClicked,
            onExperimentValueSelected = viewModel::onExperimentValueSelected
        )
    }
    Content(
        uiState = uiState,
        callbacks = callbacks
    )
}

/**
 * Takes only state and callbacks, so it can be shown with a hand-made UiState and no view model.
 */
@Composable
internal fun Content(
    uiState: UiState?,
    callbacks: Callbacks
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding(),
        topBar = { TopBar(callbacks.onNavBackClick) },
        containerColor = MaterialTheme.colorScheme.background,
        content = { paddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddings),
            ) {
                // Fades the spinner in and out with showLoading. A null state counts as not
                // loading.
                AnimatedVisibility(
                    visible = uiState?.showLoading == true,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .padding(16.dp)
                            .size(32.dp)
                            .align(CenterHorizontally),
                        color = LitresColors.SatGray20
                    )
                }
                // While uiState is null, only the scaffold, the top bar and the hidden spinner are
                // drawn.
                uiState?.apply {
                    Filter(callbacks.onFilterValueChanged)
                    LazyColumn(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Inside apply, items is the UiState extension below. A filter with no
                        // matches therefore shows the empty message even when experiments exist.
                        if (items.isEmpty().not()) {
                            // Rows are given no keys, so Compose tracks them by position as the
                            // filter changes the list.
                            items(items) { experiment ->
                                ExperimentItem(
                                    experiment = experiment,
                                    onClick = callbacks.onListItemClicked,
                                    onLongClick = callbacks.onListItemLongClicked,
                                )
                            }
                        } else {
                            // A fixed key keeps the placeholder distinct from the experiment rows.
                            item("list::EmptyView") {
                                val message = if (showLoading) {
                                    "Test"
                                } else {
                                    // The showLoading getter returns false, so this is the message
                                    // that appears.
                                    EMPTY_LIST_MESSAGE
                                }

                                // fillParentMaxHeight stretches the item to the viewport's height,
                                // and wrapContentHeight then centres the text vertically inside
                                // it.
                                EmptyView(
                                    modifier = Modifier
                                        .fillParentMaxHeight()
                                        .wrapContentHeight(), message
                                )
                            }
                        }
                    }
                }
            }
            if (uiState?.dialogContent != null) {
                // The dialog is composed only while the state carries dialogContent. Once the view
                // model clears it, the dialog leaves composition.
                val data = uiState.dialogContent
                // Dismissing by back press or outside tap routes to the same close callback as the
                // explicit close action, so the view model clears dialogContent either way.
                ExperimentValuesDialog(
                    content = data,
                    onCloseClicked = callbacks.onDialogCloseClicked,
                    saveValue = callbacks.onExperimentValueSelected,
                )
            }
        }
    )
}

@Composable
private fun Filter(onFilterValueChanged: (String) -> Unit) {
    // rememberSaveable keeps the typed text across configuration changes. The field's value comes
    // from here, not from UiState.
    var filterValue = rememberSaveable { mutableStateOf("") }
    // Each edit stores the text locally, then forwards the whole new string. The view model
    // therefore gets every intermediate value, including an empty string once the field is
    // cleared.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth(),
        value = filterValue.value,
        maxLines = 10,
        colors = filterTextFieldColors(),
        shape = RoundedCornerShape(8.dp),
        onValueChange = {
            filterValue.value = it
            onFilterValueChanged(filterValue.value)
        }
    )
}

/**
 * The border uses the same brand colour when focused and unfocused, so focus does not change the
 * outline.
 */
@Composable
private fun filterTextFieldColors(): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedBorderColor = LitresColors.BrandGreen,
    unfocusedBorderColor = LitresColors.BrandGreen
)

@Composable
internal fun ExperimentItem(
    experiment: RemoteConfigExperiment,
    onClick: (String) -> Unit,
    onLongClick: (String, String) -> Unit
) {
    // A tap sends only the key. A long press sends the key together with the value's string form,
    // which is the same text the second line shows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onLongClick = { onLongClick(experiment.key, experiment.value.toString()) },
                onClick = { onClick(experiment.key) }
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Both lines are cut to one line with an ellipsis, so a long key or value never makes a
        // row taller.
        Text(
            text = experiment.key,
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.bodyL
        )
        Text(
            text = experiment.value.toString(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.subhead
        )
    }
}

@Composable
private fun TopBar(onNavBackClick: () -> Unit) {
    // Both the navigation action and the close action leave through onNavBackClick.
    LitresTopAppBar(
        modifier = Modifier.shadow(elevation = 4.dp),
        onNavigationClick = onNavBackClick,
        onCloseClick = onNavBackClick,
        title = { Text(text = "Experiments") },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.contentPrimary,
    )
}

/**
 * The experiments are read once when the view model is created, so the screen never waits for them.
 */
private val UiState.showLoading: Boolean
    get() = false

/**
 * The rows shown: the filter's matches while a filter is active, otherwise every experiment.
 */
private val UiState.items: List<RemoteConfigExperiment>
    get() = filteredExperiments ?: experimentsList

/**
 * Used when the visible list is empty and showLoading is false.
 */
private const val EMPTY_LIST_MESSAGE = "No experiments found"

/**
 * Centred message in place of the list when it has no rows.
 */
@Composable
private fun EmptyView(modifier: Modifier = Modifier, message: String) {
    // fillMaxWidth gives the text the full row width, so TextAlign.Center centres it horizontally.
    Text(
        modifier = modifier.fillMaxWidth(),
        text = message,
        color = MaterialTheme.colorScheme.contentPrimary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.bodyL
    )
}
