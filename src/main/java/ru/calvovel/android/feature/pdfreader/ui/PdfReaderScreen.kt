/*
 * Builds the PDF reader screen. It gets the render and settings view models from Koin, turns their
 * flows into Compose state, and passes that state with one remembered set of callbacks to
 * PdfReaderMain. Volume and page keys turn pages through a preview key handler on a focusable
 * modifier, and the back press closes the reader by message. ScreenLaunchedEffects then ties the
 * screen to the Activity window: status bar colour and visibility, rotation lock, brightness,
 * results from the bookmark list and settings, one-off UI actions, lifecycle observers and read
 * reports. Disposers undo the rotation lock, the status bar hiding and, unless isEink, the
 * brightness override.
 */
package ru.calvovel.android.feature.pdfreader.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.WindowManager
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.focusable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import org.koin.compose.module.rememberKoinModules
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.commons.utils.getResultFlow
import ru.calvovel.android.commons.utils.sendResultForScreen
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.feature.pdfreader.core.PdfReaderMsg
import ru.calvovel.android.feature.pdfreader.core.PdfInterfaceVisibilityState
import ru.calvovel.android.core.models.reader.PdfBookData
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.review.ArtReviews
import ru.calvovel.android.feature.pdfreader.di.pdfInternalModule
import ru.calvovel.android.feature.pdfreader.presentation.PdfReaderReadReportViewModel
import android.view.KeyEvent as AndroidKeyEvent

