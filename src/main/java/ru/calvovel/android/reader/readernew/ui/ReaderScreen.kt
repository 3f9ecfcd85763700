/*
 * Shows the book reader: it parses the book from the screen arguments, confirms the native library
 * is loaded, and closes the screen early if the library or the book is missing. Otherwise it
 * resolves the view models from the current Koin scope and attaches a presenter through the
 * retained holder, whose own scope builds the shared ReaderScreenDeps and bridge. It then starts
 * the event router, the one-time holder initialization, system UI and lifecycle effects, and back
 * handling before drawing ReaderRoot. Key presses reach the root's preview handler, and
 * handleReaderKeyEvent turns volume and page keys into bridge paging.
 */
package ru.calvovel.android.reader.readernew.ui

import android.content.res.Configuration
import android.view.KeyEvent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.reader.ReaderScreenArgs
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.R
import ru.calvovel.android.reader.readernew.ads.FreePagesIndicator
import ru.calvovel.android.reader.readernew.bridge.ReaderNativeLoader
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.dialog.showNativeLibUnavailableDialog
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel

/**
 * Also checked for non-down actions, so that while volume paging is active the key release is
 * consumed along with the press.
 */
internal val volumeKeyCodes = setOf(
    KeyEvent.KEYCODE_VOLUME_UP,
    KeyEvent.KEYCODE_VOLUME_DOWN,
)

