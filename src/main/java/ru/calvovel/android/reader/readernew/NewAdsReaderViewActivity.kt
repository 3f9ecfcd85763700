/*
 * Hosts the Compose-based book reader. It loads the native reader library, restores the book to
 * open from saved state or from the launch intent, and then connects a ReaderPresenter, several
 * view models and the reader bridge. The bridge is the hub: the presenter and view models are
 * attached to it, the Compose tree renders its state flows, and UI callbacks, key presses and
 * lifecycle events are forwarded back into it. readerBook must be assigned before any view model,
 * the sync helper or the event router is first touched, because their parameters read it. The
 * presenter exists only between a completed onCreate and onDestroy, so calls on it go through a
 * null check.
 */
package ru.calvovel.android.reader.readernew

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.R
import ru.calvovel.android.utils.BookPriceTextBuilder
import ru.calvovel.android.reader.readernew.ui.ReaderScreenDeps
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase
import ru.calvovel.android.book.sync.position.ui.GoToPlayerState
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextState
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsFullHost
import ru.calvovel.android.reader.readernew.ads.AdsController
import ru.calvovel.android.reader.readernew.bootstrap.ReaderBridgeBootstrap
import ru.calvovel.android.reader.readernew.bridge.ReaderBridgeImpl
import ru.calvovel.android.reader.readernew.bridge.ReaderNativeLoader
import ru.calvovel.android.reader.readernew.bridge.di.newReaderScope
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.SavedReaderState
import ru.calvovel.android.reader.readernew.dialog.ReaderActivityDialogs
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.readernew.dialog.showNativeLibUnavailableDialog
import ru.calvovel.android.reader.readernew.event.ReaderEventRouter
import ru.calvovel.android.reader.readernew.event.ReaderUiSnapshotPusher
import ru.calvovel.android.reader.readernew.navigation.ReaderActivityNavigationDelegate
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.readernew.utils.readerContentSize
import ru.calvovel.android.reader.ui.ReaderView
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonEvent
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics
import ru.calvovel.android.shared.upsell.data.DynamicUpsellDataManager
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel
import ru.calvovel.android.reader.readernew.additional.settings.domain.repository.SettingsRepository
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.additional.fontpicker.ReaderFontPickerHost
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher
import ru.calvovel.android.core.di.managers.BookDownloadManager

/**
 * Besides being the reader screen, the activity supplies the Koin scope for its injections and
 * acts as the dialog-manager host through dialogManagerViewModel and activityEnum. It sends
 * fragment back-button clicks and reader close requests to handleBackPress and closeReader, and
 * forwards fragment navigation to ReaderActivityNavigationDelegate.
 */