@Composable
fun PdfReaderScreen(
    pdfBookData: PdfBookData,
    composeFeatureNavigator: ComposeFeatureNavigator
) {
    // The resolver is handed to the render view model as a Koin parameter together with the book
    // data.
    val contentResolver = LocalContext.current.contentResolver
    // Loads pdfInternalModule before the koinViewModel lookups below, so its definitions are
    // available when they resolve.
    rememberKoinModules { listOf(pdfInternalModule) }
    val pdfRenderViewModel = koinViewModel<PdfRenderViewModel>(
        parameters = { parametersOf(pdfBookData, contentResolver) }
    )
    val pdfSettingViewModel = koinViewModel<PdfSettingViewModel>()
    // Uses a default UiState() until the first emission. Collection pauses while the lifecycle is
    // below started.
    val state = pdfRenderViewModel.uiState.collectAsStateWithLifecycle(initialValue = UiState())
    val interfaceVisibleState = pdfRenderViewModel.uiState.map { it.interfaceIsVisible }
        .collectAsState(initial = false)
    val isOpenSetting = rememberSaveable { mutableStateOf(false) }
    val requester = remember { FocusRequester() }

    // Is null when the host is not an AppCompatActivity. Every window, orientation and inset call
    // below then turns into a no-op through the safe calls.
    val activity = LocalActivity.current as? AppCompatActivity

    // WindowInsetsControllerCompat создаем один раз и переиспользуем везде
    val windowInsetsControllerCompat = remember {
        // Has no remember key, so the controller stays bound to the window of the first
        // composition.
        activity?.let { WindowInsetsControllerCompat(it.window, it.window.decorView) }
    }

    // The e-ink flag decides whether gesture brightness is offered and whether brightness is
    // written to the window or restored on dispose.
    val isEInk = pdfSettingViewModel.isEink()
    // -1 stays until the settings collector copies a stored brightness in. On e-ink it is never
    // updated.
    val brightness = remember { mutableIntStateOf(-1) }
    // On e-ink this is always false, whatever brightnessByGesture holds.
    val showBrightnessBar by pdfSettingViewModel.setting.map { setting ->
        !isEInk && setting.brightnessByGesture
    }.collectAsState(initial = false)
    val nightMode by pdfSettingViewModel.setting.map { setting ->
        setting.nightMode
    }.collectAsState(initial = false)
    val showStubTapLeft by pdfSettingViewModel.setting.map { setting ->
        setting.showStubTapLeft
    }.collectAsState(initial = false)
    // Vertical page list or horizontal pager, as the built VerticalAnimationCollector forwards it.
    val isVerticalAnimation by pdfSettingViewModel.setting.map { setting ->
        setting.isVerticalAnimation
    }.collectAsState(initial = true)
    val pdfPages = pdfRenderViewModel.pdfPages.collectAsState(initial = persistentListOf())
    // -1 means that no page is known yet. ReadReportEffect drops pairs with a negative page.
    val currentPage = pdfRenderViewModel.currentPage.collectAsState(initial = -1)
    val showStatusBar = pdfSettingViewModel.setting.map { setting ->
        setting.showStatusBar
    }.collectAsState(initial = false)
    // Remembered once, so the lambdas that need current data read state.value when they run rather
    // than capturing it. For example, onTouchCenterArea sends Hidden when the interface is visible
    // and Shown when it is not.
    val actions = remember {
        PdfReaderCallbacks(
            onBookClosed = { pdfRenderViewModel.sendMsg(PdfReaderMsg.ClosePdfReader()) },
            onPageChanged = pdfRenderViewModel::onPageChanged,
            onSliderClick = { pdfRenderViewModel.onSliderClicked() },
            onAutoBookmarkSnackbarClick = { pdfRenderViewModel.onAutoBookmarkSnackbarClicked(state.value) },
            onDismissConfirmAutoBookMark = pdfRenderViewModel::dismissNewAutoBookmark,
            onPositiveButtonClickedConfirmAutoBookMark = pdfRenderViewModel::confirmNewAutoBookmark,
            onSubscribeClick = { pdfRenderViewModel.onSubscribeClicked() },
            onSettingsMenuItemClick = { pdfSettingViewModel.openPdfSetting() },
            onOfferMenuItemClick = { pdfRenderViewModel.onOfferMenuItemClicked() },
            onShowReviewDialogOnItemClick = { composeFeatureNavigator.showReviewDialog(state.value) },
            openSetting = pdfSettingViewModel::openPdfSetting,
            onNavigateToPage = { pageNumber -> pdfRenderViewModel.onPageChanged(pageNumber, true) },
            onNextPage = { pdfRenderViewModel.nextPage() },
            onPrevPage = { pdfRenderViewModel.prevPage() },
            endOfBookChange = { pdfRenderViewModel.sendMsg(PdfReaderMsg.BookEndChange(it)) },
            onTouchCenterArea = {
                pdfRenderViewModel.sendMsg(
                    PdfReaderMsg.UpdateInterfaceVisibility(
                        if (state.value.interfaceIsVisible) PdfInterfaceVisibilityState.Hidden else PdfInterfaceVisibilityState.Shown
                    )
                )
            },
            onBrightnessChange = pdfSettingViewModel::updateBrightness,
            showBookmarkList = { composeFeatureNavigator.show(ComposeScreen.PdfBookmarkList(pdfBookData.bookId)) },
            createBookmark = { pdfRenderViewModel.sendMsg(PdfReaderMsg.CreateBookmark) },
            deleteBookmark = { pdfRenderViewModel.sendMsg(PdfReaderMsg.DeleteBookmark) },
            onBookmarkActionDialogClosed = { pdfRenderViewModel.sendMsg(PdfReaderMsg.CloseActionBookmarkDialog) },
        )
    }
    // Back goes through the same ClosePdfReader message as the close action.
    BackHandler(onBack = { actions.onBookClosed() })

    // Reading state.value here makes the whole screen recompose on every uiState emission.
    val uiState = state.value

    // обработка Vol+/- для перелистывания страниц
    val onKeyEvent = { keyEvent: KeyEvent ->
        var input = false
        val nativeKeyEvent: AndroidKeyEvent = keyEvent.nativeKeyEvent
        when (nativeKeyEvent.action) {
            // Only key presses act. ACTION_UP and any other action return false, so those events
            // pass on to other handlers.
            AndroidKeyEvent.ACTION_DOWN ->
                when (nativeKeyEvent.keyCode) {
                    // Volume up turns forward and volume down turns back. Returning true consumes
                    // the press, so the system volume does not change while the reader has focus.
                    AndroidKeyEvent.KEYCODE_VOLUME_UP -> {
                        actions.onNextPage()
                        input = true
                    }

                    AndroidKeyEvent.KEYCODE_VOLUME_DOWN -> {
                        actions.onPrevPage()
                        input = true
                    }

                    // Hardware page keys map the same way: page down is next and page up is
                    // previous. Every other key code returns false.
                    AndroidKeyEvent.KEYCODE_PAGE_DOWN -> {
                        actions.onNextPage()
                        input = true
                    }

                    AndroidKeyEvent.KEYCODE_PAGE_UP -> {
                        actions.onPrevPage()
                        input = true
                    }

                    else -> Unit
                }
        }
        input
    }

    // focusRequester comes before focusable so that requestFocus targets this node. The preview
    // key handler only receives keys while this node holds focus.
    PdfReaderMain(
        uiState,
        currentPage,
        pdfPages,
        showBrightnessBar,
        isVerticalAnimation,
        brightness,
        actions,
        interfaceVisibleState,
        isOpenSetting,
        showStatusBar,
        Modifier
            .focusRequester(requester)
            .focusable()
            .onPreviewKeyEvent(onKeyEvent)
    )

    // Применяем все эффекты
    LaunchedEffect(Unit) { requester.requestFocus() }

    // Runs after the content is composed. Focus is requested once in the LaunchedEffect above, so
    // the key handler works without a tap.
    ScreenLaunchedEffects(
        activity = activity,
        settingViewModel = pdfSettingViewModel,
        renderViewModel = pdfRenderViewModel,
        composeFeatureNavigator = composeFeatureNavigator,
        interfaceVisibleState = interfaceVisibleState,
        brightness = brightness,
        windowInsetsControllerCompat = windowInsetsControllerCompat,
        isOpenSetting = isOpenSetting,
        currentPage = currentPage,
        pdfBookData = pdfBookData,
        showStatusBar = showStatusBar,
        isEink = isEInk
    )
}

