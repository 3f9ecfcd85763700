package ru.calvovel.android.reader.ui

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as AudioR
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.design.button.MultiLabelButton
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.features.yandexcaptcha.presentation.CheckYandexCaptchaViewModel
import ru.calvovel.android.reader.base.Utils
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel

abstract class ReaderViewActivity : UserCheckActionsActivity(),
    ReaderView,
    ReaderSettingFragment.OnBookSettingsChangedListener,
    ReaderSearchFragment.ReaderSearchListener,
    SearchResultAdapter.PointerNavigator,
    ReaderBookmarkListFragment.NearestPageProvider,
    ReaderTocListFragment.OnTocItemClickListener,
    ReaderViewInterface,
    ReaderListsFragment.OnReaderSelectionNoteClickListener,
    ReaderQuotesAddNoteFragment.QuoteNoteChangedListener,
    ReaderListsFragment.BookmarkDataProvider,
    ReaderListsFragment.QuotesDataProvider,
    BaseNavigation,
    BaseFragment.OnButtonBackClicked,
    PickersChangeCallback,
    ReaderUtils.StubSideProvider,
    ReaderSettingFragment.ProgressContainerHeightProvider,
    AndroidScopeComponent,
    ReaderInsetsContainer,
    DisableDarkModeMarker,
    DialogManagerActivity,
    ReaderScreenCloser,
    BottomNavigationVisibilityChecker {

    companion object {
        private const val SUMMARY_PROGRESS_MAX = 100
        private const val SWIPE_TOLERANCE_ELEMENT = 6

        private const val EXTRA_BUNDLE_KEY = "ReaderViewActivity.EXTRA_BUNDLE_KEY"
        const val EXTRA_BUNDLE_READER_START_SETTINGS = "reader_start_settings"

        private const val BOOK_SERIALIZABLE = "book_serializable"
    }

    var shouldCloseReader = false
    var finalOnBackPressedClicked = false

    var readerStartSettings = ReaderStartSettings(shouldSkipBookmarkSync = false)

    lateinit var bookSeekBar: DiscreteSeekBar
    lateinit var progressPercent: TextView
    lateinit var progressText: TextView
    lateinit var bookNamePercent: TextView

    var bottomInfoView: TextView? = null
    var bottomPanelView: TextView? = null
    var bottomCard: CardView? = null
    var onboardingTouchView: View? = null
    var guideView: GuideView? = null

    var draftCommentsButton: View? = null

    var dialog: AlertDialog? = null

    val dialogManagerHelper: Lazy<DialogManagerActivityHelper> = inject()
    val readerSyncViewModel: Lazy<ReaderSyncViewModel> = viewModel()
    val checkProxyViewModel: Lazy<CheckProxyViewModel> = viewModel()
    val checkYandexCaptchaViewModel: Lazy<CheckYandexCaptchaViewModel> = viewModel()
    val upsellViewModel: Lazy<UpsellViewModel> = viewModel()
    val draftViewModelLazy: Lazy<ReaderUpdateDataDraftViewModel> = viewModel()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A guide anchored to views laid out for the old configuration would point at wrong
        // positions, so it is dismissed and dropped; a later onboarding step must build a new one.
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null
        // With no locked orientation the activity follows the device, so the cached resources
        // configuration is updated to the new orientation before the presenter reads it.
        if (requestedOrientation == SCREEN_ORIENTATION_UNSPECIFIED) {
            resources.configuration.orientation = newConfig.orientation
        }

        // Configuration changes can arrive before the presenter exists, e.g. when onCreate
        // finished early because the book could not be loaded, so the presenter is touched only
        // once initialized.
        if (isPresenterInitialized) {
            readerPresenter.onConfigurationChanged(this)
            // If the toolbar was visible, the interface is shown again without animation and the
            // bottom margins are recomputed for the new layout.
            if (toolbar.visibility == View.VISIBLE) {
                readerPresenter.showInterface(false)
                updateBottomMargins()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection for this concrete activity class must be set up before
        // super.onCreate, because the base class and the lazy injected members may resolve from
        // it.
        diInitializer.initDi(this@ReaderViewActivity::class.java)
        super.onCreate(savedInstanceState)

        checkProxyViewModel.value.initViewModel()
        checkYandexCaptchaViewModel.value.initViewModel()

        dialogManagerHelper.value.onCreateActivity(this)

        // The book can come from the intent bundle or from saved state after recreation; the
        // activity cannot open without at least one of them.
        val isIntentContainsExtras = intent.getBundleExtra(EXTRA_BUNDLE_KEY) != null
        val isIntentContainsShortBookInfo = intent.getBundleExtra(EXTRA_BUNDLE_KEY)?.containsKey(
            BOOK_SERIALIZABLE) == true
        val isSavedInstanceStateContainsShortBookInfo = savedInstanceState?.containsKey(
            BOOK_SERIALIZABLE) == true

        // Only shouldSkipBookmarkSync is taken from the passed settings; a missing bundle or
        // missing settings keeps the default of false.
        intent.getBundleExtra(EXTRA_BUNDLE_KEY)?.let { bundle ->
            bundle.getParcelable<ReaderStartSettings>(EXTRA_BUNDLE_READER_START_SETTINGS)
                ?.let {
                    readerStartSettings = readerStartSettings.copy(
                        shouldSkipBookmarkSync = it.shouldSkipBookmarkSync
                    )
                }
        }

        // если нет информации для открытия ридера, в краш репорт пишем
        if (!isIntentContainsExtras && !isSavedInstanceStateContainsShortBookInfo) {
            logger.d("shortBookInfo is not found")
            FirebaseCrashlytics.getInstance().setCustomKey("non_fatal_priority", "error")
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("There is no bundle for reader")
            )
            // The book is closed before finishing so that nothing stays open when the activity
            // leaves without a layout.
            closeBook()
            // The return sits inside this check, so if the activity is already finishing, onCreate
            // keeps going to its end without setting a layout.
            if (!isFinishing) {
                finish()
                return
            }
        } else {
            logger.d("isIntentContainsExtras = $isIntentContainsExtras")
            logger.d("isIntentContainsShortBookInfo = $isIntentContainsShortBookInfo")

            logger.d("savedInstanceState = $savedInstanceState")
            logger.d(
                "savedInstanceState contains short bookInfo = $isSavedInstanceStateContainsShortBookInfo"
            )

            // Any failure in reading or parsing the book is caught here and reported below as a
            // non-fatal error instead of crashing onCreate.
            val errorBook: Throwable? = kotlin.runCatching {
                logBundle(intent?.getBundleExtra(EXTRA_BUNDLE_KEY))

                // Saved state wins over the intent, so after recreation the saved book JSON is
                // used even if the intent still carries one.
                val jsonString = savedInstanceState?.getString(BOOK_SERIALIZABLE)
                    ?: intent?.getBundleExtra(EXTRA_BUNDLE_KEY)?.getString(BOOK_SERIALIZABLE)
                    ?: throw IllegalStateException("Intent should contain book but there is not")
                val book = ReaderBook.fromJsonString(jsonString)
                    ?: throw IllegalStateException("Could not parse ReaderBook from jsonString from intent")
                readerBook = book
            }.exceptionOrNull()

            errorBook?.let {
                FirebaseCrashlytics
                    .getInstance()
                    .setCustomKey("non_fatal_priority", "error")
                FirebaseCrashlytics.getInstance().recordException(it)
            }

            // All view and presenter setup depends on readerBook being set, so it runs only when
            // the book was parsed.
            if (errorBook == null) {
                setContentView(R.layout.activity_new_reader)
                initViews()
                onboardingTouchView.applyInsets { updateBottomMargins() }
                // Insets are collected only while the activity is at least started, so margin
                // updates never reach views of a stopped screen.
                lifecycleScope.launchWhenStarted {
                    contentInsetsStateFlow
                        .collect(InsetsCollector(this@ReaderViewActivity))
                }
                // With a maximum of 100 the seek bar value is a percentage, and the indicator
                // formatter shows e.g. 42 as "42%".
                bookSeekBar.max = SUMMARY_PROGRESS_MAX
                bookSeekBar.setIndicatorFormatter("%d%%")
                bookSeekBar.setOnProgressChangeListener(object :
                    DiscreteSeekBar.OnProgressChangeListener {
                    override fun onProgressChanged(
                        seekBar: DiscreteSeekBar,
                        value: Int,
                        fromUser: Boolean
                    ) {
                        // Only user drags move the book position; programmatic progress updates
                        // would otherwise feed back into the presenter.
                        if (fromUser) {
                            readerPresenter.onProgressChanged(value)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {
                    }

                    override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {
                        readerPresenter.onStopTrackingTouch()
                    }
                })
                // The first callback starts the reader when sync succeeds; the second handles a
                // book that failed to load.
                readerSyncHelper.onCreate(
                    { start(this) },
                    { onFailedBook() }
                )

                setupToolbar()
                // The presenter may already exist, so it is created only once.
                if (!isPresenterInitialized) {
                    initPresenter()
                }

                onboardingTouchView?.setOnTouchListener(object : View.OnTouchListener {
                    var y1 = 0f
                    var y2 = 0f
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val context = this@ReaderViewActivity
                        // This touch layer only handles gestures during onboarding; on the splash
                        // level it returns false so the touches pass through.
                        val onboardingLevel = context.readerPresenter.currentOnboardingLevel
                        val isActive =
                            onboardingLevel != ReaderPresenter.OnboardingLevel.BOARD_SPLASH

                        if (isActive) {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                // The start point of a vertical drag is recorded only on the
                                // brightness step; ACTION_DOWN is always consumed so that the MOVE
                                // and UP events follow.
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    y1 = event.y
                                }
                                return true
                            } else if (event.action == MotionEvent.ACTION_MOVE) {
                                y2 = event.y
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    if (y2 != y1) {
                                        // Brightness moves by half the drag distance in pixels,
                                        // down for a downward drag and up for an upward one.
                                        // Example: brightness 50 and a 40 px drag down give 50 -
                                        // 20 = 30. A missing style counts as brightness 0.
                                        val changedBrightness =
                                            if (y2 > y1)
                                                (context.readerPresenter.bookStyle?.brightness
                                                    ?: 0) - ((y2 - y1).toInt() / 2) else (context.readerPresenter.bookStyle?.brightness
                                                ?: 0) + ((y1 - y2).toInt() / 2)
                                        // The result is clamped to 1..100, so a large drag never
                                        // sets brightness to zero or past the maximum.
                                        val validBrightness = Math
                                            .min(Math.max(1, changedBrightness), 100)
                                        context.readerPresenter.changeBrightness(validBrightness)
                                    }
                                }
                                // Each move is measured from the previous event, not from the
                                // first touch, so the change builds up step by step.
                                y1 = y2
                                return true
                            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    context.readerPresenter.showNextOnboardingAction()
                                }
                            }
                            if (event.action == MotionEvent.ACTION_UP) {
                                val centerPoint = (v.width / 2).toFloat()
                                // Taps within a sixth of the view width on either side of the
                                // center count as center taps. Example: on a 1080 px view the
                                // center zone runs from 360 to 720 px.
                                val elementTolerance = (v.width / SWIPE_TOLERANCE_ELEMENT).toFloat()
                                // Lifting the finger ends the brightness step the same way a
                                // cancelled gesture does.
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    context.readerPresenter.showNextOnboardingAction()
                                }
                                // Side taps only turn the page on their own onboarding step; a tap
                                // on the wrong side during another step does nothing.
                                if (event.x > centerPoint + elementTolerance) {
                                    if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_RIGHT_CURL) {
                                        context.readerPresenter.goToNext()
                                        context.readerPresenter.showNextOnboardingAction()
                                    }
                                } else if (event.x < centerPoint - elementTolerance) {
                                    if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_LEFT_CURL) {
                                        context.readerPresenter.goToPrev()
                                        context.readerPresenter.showNextOnboardingAction()
                                    }
                                } else {
                                    // A center tap opens or closes the toolbar only on the
                                    // matching onboarding step, and then moves on to the next
                                    // step.
                                    if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_OPEN_TOOLBAR
                                        || onboardingLevel === ReaderPresenter
                                            .OnboardingLevel
                                            .BOARD_CENTER_CLOSE_TOOLBAR
                                    ) {
                                        if (onboardingLevel === ReaderPresenter
                                                .OnboardingLevel
                                                .BOARD_CENTER_OPEN_TOOLBAR
                                        ) {
                                            context.readerPresenter.showInterface()
                                        } else if (onboardingLevel === ReaderPresenter
                                                .OnboardingLevel
                                                .BOARD_CENTER_CLOSE_TOOLBAR
                                        ) {
                                            context.readerPresenter.bookStyle?.let { style ->
                                                context.hideMenu(style)
                                            }
                                        }
                                        context.readerPresenter.showNextOnboardingAction()
                                    }
                                }
                            }
                            return true
                        } else
                            return false
                    }
                })

                // Bookmark and quote sync start before the presenter's onCreate, which is given
                // the quotes view model.
                readerSyncViewModel.value.startSyncBookmarks()
                quotesViewModel.startSyncBookQuotes()
                readerPresenter.onCreate(quotesViewModel)
                draftCommentsViewModel.state.observe(
                    this,
                    Lifecycle.State.STARTED,
                    ReaderViewActivityInitDraftCommentsButtonInlinedObserveDefaultClosure(this)
                )
                draftCommentsViewModel.events.observe(
                    this,
                    Lifecycle.State.STARTED,
                    ReaderViewActivityInitDraftCommentsButtonInlinedObserveDefaultClosure2(this)
                )
                draftCommentsButton?.setOnClickListener { showDraftComments() }
                onReaderLocationChanged(readerPresenter.readerLocationSnapshot)
                val bookStyle = readerPresenter.bookStyle
                // The saved style is applied at once; orientation setting 0 follows the device, 1
                // locks portrait, 2 locks landscape, and any other value leaves the orientation as
                // it is.
                bookStyle?.let { style ->
                    postStyleUpdate(false, style, true)
                    when (style.orientationSetting) {
                        0 ->
                            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                        1 ->
                            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                        2 ->
                            requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
                initPickers()
                bottomInfoView?.setOnClickListener { updateFilterAndDialogSelection() }
                bottomPanelView?.setOnClickListener { openAllBooksFragment() }
                bottomCard?.setOnClickListener { }
                // If a settings fragment was restored with the activity, the system bars are set
                // up again to match it and the current theme.
                val draftFragments = supportFragmentManager.fragments.filter { it is ReaderSettingFragment }
                if (draftFragments.isNotEmpty()) {
                    Utils.setSystemUiVisibility(
                        insetsController,
                        this,
                        true,
                        true,
                        bookStyle?.isDarkTheme == true
                    )
                }
                // After the subscription dialog result, an unlocked orientation is fixed to
                // portrait; a locked orientation set by the user is left alone.
                supportFragmentManager.setFragmentResultListener(
                    "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX",
                    this
                ) { _, _ ->
                    if (requestedOrientation == SCREEN_ORIENTATION_UNSPECIFIED) {
                        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                // The sync view model must receive the book before the position request, and the
                // newer server position is observed only while started.
                readerSyncViewModel.value.onCreate(readerBook)
                readerSyncViewModel.value.requestBookPosition(readerBook.hubId, readerBook.isEpub)
                readerSyncViewModel.value.actualNewPositionFromServer.observe(
                    this,
                    Lifecycle.State.STARTED,
                    ReaderViewActivityObserveBookPositionInlinedObserveDefaultClosure(this)
                )

                findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.setOnClickListener {
                    openUpsell()
                }

                // Any back stack change can uncover a different screen, so the right-hand toolbar
                // action is updated after each one.
                supportFragmentManager.addOnBackStackChangedListener {
                    updateRightActionUI()
                }
                upsellViewModel.value.loadData(readerBook.hubId)

                draftViewModelLazy.value.loadData()
            } else {
                // A book that cannot be loaded ends with a message and the activity closing;
                // return stops the rest of onCreate from running without a layout.
                Toast.makeText(
                    this,
                    AudioR.string.reader_error_book_loading,
                    Toast.LENGTH_LONG
                ).show()
                closeBook()
                if (!isFinishing) {
                    finish()
                }
                return
            }
        }
    }
}