class NewAdsReaderViewActivity : BaseActivity(), AndroidScopeComponent,
    DialogManagerActivity, BaseFragment.OnButtonBackClicked, ReaderScreenCloser, OReaderBookStyle.GreyThemeCapable {

    /**
     * Holder of the activity's Koin scope, read through scope; the inject delegates in this class
     * resolve against it when their values are first used.
     */
    private val readerScope = newReaderScope()
    private val readerActivityEnum = ActivityEnum.READER

    override val scope: Scope
        get() = readerScope.value

    /**
     * Contract view of the reader, used by the Compose tree, key handling and lifecycle methods.
     * bridgeImpl is injected separately to attach and detach collaborators and to pass it the
     * first location snapshot.
     */
    val readerBridge by inject<ReaderBridge>()
    private val bridgeImpl by inject<ReaderBridgeImpl>()
    private val footNoteReferenceManager by inject<FootNoteReferenceManager>()
    private val readerSettingsUseCase by inject<GetReaderSettingsUseCase>()
    private val configurationProvider by inject<AppConfigurationProvider>()
    private val logger by inject<Logger>()
    private val giftScenario by inject<GetTalleZaScenario>()
    private val bookHelper by inject<BookHelperWrapper>()
    private val analyticManager by inject<AnalyticManager>()
    private val consumptionAnalytics by inject<ReaderConsumptionAnalytics>()
    private val bookInfoUseCase by inject<GetDetailedCardBookInfoUseCase>()
    private val markBookmarkToDeleteUseCase by inject<MarkBookmarkToDeleteUseCase>()
    private val selectionNoteMapper by inject<ReaderSelectionNoteMapper>()
    private val updateBookmarkUseCase by inject<UpdateBookmarkInLocalStorageUseCase>()
    internal val appNavigator by inject<AppNavigator>()
    private val bookRepository by inject<ShareManager>()
    private val readerSettingsRepository by inject<NoteEditorScreenHost>()
    private val readerPreferences by inject<ReaderMenuScreenHost>()
    private val ttsController by inject<ReaderSearchScreenHost>()
    private val backgroundColorProvider by inject<ReaderSettingsCompactHost>()
    internal val fullSettingsHost by inject<ReaderSettingsFullHost>()
    private val fullscreenController by inject<ReaderFontPickerHost>()
    internal val listsScreenHost by inject<ReaderListsScreenHost>()
    private val selectionHighlighter by inject<ReaderListsRepository>()
    private val bridgeBootstrap by inject<ReaderBridgeBootstrap>()
    private val adsController by inject<AdsController>()
    internal val dynamicUpsellDataManager by inject<DynamicUpsellDataManager>()
    private val upsellNavigator by inject<UpsellLauncher>()
    private val readerSettingsStore by inject<SettingsRepository>()
    private val syncStatusObserver by inject<UpsellLauncher>()
    /**
     * Last content size, as a width-height pair, that updateContentSize reported to the bridge; it
     * stays null until a size can be measured. It is also handed to ReaderScreen.
     */
    private var contentSize: Pair<Int, Int>? = null
    /**
     * The value contentSize held before its latest change; updateContentSize compares against it
     * to tell a new size from a return to the previous one.
     */
    private var previousContentSize: Pair<Int, Int>? = null

    @Volatile
    internal var bookShort: String? = null
    /**
     * Built in onCreate only after both the native library and the book turned out to be
     * available, and cleared in onDestroy. Null therefore means onCreate stopped early or the
     * activity is already destroyed.
     */
    internal var presenter: ReaderPresenter? = null
    /**
     * Because this is a Delegates.notNull property, reading it before onCreate assigns it throws
     * IllegalStateException. The lazily built view models, readerSyncHelper and eventRouter read
     * it, so none of them may be touched before that assignment. It is reassigned when the
     * fragment result for the book request arrives.
     */
    internal var readerBook by Delegates.notNull<ReaderBook>()

    /** The opened book; the view-model parameter providers read it (its hubId, isDraft). */
    internal fun readerArgs(): ReaderBook = readerBook

    /**
     * Start options later passed to presenter.onStart. Only shouldSkipBookmarkSync is copied from
     * the intent; every other field keeps its default.
     */
    private var startSettings = ReaderStartSettings()

    /**
     * The viewModel delegates are lazy, so each parameter lambda reads readerBook when its view
     * model is first accessed, not when the activity is constructed.
     */
    internal val syncTextPositionViewModel: ReaderSyncTextPositionViewModel by viewModel { parametersOf(readerBook.hubId) }
    val draftCommentsViewModel: DraftCommentsButtonViewModel by viewModel { parametersOf(readerBook.hubId, readerBook.isDraft) }

    private val readerSyncViewModel: ReaderSyncViewModel by viewModel { parametersOf(readerBook) }
    private val updateDataDraftViewModel: ReaderUpdateDataDraftViewModel by viewModel { parametersOf(readerBook) }
    internal val playAudioBookScenario by inject<PlayAudioBookScenario>()
    private val applicationScopeProvider by inject<ApplicationScopeProvider>()
    /**
     * This view model takes both the book and readerSyncHelper, so its first access also resolves
     * the sync helper.
     */
    private val quotesViewModel: ReaderQuotesViewModel by viewModel { parametersOf(readerBook, readerSyncHelper) }

    private val readerDialogManagerViewModel: DialogManagerViewModel by viewModel()
    private val downloadManager by inject<BookDownloadManager>()
    private val dialogManagerHelper by inject<DialogManagerActivityHelper>()
    private val checkProxyViewModel: CheckProxyViewModel by viewModel()
    private val networkReceiver by inject<NetworkAvailabilityReceiver>()
    private val launchersProvider by inject<ActivityResultLaunchersProvider>()

    internal val isOnLogoutUseCaseProcess by inject<IsOnLogoutProcessUseCase>()
    internal val resetLogoutUseCase by inject<ResetLogoutProcessUseCase>()

    /**
     * Resolved with the book as its parameter on first use. onResume and onDestroy touch it only
     * when presenter is non-null, because resolving it earlier would read the still unassigned
     * readerBook.
     */
    private val readerSyncHelper by inject<ReaderSyncHelper>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(readerBook)
    }
    /**
     * Compose-side selection model. Its page and offset lambdas read presenter at call time, so
     * without a presenter they yield no page and zero offsets. columnBoundaryX always returns
     * null.
     */
    private val selectionController by lazy {
        NewSelectionController(
            getReaderPage = { index -> presenter?.pages?.getOrNull(index) },
            leftOffsetForPageInput = { presenter?.leftOffsetForPageInput() ?: 0f },
            leftOffsetForPageOutput = { presenter?.leftOffsetForPageOutput() ?: 0f },
            topOffsetForPageInput = { presenter?.topOffsetForPageInput() ?: 0 },
            topOffsetForPageOutput = { presenter?.topOffsetForPageOutput() ?: 0 },
            pickerHeightPx = { resources.getDimension(R.dimen.picker_width) },
            columnBoundaryX = { null },
        )
    }
    /**
     * Compose state for whether the reader menus are shown. Reading it inside setContent
     * recomposes the screen when it changes, it feeds isMenuShown in the bridge's UI snapshot, and
     * the event router receives the same instance.
     */
    private val interfaceVisibleState: MutableState<Boolean> = mutableStateOf(false)
    private val navigationDelegate by lazy {
        ReaderActivityNavigationDelegate(activity = this)
    }

    /**
     * Registered in a property initializer, which runs during construction, because the Activity
     * Result API accepts registration only before the activity is started. The document type is
     * plain text, and launch takes the suggested file name.
     */
    private val createDocumentLauncher =
        registerForActivityResult(
            ActivityResultContracts.CreateDocument("text/plain"),
            // The chosen document receives the pending export text (bookShort), written on IO.
            ExportQuotesResultCallback(this)
        )
    /**
     * Built on first access in onCreate from the bridge, two scope-resolved objects, and the
     * settings and lists hosts. start(this) then ties it to this activity.
     */
    private val uiSnapshotPusher by lazy {
        ReaderUiSnapshotPusher(readerBridge, scope.get(), fullSettingsHost, scope.get(), listsScreenHost)
    }
    /**
     * Its first access is eventRouter.start in onCreate, which is when readerBook and
     * readerSyncViewModel are read. The router keeps that book instance even if readerBook is
     * reassigned later.
     */
    private val eventRouter by lazy {
        // The router's hosts, repositories and use cases come from the activity scope
        // (ReaderScreenDeps.buildEventRouter, the built constructor of ReaderEventRouter).
        ReaderScreenDeps(scope).buildEventRouter(
            this,
            readerBook,
            readerSyncViewModel,
            interfaceVisibleState,
            onExportRequested = { fileName, content ->
                // The text waits in bookShort until the user picks the document to write it to.
                bookShort = content
                createDocumentLauncher.launch(fileName)
            },
            onSyncAudioRequested = NewAdsReaderViewActivityEventRouterClosure2x1(this),
            hasNewVersionDraft = { updateDataDraftViewModel.hasNewVersionDraft.value },
            onCloseReader = NewAdsReaderViewActivityEventRouterClosure2x2(this),
        )
    }

    /**
     * The steps run in this order: load the native library, create the activity, stop on a missing
     * library or book, configure the window, read the book, wire back handling, bootstrap the
     * bridge, build and attach the presenter, start sync and observers, then compose the UI. Each
     * early return leaves presenter null, and the other lifecycle methods check for that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The library is loaded before super.onCreate, but the result is acted on only after it.
        // On failure a dialog is shown whose action finishes the activity, and nothing else is set
        // up.
        val libAvailable = ReaderNativeLoader.ensureLoaded()
        super.onCreate(savedInstanceState)
        if (!libAvailable) {
            showNativeLibUnavailableDialog(::finish)
            return
        }

        // The screen stays on while this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        checkProxyViewModel.initViewModel()
        dialogManagerHelper.onCreateActivity(this)
        // Once hidden, the system bars come back only transiently on a swipe. The older
        // immersive-sticky flag is also set on the decor view for the legacy system UI API.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
        // Every insets dispatch re-measures the content area. The insets are returned unchanged so
        // that child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            updateContentSize()
            insets
        }

        // Saved state takes priority over the intent. After recreation the book JSON written in
        // onSaveInstanceState is used; on a fresh launch it comes from the extras bundle.
        val bookJson = savedInstanceState?.getString(KEY_BOOK_SHORT_INFO)
            ?: intent?.getBundleExtra("ReaderViewActivity.EXTRA_BUNDLE_KEY")?.getString(
                "book_serializable"
            )
        val bookToOpen = bookJson?.let { ReaderBook.fromJsonString(it) }
        // With no book JSON, or a null from fromJsonString, the screen closes before anything
        // reads readerBook.
        if (bookToOpen == null) {
            finish()
            return
        }

        // From here on the lazy view models and helpers may be resolved.
        readerBook = bookToOpen
        // The same extras bundle may carry ReaderStartSettings; when it is absent, the defaults
        // stay in place.
        intent.getBundleExtra("ReaderViewActivity.EXTRA_BUNDLE_KEY")
            ?.getParcelable<ReaderStartSettings>("reader_start_settings")
            ?.let { settings ->
                startSettings = startSettings.copy(shouldSkipBookmarkSync = settings.shouldSkipBookmarkSync)
            }

        setContentView(R.layout.activity_compose_reader)
        // Both system back and the overridden onBackPressed go through handleBackPress, so
        // fragments are popped before the reader closes.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPress()
        }
        supportFragmentManager.addOnBackStackChangedListener(
            ReaderBackStackListener(this)
        )
        // The ads controller receives the activity here and is paused, resumed and destroyed in
        // the matching lifecycle methods.
        adsController.onCreate(this)
        // Hands the bridge a snapshot update that sets isMenuShown from the current value of
        // interfaceVisibleState.
        readerBridge.reportUiSnapshot { state ->
            state.copy(isMenuShown = interfaceVisibleState.value == true)
        }
        // The bootstrap runs in lifecycleScope, so its work is cancelled together with the
        // activity. Load errors go to LoadingErrorCloseAction. Buy buttons get their text from
        // BookPriceTextBuilder: the localized buy label followed by the formatted price.
        bridgeBootstrap.start(
            scope = lifecycleScope,
            bridge = readerBridge,
            readerBook = readerBook,
            onError = LoadingErrorCloseAction(this),
            buildBuyPriceText = { price ->
                BookPriceTextBuilder()
                    .setStartText(getString(ru.calvovel.android.audio.R.string.action_buy))
                    .setPrice(price)
                    .build(this)
                    .toString()
            },
        )

        readerBridge.setupBook(readerBook)

        lifecycleScope.launch(block = NewAdsReaderViewActivityObserveStatusBarAppearanceClosure(this))
        lifecycleScope.launch(block = NewAdsReaderViewActivityObserveOrientationClosure(this))

        // The bridge doubles as the presenter's ReaderView, so the cast throws ClassCastException
        // if the bound ReaderBridge does not implement ReaderView. bookIsInDrafts is fixed to
        // false here, UI work runs on Main, and background work runs on Default.
        presenter = ReaderPresenter(
            readerBook = readerBook,
            viewProvider = readerBridge as ReaderView,
            context = this,
            uiDispatcher = Dispatchers.Main,
            backgroundDispatcher = Dispatchers.Default,
            bookIsInDrafts = false,
            footNoteReferenceManager = footNoteReferenceManager,
            readerSettingsUseCase = readerSettingsUseCase,
            configurationProvider = configurationProvider,
            logger = logger,
            getTalleZaScenario = giftScenario,
            readerSyncHelper = readerSyncHelper,
            bookHelper = bookHelper,
            analyticManager = analyticManager,
            readerConsumptionAnalytics = consumptionAnalytics,
            getDetailedCardBookInfoUseCase = bookInfoUseCase,
            markBookmarkToDeleteUseCase = markBookmarkToDeleteUseCase,
            readerSelectionNoteMapper = selectionNoteMapper,
            updateBookmarkInLocalStorageUseCase = updateBookmarkUseCase,
        )
        // Everything attached in this block is detached with null in onDestroy, so these
        // references are dropped when the activity goes away.
        bridgeImpl.attachPresenter(presenter)
        bridgeImpl.attachQuotesViewModel(quotesViewModel)
        bridgeImpl.attachDraftCommentsButtonViewModel(draftCommentsViewModel)
        // When the Compose selection is cleared, the bridge's own selection is released too, if
        // one exists.
        bridgeImpl.attachComposeSelectionClearAction {
            releaseSelectionIfEmpty()
        }
        presenter?.onCreate(quotesViewModel)
        // Draft-comment events are collected only while the activity is at least STARTED; events
        // emitted while it is stopped are not handled here.
        draftCommentsViewModel.events.observe(
            this,
            Lifecycle.State.STARTED,
            NewAdsReaderViewActivityInitDraftCommentsEntryPointInlinedObserveDefaultClosure(this)
        )
        // Seeds the bridge with the presenter's current location, if the presenter already has
        // one.
        presenter?.readerLocationSnapshot?.let(bridgeImpl::onReaderLocationChanged)
        // The sync helper gets two callbacks: the first does nothing and the second finishes the
        // activity.
        readerSyncHelper.onCreate({}, { finish() })

        // Sync start-up happens in three steps. The book is registered, the stored reading
        // position is requested with the EPUB flag taken from the book, and bookmark sync begins.
        readerSyncViewModel.onCreate(book = readerBook)
        readerSyncViewModel.requestBookPosition(
            artId = readerBook.hubId,
            isEpub = readerBook.isEpub()
        )
        readerSyncViewModel.startSyncBookmarks()

        updateDataDraftViewModel.loadData()

        // Upsell data is preloaded only when the book is the user's own or isNotSubscr is false.
        // For example, isMine false with isNotSubscr true skips the preload.
        if (readerBook.isMine || !readerBook.isNotSubscr) {
            lifecycleScope.launch(block = NewAdsReaderViewActivityPreloadUpsaleDataClosure(this))
        }
        // These first accesses build the router and the pusher, so both calls must come after
        // readerBook is set and the presenter exists.
        eventRouter.start(this)
        uiSnapshotPusher.start(this)

        lifecycleScope.launch(block = NewAdsReaderViewActivityObserveSyncAudioPlayerStateClosure(this))

        syncTextPositionViewModel.uiState.distinctUntilChangedBy { it.goToPlayerState }.observeHistory(
            this,
            Lifecycle.State.STARTED
        ) { _ -> }

        // distinctUntilChangedBy lets a state through only when goToPlayerState differs from the
        // previous one, so changes to other uiState fields do not re-run the handler. Collection
        // runs only while the activity is STARTED.
        syncTextPositionViewModel.uiState.distinctUntilChangedBy { it.goToPlayerState }.observe(
            this,
            Lifecycle.State.STARTED,
            NewAdsReaderViewActivityObserveSyncAudioPlayerStateInlinedObserveClosure(this)
        )

        // When the dialog with this request key reports back, the navigator is asked for the
        // current version of the book. That book replaces readerBook and is set up in the bridge
        // again, on lifecycleScope.
        supportFragmentManager.setFragmentResultListener(
            "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX",
            this
        ) { _, _ ->
            lifecycleScope.launch {
                readerBook = appNavigator.tryGetActualBook(readerBook)
                readerBridge.setupBook(readerBook)
            }
        }
        // The reading position is requested again only when the result bundle's boolean is true; a
        // false or missing value leaves the position as it is.
        supportFragmentManager.setFragmentResultListener(
            "arg_text_book_synchronized_action",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("arg_text_book_synchronized_result")) {
                readerSyncViewModel.requestBookPosition(
                    artId = readerBook.hubId,
                    isEpub = readerBook.isEpub()
                )
            }
        }
        val root = ActivityCompat.requireViewById<ComposeView>(this, R.id.reader_compose_root)
        // The composition is disposed only when the view tree's lifecycle owner is destroyed, not
        // when the view is detached.
        root.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // The bridge's initial background, if set, colours the root before the first composition.
        readerBridge.initialBackground.value?.let { root.setBackgroundColor(it) }
        // Each value collected below with collectAsState, as well as interfaceVisibleState,
        // recomposes this content when it changes.
        root.setContent {
            val style = readerBridge.currentBookStyle()
            val state by readerBridge.state.collectAsState()
            val styleUiState = readerBridge.styleUiState.collectAsState().value
            val peripheralUiState = readerBridge.peripheralUiState.collectAsState().value
            val isInterfaceVisible = interfaceVisibleState.value == true
            val chapterListVisible = state.chapterList.visible
            val isDarkTheme = style?.isDarkTheme() ?: false
            val styleNeedShowStatusBar = style?.needShowStatusBar() ?: false
            // The system bars are shown while the menus are open, or while the peripheral state
            // pins them.
            val showSystemBars = isInterfaceVisible || peripheralUiState.pinnedSystemBars

            // The effect re-runs whenever one of the three keys changes. isDarkTheme is read but
            // is not a key, so a theme change on its own does not re-apply the insets mode.
            LaunchedEffect(
                styleNeedShowStatusBar,
                isInterfaceVisible,
                chapterListVisible,
            ) {
                // For the insets mode, the interface counts as visible when either the menus or
                // the chapter list are open.
                applyReaderInsetsMode(
                    styleNeedShowStatusBar,
                    isDarkTheme,
                    isInterfaceVisible || chapterListVisible,
                )
                updateContentSize()
                // The bridge is told about new insets only once a book style exists.
                style?.let { readerBridge.notifyInsetsChanged() }
            }

            // Shows or hides the status and navigation bars together each time showSystemBars
            // flips, using a controller bound to the compose root.
            LaunchedEffect(showSystemBars) {
                val insetsController = WindowInsetsControllerCompat(window, root)
                if (showSystemBars) {
                    insetsController.show(WindowInsetsCompat.Type.systemBars())
                } else {
                    insetsController.hide(WindowInsetsCompat.Type.systemBars())
                }
            }

            // Several inputs are derived on the way in. Special pages are allowed only without
            // adult content. isFullscreen is forced to false while the system bars are pinned:
            // takeUnless turns it into null and the elvis then gives false. Page turns, tap zones
            // and link clicks go straight to the bridge.
            ReaderScreen(
                isInterfaceVisible = isInterfaceVisible,
                styleTopBarColor = styleUiState.topBarColor,
                styleBackgroundColor = styleUiState.backgroundColor,
                styleBottomBarColor = styleUiState.bottomBarColor,
                bottomBarLineColor = styleUiState.bottomBarLineColor,
                onSyntheticTextClick = null,
                lastDownloadedChapterId = state.lastDownloadedId,
                lastDownloadedChapterProgress = state.lastDownloadedPercent,
                lastChapterIssueChapterId = state.lastChapterIssueId,
                browserIsActive = state.browser.visible,
                hasAdultContent = state.book.hasAdultContent(),
                goToPage = { index -> readerBridge.setPageIndex(index) },
                onCalculatePage = {},
                firstPageIndex = state.firstPageIndex,
                globPageCount = state.progress.totalPageCount,
                currentGlobPageIndex = state.currentGlobPageIndex,
                isLastGlobPage = state.isLastGlobPage,
                endOfBookPageIndex = state.endOfBookPageIndex,
                clickZoneHistory = state.browser.clickZoneHistory,
                goToNext = { readerBridge.goToNextPage() },
                goToPrevious = { readerBridge.goToPreviousPage() },
                areSpecialPagesAvailable = !state.book.hasAdultContent(),
                goToReaderInitialPage = { readerBridge.goToInitialReaderPageFromBrowser() },
                modifier = Modifier,
                onShowChapterList = { readerBridge.handleMenuAction(ReaderMenuAction.Lists) },
                goToChapter = { href -> readerBridge.onLinkClick(href) },
                goToPageByPath = { path -> path?.let { readerBridge.navigateToPointer(it) } },
                hubId = state.bookHubId,
                bookCode = state.book.code,
                isEmbeddedContent = state.browser.isEmbeddedMode,
                isTinyBrowser = state.browser.isTinyBrowser,
                isPurchaseButtonLocked = state.browser.isPurchaseButtonLocked,
                messageToShow = state.browser.messageToShow,
                isStateLoaded = state.stateLoaded,
                pageProvider = { index -> readerBridge.pageByIndex(index) },
                styleId = state.style.id,
                orientations = state.orientations,
                areAnnotationsHidden = peripheralUiState.areAnnotationsHidden,
                isFullscreen = peripheralUiState.isFullscreen.takeUnless { peripheralUiState.pinnedSystemBars } ?: false,
                swipeAnimationsEnabled = peripheralUiState.swipeAnimationsEnabled,
                goToBook = { bookCodeId ->
                    appNavigator.openBookCardFragment(bookCodeId, true, SourceInternal.Reader, null)
                },
                onBrowserButtonPressed = { readerBridge.goToBrowserForButtons() },
                onZoneClicked = { zone -> readerBridge.handleTapZone(zone) },
                contentSize = contentSize,
                checkCookieForZones = PageScreenCookie(
                    prevCookie = state.checkZonePrev,
                    nextCookie = state.checkZoneNext,
                    needVerticalPageTurnsCookie = state.needVerticalPageTurnsCookie,
                ),
                state = state,
            )
            // The effect joins the composition only while hasOpenedEndlessMode is true.
            // launchDialog therefore runs once each time the flag turns true, not on every
            // recomposition.
            if (state.hasOpenedEndlessMode) {
                LaunchedEffect(state.hasOpenedEndlessMode) {
                    readerSyncHelper.launchDialog()
                }
            }

            val flex = state.selectedFlex
            val flexFont = state.selectedFlexFont
            // The search dialog counts as shown only when showDialog equals the search action; the
            // cleared flag is combined with it below.
            val showSearchDialog = state.showDialog == ReaderFragment.OPEN_SEARCH_DIALOG_ACTION
            val searchCleared = state.searchCleared
            val isTinyBrowser = state.browser.isTinyBrowser
            // Reports the visibility of the page-settings, font and search dialogs to the bridge
            // whenever one of the keys changes. While the tiny browser is active, nothing is
            // reported.
            LaunchedEffect(
                flex,
                flexFont,
                showSearchDialog && !searchCleared,
                isTinyBrowser,
            ) {
                if (!isTinyBrowser) {
                    readerBridge.onPageSettingsDialogStateChanged(
                        show = flex,
                        fontDialogShow = flexFont,
                        searchDialogShow = showSearchDialog && !searchCleared,
                    )
                }
            }
            // Dialog layer driven by the same state. Callbacks go either to the bridge or, for
            // bookmarks, notes, votes, reviews and buying, to the presenter, which does nothing
            // while null. For a delete request only the first id of the list is passed on, and
            // addMarkShowed defaults to true when there is no presenter.
            ReaderDialogs(
                styleId = 0,
                lastSelectedTab = state.lastSelectedTab,
                currentReaderBook = readerBook,
                selectedTabId = state.selectedTab,
                selectedFlex = state.selectedFlex,
                selectedFlexFont = state.selectedFlexFont,
                showDialog = state.showDialog,
                downloadProgressMap = state.downloadProgressMap,
                reviewSubmitEvent = state.reviewSubmitEvent,
                addMarkResult = state.addMarkResult,
                scrollToResultId = state.scrollToResultId,
                selectionPopupShown = state.selection.popupShown,
                selectionState = state.selection,
                onSuggestNavigateUp = {
                    onBackPressed()
                },
                onBookmarksTabRequest = { presenter?.onBookmarksTabRequest(fromDialog = true) },
                onShowChapterList = { readerBridge.handleMenuAction(ReaderMenuAction.Lists) },
                onShowAdultPin = { readerBridge.showAdultPin() },
                hasAdultPin = state.sharedData.hasAdultContentPin,
                onCheckAdultPin = { pin -> readerBridge.checkAdultPin(pin) },
                onSelectReaderTab = { tabId -> readerBridge.selectReaderTab(tabId) },
                onRequestDeleteBookmark = { ids ->
                    presenter?.deleteBookmarkRequest(ids.first())
                },
                onRequestEditBookmark = { bookmark -> presenter?.editBookmarkRequest(bookmark) },
                onNotesRequest = { bookCode, bookName ->
                    presenter?.onNotesRequest(bookCode, bookName, asDialog = true)
                },
                onVoteForBookRequest = { presenter?.onVoteForBookRequest(asDialog = true) },
                onSetHighlightColor = { index, color ->
                    if (index == state.selectedTab) {
                        // A colour for the index equal to the selected tab is applied to the live
                        // selection; any other index is passed to the presenter.
                        readerBridge.applyCurrentSelectionColor(color)
                    } else {
                        presenter?.setHighlightColor(index, color)
                    }
                },
                onMarkSelectedText = { readerBridge.addMark() },
                onQuoteSelected = { readerBridge.quoteSelection() },
                onCopySelected = { readerBridge.copyCurrentSelection() },
                onShareSelected = { readerBridge.shareSelection() },
                onSearchInSelectedText = { readerBridge.startInternetSearch() },
                onClearSelectbleItemState = { readerBridge.selectNext(null) },
                onBrowserButtonPressed = { readerBridge.goToBrowserForButtons() },
                onBookAppearanceTabReselected = {
                    readerBridge.handleMenuAction(ReaderMenuAction.Settings)
                },
                onDismissFlex = { readerBridge.onFlexButtonPressed() },
                onDismissFlexFont = { readerBridge.onFlexFontButtonPressed() },
                style = style,
                onShowHideControls = { readerBridge.releaseCurrentSelection() },
                hasSelection = state.selection.popupSelection?.isNotPunctuationOnly() == true,
                onSetStartPositionLastId = { lastId ->
                    readerBridge.onSetStartPositionLastId(lastId)
                },
                onSetStartPositionOnPage = { page ->
                    readerBridge.onSetStartPositionOnPage(page)
                },
                onShareMark = { shareMark ->
                    val shareIntent = IntentFactory.getShareTextIntent(shareMark)
                    startActivity(IntentFactory.getTitledIntentChooser(shareIntent, ""))
                },
                onSetStartPositionId = { id -> readerBridge.onSetStartPositionId(id) },
                onCopyMark = { mark -> readerBridge.copyText(IStringHelper(mark)) },
                onSetFooterTextPage = { index ->
                    readerBridge.onSetFooterTextPage(index)
                },
                onChangeProgressBorderInfo = { _, leftId, leftPage, _, percentChapter, readingPercent ->
                    readerBridge.onChangeProgressBorderInfo(
                        leftId,
                        leftPage,
                        percentChapter,
                        readingPercent,
                        "Reader",
                    )
                },
                onAddMarkResultShowed = { id ->
                    presenter?.onCloseAddMarkDialog()
                    id?.let { readerBridge.selectById(it) }
                },
                onShowHideFlex = { readerBridge.doubleTapReaderView() },
                onShowHideFlexFont = { readerBridge.showHideFlexFont() },
                onRequestToken = { readerBridge.requestToken() },
                onShowTextSearch = { readerBridge.handleMenuAction(ReaderMenuAction.Search) },
                onClearSearchTextResult = { query, definitionId ->
                    readerBridge.clearSearchTextResult(query, definitionId)
                },
                onGoToPageFromReviews = { page, elementId, shouldStartSync ->
                    presenter?.onGoToPageFromReviews(page, elementId, shouldStartSync)
                },
                onUseFontSettings = { useFontSettings ->
                    readerBridge.useFontSettings(useFontSettings = useFontSettings)
                },
                isPurchaseButtonLocked = state.browser.isPurchaseButtonLocked,
                onBuyBook = { presenter?.buyBook(1) },
                onCloseDialog = { readerBridge.closeDialog() },
                isReaderButtonSet = state.browser.isReaderButtonSet,
                addMarkShowed = presenter?.addMarkShowed ?: true,
                onReaderViewFontSizeSelected = { index ->
                    readerBridge.onReaderViewFontSizeSelected(index, "StyleReader")
                },
                onStartListening = {},
                openDefinitionWeb = { definitionId, searchText ->
                    appNavigator.openDefinitionWeb(definitionId, searchText, true)
                },
                onFinish = { readerBridge.onFinish() },
                onAsTextReleased = { readerBridge.asTextReleased() },
                onShowSettings = {
                    readerBridge.handleMenuAction(ReaderMenuAction.Settings)
                },
            )

            // Activity-level dialogs for proxy checks, dialog-manager items, network, download,
            // TTS and book-opening errors. A close request from any of them calls closeReader.
            ReaderActivityDialogs(
                checkProxyViewModel = checkProxyViewModel,
                dialogManagerViewModel = dialogManagerViewModel,
                errorViewModel = draftCommentsViewModel,
                downloadManager = downloadManager,
                selectionAction = state.selectionAction,
                onSelectionActionHandled = { readerBridge.onSelectionActionHandled() },
                errorNoInternet = state.errorNoInternet,
                onTryConnect = { readerBridge.tryConnect() },
                isOnLogoutProcess = isOnLogoutUseCaseProcess,
                onResetLogout = { resetLogoutUseCase() },
                errorCorruptedBook = state.errorCorruptedBook,
                onRetryDownload = { readerBridge.onRetryDownload() },
                onEscalateDownload = { readerBridge.onEscalateDownload() },
                isTtsAvailable = state.isTtsAvailable,
                bookAvailable = state.bookAvailable,
                errorOpenBook = state.errorOpenBook,
                errorChallenge = state.errorChallenge,
                showTtsNotAvailableToast = state.showTtsNotAvailableToast,
                onTtsNotAvailableToastShown = {
                    readerBridge.markTtsNotAvailableToastShown()
                },
                onReaderCloseRequested = ::closeReader,
            )
        }
    }

    /**
     * Delegates to Utils.setSystemUiVisibility with a fresh controller for the decor view. The
     * composition calls it whenever the style or visibility keys change.
     */
    internal fun applyReaderInsetsMode(
        needShowStatusBar: Boolean,
        isDarkTheme: Boolean,
        isInterfaceVisible: Boolean,
    ) {
        Utils.setSystemUiVisibility(
            WindowInsetsControllerCompat(window, window.decorView),
            this,
            needShowStatusBar,
            isDarkTheme,
            isInterfaceVisible,
        )
    }

    /**
     * The only event handled first hides the reader interface. It then has the navigator open a
     * screen for the event's book and chapter, with that chapter's comment count and the DRAFT
     * content type.
     */
    internal fun handleDraftCommentsButtonEvent(event: DraftCommentsButtonEvent) {
        when (event) {
            is DraftCommentsButtonEvent.OpenDraftComments -> {
                readerBridge.hideInterface()
                appNavigator.openSolnoVioScreen(
                    event.bookId,
                    event.chapter.id,
                    event.chapter.commentsCount,
                    SourceInternal.Reader,
                    CommentsContentType.DRAFT,
                )
            }
        }
    }

    /**
     * Enabled with a connected book starts work for that book's hubId and closes the reader
     * without saving it for restore; Enabled without a connected book does nothing. An error shows
     * a snackbar with its code and then clears the error in the view model. Any other state is
     * ignored.
     */
    internal fun handleGoToPlayerState(state: ReaderSyncTextState) {
        when (val goToPlayerState = state.goToPlayerState) {
            is GoToPlayerState.Enabled -> {
                val connectedBook = state.connectedBook
                if (connectedBook != null) {
                    val hubId = connectedBook.hubId
                    // The job runs on IO in the application scope, so it is not tied to this
                    // activity, which closeReader finishes right after.
                    applicationScopeProvider.applicationScope.launch(
                        Dispatchers.IO,
                        block = NewAdsReaderViewActivityHandleGoToPlayerStateClosure(this, hubId)
                    )
                    closeReader(false)
                }
            }

            is GoToPlayerState.Error -> {
                LitresSnackbar.makeDefault(provideViewForSnackbar(), goToPlayerState.code).show()
                syncTextPositionViewModel.clearError()
            }

            else -> Unit
        }
    }

    /**
     * Asks the sync view model to switch to the other version of the book at the bridge's current
     * reading position.
     */
    internal fun handleSyncAudioRequested() {
        syncTextPositionViewModel.goToAnotherVersion(readerBridge.currentPosition)
    }

    /**
     * Fragments on the back stack are popped one per back press. The reader closes, saving the
     * book for restore, only once the stack is empty.
     */
    internal fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            closeReader(withSaveBookToRestore = true)
        }
    }

    /**
     * Releases the bridge's selection whenever there is something to drop: a Compose selection, a
     * visible popup or a popup selection. With none of these the bridge is left alone. Key-driven
     * page turns call this first.
     */
    private fun releaseSelectionIfEmpty() {
        val shouldReleaseBridgeSelection =
            selectionController.selections.value.isNotEmpty() ||
                readerBridge.state.value.selection.let { selection ->
                    selection.popupShown || selection.popupSelection != null
                }
        if (shouldReleaseBridgeSelection) {
            readerBridge.releaseCurrentSelection()
        }
    }

    override fun onBackPressed() {
        handleBackPress()
    }

    override fun onFragmentBackButtonClicked() {
        handleBackPress()
    }

    /**
     * Tells the presenter whether to save the book for restore, calls
     * setShouldShowIxreNiaAfterClose, marks the book closed in bookHelper, and finishes. When the
     * instant-open preference is true, it is removed first and MainActivity is started before
     * finish. With the flag false or absent, only finish runs.
     */
    override fun closeReader(withSaveBookToRestore: Boolean) {
        presenter?.setSaveBookToRestore(withSaveBookToRestore)
        presenter?.setShouldShowIxreNiaAfterClose()
        bookHelper.setBookClosed()
        val prefs = LTPreferences.getInstance()
        if (prefs.getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            prefs.remove("ru.calvovel.android.reader.open.instant")
            val main = Intent(this, MainActivity::class.java)
            startActivity(main)
        }
        finish()
    }

    /**
     * Fragment navigation is delegated entirely to ReaderActivityNavigationDelegate, which is
     * built lazily on first use.
     */
    override fun pushFragment(
        fragment: Fragment,
        shouldHidePreviousFragment: Boolean,
        addToBackStack: Boolean,
        useNavController: Boolean
    ) = navigationDelegate.pushFragment(fragment, shouldHidePreviousFragment, addToBackStack, useNavController)

    override fun replaceFragment(fragment: Fragment) = navigationDelegate.replaceFragment(fragment)

    override fun openFullScreen(fragment: Fragment) = navigationDelegate.openFullScreen(fragment)

    override fun pushDialogFragment(dialogFragment: DialogFragment) =
        navigationDelegate.pushDialogFragment(dialogFragment)

    override fun getCurrentFragment(): Fragment? = navigationDelegate.getCurrentFragment()

    override fun exist(fragmentClass: Class<out Fragment>): Boolean =
        navigationDelegate.exist(fragmentClass)

    internal data class InsetsInputs(
        val styleNeedShowStatusBar: Boolean,
        val styleIsDarkTheme: Boolean,
        val interfaceVisible: Boolean,
        val peripheralOpen: Boolean,
    )


    /**
     * Handles the change in place. The selection is cleared in both the Compose controller and the
     * bridge, landscape is reported in the snapshot, the content size is measured again, and the
     * bridge is notified last.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keep the resources orientation in sync when the orientation is not locked
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            resources.configuration.orientation = newConfig.orientation
        }
        selectionController.clear()
        readerBridge.releaseCurrentSelection()
        readerBridge.reportUiSnapshot { state ->
            state.copy(isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        }
        updateContentSize()
        readerBridge.notifyConfigurationChanged()
    }

    /**
     * Measures the reader content area and reports it to the bridge when it differs from the
     * current size. The return value is true only when the new size also differs from the one
     * before: the sizes A, B, A return true, true, false, although all three are reported. It
     * returns false when nothing could be measured or the size is unchanged.
     */
    internal fun updateContentSize(): Boolean {
        val headerStyle = readerBridge.currentBookStyle()
        val contentSize = readerContentSize(
            headerStyle?.needShowStatusBar() ?: false
        ) ?: return false
        if (contentSize == this.contentSize) return false

        val changedSize = contentSize != previousContentSize
        previousContentSize = this.contentSize
        this.contentSize = contentSize
        readerBridge.reportUiSnapshot { state ->
            state.copy(
                screenWidth = contentSize.first,
                screenHeight = contentSize.second,
            )
        }
        return changedSize
    }

    /**
     * The sync helper is pointed at this activity on every resume once the book is open, so its
     * dialogs attach to the visible instance.
     */
    override fun onResume() {
        super.onResume()
        // A non-null presenter means onCreate completed, so readerSyncHelper can be resolved with
        // an assigned readerBook.
        if (presenter != null) readerSyncHelper.setCurrentActivity(this)
        adsController.onResume()
        readerBridge.reportUiSnapshot { state ->
            state.copy(lifecycleResumed = true)
        }
        lifecycleScope.launch(block = NewAdsReaderViewActivityStartRestartAppIfLogoutInProgressProccessClosure(this))
        presenter?.onResume()
    }

    /**
     * The ads controller pauses before super.onPause, and the presenter pauses after it.
     */
    override fun onPause() {
        adsController.onPause()
        super.onPause()
        presenter?.onPause()
    }

    /**
     * The bridge's book JSON is stored under KEY_BOOK_SHORT_INFO, and onCreate reads it back
     * first. The count of pages before switching ads is saved only in the read-free configuration
     * and only when the presenter has a count.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        readerBridge.captureSavedState().bookShortInfoJson?.let { bookShort ->
            outState.putString(KEY_BOOK_SHORT_INFO, bookShort)
        }
        if (configurationProvider.getAppConfiguration().isReadFree) {
            presenter?.countPagesBeforeSwitchingAds?.let { pages ->
                outState.putInt("ARG_PAGES_BEFORE_SWITCHING_ADS", pages)
            }
        }
    }

    /**
     * Runs after onStart. The book JSON goes back into the bridge, and the ads page count is
     * restored whenever its key exists; no read-free check is made on this side.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        readerBridge.restoreSavedState(
            SavedReaderState(
                bookShortInfoJson = savedInstanceState.getString(KEY_BOOK_SHORT_INFO),
            )
        )
        if (savedInstanceState.containsKey("ARG_PAGES_BEFORE_SWITCHING_ADS")) {
            presenter?.countPagesBeforeSwitchingAds = savedInstanceState.getInt(
                "ARG_PAGES_BEFORE_SWITCHING_ADS",
            )
        }
    }

    /**
     * The presenter is started only once the decor view is laid out, so that updateContentSize can
     * measure first. Otherwise a one-shot layout listener does both on the next layout pass. The
     * network receiver and the result launchers registered here are released in onStop.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        dialogManagerHelper.onStartActivity(this)
        launchersProvider.submitLaunchersForRegistration(this)
        val decorView = window.decorView
        if (decorView.isLaidOut && !decorView.isLayoutRequested) {
            updateContentSize()
            presenter?.onStart(readerBridge as ReaderView, startSettings)
        } else {
            decorView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener is removed before it acts, so later layout passes do not
                        // start the presenter again.
                        view.removeOnLayoutChangeListener(this)
                        updateContentSize()
                        presenter?.onStart(readerBridge as ReaderView, startSettings)
                    }
                }
            )
        }
    }

    /**
     * Undoes onStart in reverse, then stops the presenter, and calls super.onStop last.
     */
    override fun onStop() {
        launchersProvider.unregisterLaunchersForRegistration(this)
        unregisterReceiver(networkReceiver)
        dialogManagerHelper.onStopActivity(this)
        presenter?.onStop()
        super.onStop()
    }

    /**
     * Detaches the presenter, view models and selection action from bridgeImpl, destroys the
     * presenter, then clears it. Whether the sync helper was in use is read before presenter is
     * nulled. When onCreate never built a presenter, the helper is not resolved at all, because
     * resolving it would read the unassigned readerBook.
     */
    override fun onDestroy() {
        dialogManagerHelper.onDestroyActivity(this)
        adsController.onDestroy()
        bridgeImpl.attachPresenter(null)
        bridgeImpl.attachQuotesViewModel(null)
        bridgeImpl.attachDraftCommentsButtonViewModel(null)
        bridgeImpl.attachComposeSelectionClearAction(null)
        presenter?.onDestroy()
        val syncHelperInUse = presenter != null
        presenter = null
        if (syncHelperInUse) readerSyncHelper.onDestroy()
        super.onDestroy()
    }

    /**
     * Volume keys page the book only while the bridge reports volume paging as active; otherwise
     * they keep their normal behaviour. Handled keys act on ACTION_DOWN only but return true for
     * every action, so the matching key-up is consumed as well.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        return when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val handledByReader = readerBridge.isVolumePagingActive()
                if (!handledByReader) {
                    super.dispatchKeyEvent(event)
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        releaseSelectionIfEmpty()
                        readerBridge.handleVolumeKey(
                            isVolumeUp = event.keyCode == KeyEvent.KEYCODE_VOLUME_UP,
                            isPortraitOrientation = isPortrait,
                        )
                    }
                    true
                }
            }

            KeyEvent.KEYCODE_PAGE_DOWN -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    releaseSelectionIfEmpty()
                    // Reversed tap zones swap the page keys: with isTapZonesReversed true,
                    // PAGE_DOWN goes to the previous page and PAGE_UP to the next. No style counts
                    // as not reversed.
                    val reversed = readerBridge.currentBookStyle()?.isTapZonesReversed ?: false
                    if (reversed) {
                        readerBridge.goToPreviousPage()
                    } else {
                        readerBridge.goToNextPage()
                    }
                }
                true
            }

            KeyEvent.KEYCODE_PAGE_UP -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    releaseSelectionIfEmpty()
                    val reversed = readerBridge.currentBookStyle()?.isTapZonesReversed ?: false
                    if (reversed) {
                        readerBridge.goToNextPage()
                    } else {
                        readerBridge.goToPreviousPage()
                    }
                }
                true
            }

            else -> super.dispatchKeyEvent(event)
        }
    }

    /**
     * Dialog-manager host members: the reader's own dialog view model and the READER activity
     * type.
     */
    override val dialogManagerViewModel: DialogManagerViewModel get() = readerDialogManagerViewModel

    override val activityEnum: ActivityEnum get() = readerActivityEnum

    /** Snackbars of the reader sit on the content root, as in the older reader activity. */
    internal fun provideViewForSnackbar(): View = findViewById(android.R.id.content) ?: window.decorView

    /**
     * KEY_BOOK_SHORT_INFO is the shared key for the book JSON. It is written in
     * onSaveInstanceState and read in onCreate and onRestoreInstanceState, so all three rely on
     * this one string.
     */
    companion object {
        @Deprecated("")
        const val KEY_BOOK_SHORT_INFO = "new_reader_book_short_info"
    }
}