/**
 * The lint suppression covers the forced portrait orientation set when lockRotate is on.
 */
@SuppressLint("SourceLockedOrientationActivity")
@Composable
private fun ScreenLaunchedEffects(
    activity: AppCompatActivity?,
    settingViewModel: PdfSettingViewModel,
    renderViewModel: PdfRenderViewModel,
    composeFeatureNavigator: ComposeFeatureNavigator,
    interfaceVisibleState: State<Boolean>,
    brightness: MutableIntState,
    windowInsetsControllerCompat: WindowInsetsControllerCompat?,
    isOpenSetting: MutableState<Boolean>,
    currentPage: State<Int>,
    pdfBookData: PdfBookData,
    showStatusBar: State<Boolean>,
    isEink: Boolean
) {
    val systemUiController = rememberSystemUiController()
    // Dark status bar icons are used for the light system theme and light icons for the dark one.
    val useDarkIcons = !isSystemInDarkTheme()
    // Keyed on Unit, so the transparent colour and the icon choice from the first composition stay
    // in place. The dispose block restores nothing.
    DisposableEffect(Unit) {
        systemUiController.setStatusBarColor(color = Color.Transparent, darkIcons = useDarkIcons)
        onDispose { }
    }

    // Номер страницы, выбранной в списке закладок
    val pageNavigateFromBookmarkList = remember {
        // Remembered so that the result flow is fetched once. It may be null, and then the
        // collection below does nothing.
        composeFeatureNavigator.getResultFlow("PAGE_NAVIGATE_ARG", -1)
    }
    // Negative values, including the -1 default, are filtered out. After a jump the key is written
    // back to -1, so the stored result returns to the value that the filter drops.
    LaunchedEffect(pageNavigateFromBookmarkList) {
        pageNavigateFromBookmarkList
            ?.filter { it >= 0 }
            ?.distinctUntilChanged()
            ?.collect { page ->
                renderViewModel.onPageChanged(page, true)
                composeFeatureNavigator.sendResultForScreen("PAGE_NAVIGATE_ARG", -1)
            }
    }

    // Reapplies every settings emission. Brightness is copied only when not on e-ink, and
    // lockRotate forces portrait, while any other value releases the orientation.
    LaunchedEffect(Unit) {
        settingViewModel.setting.collect { setting ->
            run {
                if (!isEink) {
                    brightness.intValue = setting.brightness
                }
                activity?.requestedOrientation = if (setting.lockRotate) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
    }

    InterfaceVisibilityEffect(showStatusBar, interfaceVisibleState, windowInsetsControllerCompat)

    val configuration = LocalConfiguration.current
    // Restarts for each new configuration. Orientation is not snapshot state, so each restart
    // emits the current orientation once to OrientationCollector.
    LaunchedEffect(configuration) {
        snapshotFlow { configuration.orientation }
            .collect(OrientationCollector(renderViewModel))
    }

    StatusBarShowDisposeEffect(windowInsetsControllerCompat)
    SettingApplyFromFragmentEffect(settingViewModel, composeFeatureNavigator, isOpenSetting)
    UiActionEffect(renderViewModel.uiAction, composeFeatureNavigator, renderViewModel)
    ReadReportEffect(currentPage, renderViewModel, pdfBookData)
    LifecycleEffect(renderViewModel)

    // Runs when the screen leaves composition. It releases the orientation lock and, when not on
    // e-ink, hands screen brightness back to the system.
    DisposableEffect(Unit) {
        onDispose {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            if (!isEink) {
                activity?.window?.let { window ->
                    window.attributes = window.attributes.apply {
                        screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    }
                }
            }
        }
    }
}

// Показывает или скрывает статус-бар вместе с интерфейсом читалки
@Composable
private fun InterfaceVisibilityEffect(
    showStatusBar: State<Boolean>,
    interfaceVisibleState: State<Boolean>,
    windowInsetsControllerCompat: WindowInsetsControllerCompat?
) {
    // Keyed on the State holders, not their values, so it starts once and snapshotFlow re-emits
    // when either value changes.
    LaunchedEffect(showStatusBar, interfaceVisibleState) {
        snapshotFlow { showStatusBar.value to interfaceVisibleState.value }
            .collect { (_, isInterfaceVisible) ->
                if (showStatusBar.value && isInterfaceVisible) {
                    // The bar is shown only when the setting and the interface are both on. For
                    // example, showStatusBar true with the interface hidden hides it.
                    windowInsetsControllerCompat?.show(WindowInsetsCompat.Type.statusBars())
                } else {
                    windowInsetsControllerCompat?.hide(WindowInsetsCompat.Type.statusBars())
                }
            }
    }
}

/**
 * Observes the current lifecycle owner. The observer is re-registered if the owner changes and
 * removed on dispose.
 */
@Composable
private fun LifecycleEffect(renderViewModel: PdfRenderViewModel) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(lifecycle) {
        // Each lifecycle event is forwarded to a new BookmarkSyncObserver built around the render
        // view model.
        val observer = LifecycleEventObserver { source, event ->
            BookmarkSyncObserver(renderViewModel).onStateChanged(source, event)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

@Composable
private fun UiActionEffect(
    uiActionFlow: Flow<UiAction>,
    composeFeatureNavigator: ComposeFeatureNavigator,
    renderViewModel: PdfRenderViewModel
) {
    // collectLatest cancels the handling of an action when a newer one arrives. Each action gets a
    // fresh handler object.
    LaunchedEffect(uiActionFlow) {
        uiActionFlow.collectLatest { action ->
            PdfReaderScreenUiActionEffectClosure1x1x1(composeFeatureNavigator, renderViewModel).invoke(action)
        }
    }
}

// Применяет настройки после закрытия экрана настроек
@Composable
fun SettingApplyFromFragmentEffect(
    settingViewModel: PdfSettingViewModel,
    composeFeatureNavigator: ComposeFeatureNavigator,
    isOpenSetting: MutableState<Boolean>
) {
    // Restarts every time isOpenSetting flips. The effect's own coroutine scope is passed to the
    // handler, so its work is cancelled at the next flip.
    LaunchedEffect(isOpenSetting.value) {
        PdfReaderScreenSettingApplyFromFragmentEffectClosure1x1(isOpenSetting, composeFeatureNavigator, settingViewModel).invoke(this)
    }
}

// Возвращает статус-бар при уходе с экрана
@Composable
fun StatusBarShowDisposeEffect(windowInsetsControllerCompat: WindowInsetsControllerCompat?) {
    DisposableEffect(Unit) {
        onDispose {
            // Shows the status bar on leaving whatever showStatusBar holds, so other screens do
            // not inherit a hidden bar.
            windowInsetsControllerCompat?.show(WindowInsetsCompat.Type.statusBars())
        }
    }
}

// Отчет о прочтении; для пользовательских книг не отправляется
@Composable
private fun ReadReportEffect(
    currentPage: State<Int>,
    renderViewModel: PdfRenderViewModel,
    pdfBookData: PdfBookData
) {
    // The lifecycle is read before the early return. For user custom books nothing below is set
    // up.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    if (pdfBookData.isUserCustomBook) return

    // totalPages starts at -1 and currentPage at -1, so no report work runs until both are real.
    val totalPages = renderViewModel.uiState.map { it.totalPages }.collectAsState(initial = -1)
    val readerReportViewModel = koinViewModel<PdfReaderReadReportViewModel>(
        parameters = { parametersOf(pdfBookData) }
    )
    // For example, the pair (-1, 120) is dropped and (0, 120) passes. The Unit-keyed effects keep
    // the instance from the first composition, which stays current because it reads the State
    // holders.
    val currentPageToTotalFlow = snapshotFlow { currentPage.value to totalPages.value }
        .filter { (page, total) -> page >= 0 && total > 0 }

    LaunchedEffect(Unit) {
        // Every valid page and total pair is accumulated. A newer pair cancels the handling of the
        // previous one.
        currentPageToTotalFlow.collectLatest { (page, total) ->
            readerReportViewModel.accumulateReaderReport(page, total)
        }
    }
    LaunchedEffect(Unit) {
        // Only changes of the total reach onTotalPagesChanged. For example, pairs 0/120, 1/120 and
        // 2/130 call it with 120 and then 130.
        currentPageToTotalFlow
            .map { (_, total) -> total }
            .distinctUntilChanged()
            .collectLatest { total -> readerReportViewModel.onTotalPagesChanged(total) }
    }
    DisposableEffect(lifecycle) {
        // Each lifecycle event is forwarded to a new ReadReportLifecycleObserver around the report
        // view model. It is removed on dispose.
        val observer = LifecycleEventObserver { source, event ->
            ReadReportLifecycleObserver(readerReportViewModel).onStateChanged(source, event)
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

// Slider use keeps the reader interface shown.
private fun PdfRenderViewModel.onSliderClicked() {
    sendMsg(PdfReaderMsg.UpdateInterfaceVisibility(PdfInterfaceVisibilityState.Shown))
}

// The snackbar offers the newer bookmark from the network; a click moves to it.
private fun PdfRenderViewModel.onAutoBookmarkSnackbarClicked(uiState: UiState) {
    // When the state holds no newer network bookmark, the click does nothing.
    if (uiState.newerBookmarkFromNetwork != null) confirmNewAutoBookmark()
}

// Subscription and offer entries open the upsell for this book, as LaunchBookCollector does.
private fun PdfRenderViewModel.onSubscribeClicked() {
    upsellLauncher.launch(pdfBookData.bookId, false, SourceInternal.Reader, false)
}

private fun PdfRenderViewModel.onOfferMenuItemClicked() {
    upsellLauncher.launch(pdfBookData.bookId, false, SourceInternal.Reader, false)
}

// Opens the review sheet for the book being read.
private fun ComposeFeatureNavigator.showReviewDialog(uiState: UiState) {
    // Book id and title come from the UiState passed in at click time, which the callback reads
    // from the current state.
    show(ComposeScreen.WriteReviewBottomSheet(ArtReviews(uiState.bookId, uiState.bookTitle)))
}