@Composable
internal fun ReaderScreen(args: ReaderScreenArgs, composeFeatureNavigator: ComposeFeatureNavigator) {
    // Without an AppCompatActivity host the screen draws nothing and sets up no effects.
    val activity = LocalActivity.current as? AppCompatActivity ?: return
    // Keyed on the JSON string, so the book is parsed again only when the arguments change; a null
    // result closes the screen below.
    val book = remember(args.readerBookJson) {
        ReaderBook.fromJsonString(args.readerBookJson)
    }
    // Remembered so the native-library dialog, the close action and the effects all receive the
    // same lambda across recompositions.
    val popScreen = remember(composeFeatureNavigator) { { composeFeatureNavigator.popBackStackOrClose() } }
    // Checked once while this screen stays in composition, because the remember has no key.
    val nativeReady = remember { ReaderNativeLoader.ensureLoaded() }
    // Returns before any view model is created; the dialog gets popScreen so it can leave the
    // screen.
    if (!nativeReady) {
        LaunchedEffect(Unit) { activity.showNativeLibUnavailableDialog(popScreen) }
        return
    }
    // LaunchedEffect(Unit) makes the pop run once instead of on every recomposition.
    if (book == null) {
        LaunchedEffect(Unit) { popScreen() }
        return
    }

    val screenScope = currentKoinScope()

    // ReaderScreenDeps is built from the holder's scope and keyed on the holder, so deps and the
    // bridge are rebuilt only when the holder changes.
    val holder: ReaderRetainedHolder = koinViewModel(scope = screenScope)
    val deps = remember(holder) { ReaderScreenDeps(holder.scope) }
    val bridge = deps.bridge

    // The same sync helper instance goes to the quotes view model, the holder initialization and
    // the lifecycle effects.
    val holderReaderSyncHelper = remember(holder) { holder.readerSyncHelper(book) }

    val quotesViewModel = koinViewModel<ReaderQuotesViewModel>(scope = screenScope) {
        parametersOf(book, holderReaderSyncHelper)
    }

    val readerSyncViewModel = koinViewModel<ReaderSyncViewModel>(scope = screenScope) {
        parametersOf(book)
    }

    val readerUpdateDataDraftViewModel = koinViewModel<ReaderUpdateDataDraftViewModel>(scope = screenScope) {
        parametersOf(book)
    }

    val readerSyncTextPositionViewModel = koinViewModel<ReaderSyncTextPositionViewModel>(scope = screenScope) {
        parametersOf(book.hubId)
    }

    val draftCommentsButtonViewModel = koinViewModel<DraftCommentsButtonViewModel>(scope = screenScope) {
        parametersOf(book.hubId, book.isDraft)
    }

    // The presenter takes the bridge as a ReaderView; the cast throws if the bridge does not
    // implement that interface.
    val readerPresenter = remember(holder, activity) {
        holder.attachPresenter(activity, book, bridge as ReaderView, quotesViewModel)
    }

    // One action serves the back handler, the close button, the router and the holder
    // initialization.
    val closeReaderAction = remember(readerPresenter, deps) {
        readerPresenter.closeReaderAction(deps, popScreen)
    }

    // The controller reads pages and offsets through lambdas, so it gets the presenter's values at
    // call time; an out-of-range page index yields null, and columnBoundaryX is always null here.
    val selectionController = remember(readerPresenter) {
        NewSelectionController(
            getReaderPage = { index -> readerPresenter.pages.getOrNull(index) },
            leftOffsetForPageInput = { readerPresenter.leftOffsetForPageInput() },
            leftOffsetForPageOutput = { readerPresenter.leftOffsetForPageOutput() },
            topOffsetForPageInput = { readerPresenter.topOffsetForPageInput() },
            topOffsetForPageOutput = { readerPresenter.topOffsetForPageOutput() },
            pickerHeightPx = { activity.resources.getDimension(R.dimen.picker_width) },
            columnBoundaryX = { null },
        )
    }

    // The router and ReaderRoot share this state.
    val bookmarkOverlayState = remember { mutableStateOf(false) }
    // Holds the quotes text from the moment export starts until the created document is handled.
    val pendingQuotes = remember { mutableStateOf<String?>(null) }
    val quotesExportLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("text/plain"),
        remember(activity) { QuotesExportHandler(activity, pendingQuotes) },
    )

    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on holder and activity; the lambdas capture view models and the launcher from this
    // composition.
    val router = remember(holder, activity) {
        deps.buildEventRouter(
            activity,
            book,
            readerSyncViewModel,
            bookmarkOverlayState,
            { fileName, text ->
                pendingQuotes.value = text
                // The text is stored before launching, so the export handler finds it when the
                // document picker returns.
                quotesExportLauncher.launch(fileName)
            },
            { readerSyncTextPositionViewModel.goToAnotherVersion(bridge.currentPosition) },
            { readerUpdateDataDraftViewModel.hasNewVersionDraft.value },
            closeReaderAction,
        )
    }

    // Passes every collaborator the holder needs for its one-time setup.
    ReaderHolderInit(
        holder, bridge, book, deps, quotesViewModel, activity,
        closeReaderAction, holderReaderSyncHelper, readerSyncViewModel, readerUpdateDataDraftViewModel,
    )

    // Runs when the effect enters composition and again whenever holder or activity change.
    DisposableEffect(holder, activity) {
        ReaderDisposableEffect(
            deps = deps,
            presenter = readerPresenter,
            draftCommentsButtonViewModel = draftCommentsButtonViewModel,
            selectionController = selectionController,
            retainedHolder = holder,
        )
        // Nothing is torn down here.
        onDispose { }
    }

    // Starts both the router and the snapshot pusher against the lifecycle owner; they restart if
    // the router or the owner changes.
    LaunchedEffect(router, lifecycleOwner) {
        router.start(lifecycleOwner)
        deps.uiSnapshotPusher.start(lifecycleOwner)
    }

    ReaderSystemUiEffects(activity, deps, selectionController)

    ReaderLifecycleEffects(
        activity = activity,
        presenter = readerPresenter,
        readerSyncHelper = holderReaderSyncHelper,
        deps = deps,
        readerStartSettings = remember(args) {
            // Built again only when the arguments change.
            ReaderStartSettings(shouldSkipBookmarkSync = args.shouldSkipBookmarkSync)
        },
    )

    // Back is always intercepted and routed through the same close action as the close button.
    BackHandler(enabled = true) { closeReaderAction() }

    val focusRequester = remember { FocusRequester() }
    // The root must hold focus for onPreviewKeyEvent to see key presses; the focusRequester
    // modifier comes before focusable so it attaches to that focus target.
    LaunchedEffect(focusRequester) { focusRequester.requestFocus() }
    val freePagesIndicator = deps.adsController.freePagesIndicator.collectAsStateWithLifecycle()
    val draftCommentsButtonState = draftCommentsButtonViewModel.state.collectAsStateWithLifecycle()

    val configuration = LocalConfiguration.current
    val rootModifier = Modifier
        .fillMaxSize()
        .focusRequester(focusRequester)
        .focusable()
        .onPreviewKeyEvent { keyEvent ->
            val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            // The preview pass runs before children see the key, so returning false hands the key
            // to the focused child.
            handleReaderKeyEvent(keyEvent.nativeKeyEvent, bridge, isPortrait) { selectionController.clear() }
        }

    Box(modifier = rootModifier) {
        ReaderRoot(
            bridge = bridge,
            hosts = deps.hosts,
            selectionController = selectionController,
            bookmarkOverlayState = bookmarkOverlayState,
            // The badge reads a null indicator as hidden.
            freePagesIndicatorState = freePagesIndicator as State<FreePagesIndicator>,
            extraLong = if (book.currentPosition == null) {
                -1L
            } else {
                // The extra value is -1 when the book has no current position; otherwise it is the
                // book's hubId.
                book.hubId
            },
            draftCommentsButtonState = draftCommentsButtonState,
            onAdsBadgeClick = remember(bridge) { { bridge.notifyAdsRewardItemClicked() } },
            onDraftCommentsClick = remember(draftCommentsButtonViewModel) {
                { draftCommentsButtonViewModel.onButtonClick() }
            },
            onCloseClick = closeReaderAction,
            onSearchEvent = remember(router) { router::handleSearchEvent },
            onListsEvent = remember(router) { router::handleListsEvent },
            onMenuItem = remember(router) { router::handleMenuItem },
        )
    }
}

/**
 * Runs the reader's one-time initialization through the retained holder.
 */
@Composable
private fun ReaderHolderInit(
    holder: ReaderRetainedHolder,
    bridge: ReaderBridge,
    readerBook: ReaderBook,
    deps: ReaderScreenDeps,
    readerQuotesViewModel: ReaderQuotesViewModel,
    activity: AppCompatActivity,
    closeReader: () -> Unit,
    readerSyncHelper: ReaderSyncHelper,
    readerSyncViewModel: ReaderSyncViewModel,
    readerUpdateDataDraftViewModel: ReaderUpdateDataDraftViewModel,
) {
    // Restarts only when the holder changes; the holder's runOnce receives a closure carrying all
    // the setup collaborators.
    LaunchedEffect(holder) {
        holder.runOnce(
            ReaderScreenReaderHolderInitClosure1x1x1(
                activity,
                closeReader,
                readerBook,
                readerSyncViewModel,
                readerUpdateDataDraftViewModel,
                readerSyncHelper,
                bridge,
                holder,
                deps,
                readerQuotesViewModel,
            )
        )
    }
}

/**
 * Returns `true` only when the event was consumed. Non-reader keycodes
 * return `false` so they propagate to the focused child (text fields,
 * buttons, etc.) instead of being swallowed at the root.
 */
internal fun handleReaderKeyEvent(
    keyEvent: KeyEvent,
    bridge: ReaderBridge,
    isPortrait: Boolean,
    clearSelection: () -> Unit,
): Boolean = when {
    // Key-up and other non-down actions never page; a volume key is consumed only while volume
    // paging is active, and every other key passes on.
    keyEvent.action != KeyEvent.ACTION_DOWN -> {
        if (keyEvent.keyCode in volumeKeyCodes && bridge.isVolumePagingActive()) true
        else false
    }
    // For example, VOLUME_UP with paging active clears the selection, calls handleVolumeKey(true,
    // isPortrait) and consumes the key; with paging inactive the key goes to the system.
    keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN -> {
        if (bridge.isVolumePagingActive()) {
            clearSelection()
            bridge.handleVolumeKey(keyEvent.keyCode == KeyEvent.KEYCODE_VOLUME_UP, isPortrait)
            true
        } else {
            false
        }
    }
    // With reversed tap zones, PAGE_UP moves forward: isTapZonesReversed true calls goToNextPage,
    // while false or a null style calls goToPreviousPage.
    keyEvent.keyCode == KeyEvent.KEYCODE_PAGE_UP -> {
        clearSelection()
        val style = bridge.currentBookStyle()
        if (style?.isTapZonesReversed == true) bridge.goToNextPage() else bridge.goToPreviousPage()
        true
    }
    // This mirrors PAGE_UP: without reversal it goes to the next page, with reversal to the
    // previous one, and the key is always consumed.
    keyEvent.keyCode == KeyEvent.KEYCODE_PAGE_DOWN -> {
        clearSelection()
        val style = bridge.currentBookStyle()
        if (style?.isTapZonesReversed == true) bridge.goToPreviousPage() else bridge.goToNextPage()
        true
    }
    else -> false // Allow other keys (typing, etc.) to reach focused child
}
