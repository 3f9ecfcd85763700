/*
 * Hosts the book reader screen: it rebuilds a ReaderBook from the intent or saved state, builds
 * the views, and hands reading logic to a ReaderPresenter that a subclass creates in
 * initPresenter. The presenter calls back through the ReaderView methods to render pages through
 * ReaderScrollingView, show or hide the toolbar and progress panel, and open list, search,
 * settings and footnote screens. It also drives the selection pickers, onboarding and upsale.
 * onCreate must set readerBook, run initViews, create the presenter and run initPickers before
 * onStart, which waits for the decor view's layout to size the screen and start the presenter.
 * Fields such as screenWidth, screenHeight, readerView, pickerPositionResolver and the toolbar's
 * visibility carry state between these paths. The ad and upsale hooks at the end do nothing here,
 * so subclasses can override them.
 */
package ru.calvovel.android.reader.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.OptIn
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.nio.CharBuffer
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlin.Lazy
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.extensions.isTablet
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.R.id.menu_item_settings
import ru.calvovel.android.R.id.picker_one_end
import ru.calvovel.android.R.id.picker_one_start
import ru.calvovel.android.R.id.picker_two_end
import ru.calvovel.android.R.id.picker_two_start
import ru.calvovel.android.audio.R
import ru.calvovel.android.audio.R as AudioR
import ru.calvovel.android.audio.R as LR
import ru.calvovel.android.audio.R.color.default_dot_color
import ru.calvovel.android.audio.R.color.gray_text_color
import ru.calvovel.android.audio.R.color.manatee
import ru.calvovel.android.audio.R.color.taupe
import ru.calvovel.android.audio.R.color.transparent
import ru.calvovel.android.audio.R.color.white
import ru.calvovel.android.audio.R.drawable.bg_left_light_theme_rounded_arrow_reader
import ru.calvovel.android.audio.R.drawable.bg_left_night_theme_rounded_arrow_reader
import ru.calvovel.android.audio.R.drawable.bg_right_light_theme_rounded_arrow_reader
import ru.calvovel.android.audio.R.drawable.bg_right_night_theme_rounded_arrow_reader
import ru.calvovel.android.audio.R.drawable.ic_ab_close_black
import ru.calvovel.android.audio.R.string.also_pages
import ru.calvovel.android.audio.R.string.pageabbr
import ru.calvovel.android.audio.R.string.pages_out_of
import ru.calvovel.android.audio.R.string.reader_go_to_next_page
import ru.calvovel.android.audio.R.string.reader_go_to_page_number
import ru.calvovel.android.audio.R.string.reader_go_to_prev_page
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.reader.toJsonString
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.customview.showcase.config.Gravity
import ru.calvovel.android.customview.showcase.config.PointerType
import ru.calvovel.android.customview.showcase.listener.GuideListener
import ru.calvovel.android.design.button.MultiLabelButton
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.features.yandexcaptcha.presentation.CheckYandexCaptchaViewModel
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.listeners.PickerTouchListener
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.picker.OneColumnPickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionController
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.picker.TwoColumnPickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.dialog.showNativeLibUnavailableDialog
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonEvent
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonViewModel
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.reader.ui.presenters.ReaderLocationSnapshot
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.reader.upsale.compose.UpsellViewModel
import ru.calvovel.android.reader.views.ReaderDialogView
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.Companion.getPickerDrawable
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.UiUtils
import ru.calvovel.android.utils.Utils
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import ru.calvovel.android.vpn.presentation.CheckProxyViewModel

/**
 * Book reader activity
 *
 */

@StabilityInferred(parameters = 0)
abstract class ReaderViewActivity : UserCheckActionsActivity(), ReaderView,
    ReaderSettingFragment.OnBookSettingsChangedListener, ReaderSearchFragment.ReaderSearchListener,
    SearchResultAdapter.PointerNavigator, ReaderBookmarkListFragment.NearestPageProvider,
    ReaderTocListFragment.OnTocItemClickListener, ReaderViewInterface,
    ReaderListsFragment.OnReaderSelectionNoteClickListener, ReaderQuotesAddNoteFragment.QuoteNoteChangedListener,
    ReaderListsFragment.BookmarkDataProvider, ReaderListsFragment.QuotesDataProvider, BaseNavigation,
    BaseFragment.OnButtonBackClicked, PickersChangeCallback, ReaderUtils.StubSideProvider,
    ReaderSettingFragment.ProgressContainerHeightProvider,
    AndroidScopeComponent, ReaderInsetsContainer, DisableDarkModeMarker, DialogManagerActivity,
    ReaderScreenCloser, BottomNavigationVisibilityChecker {

    /**
     * Page list that ReaderScrollingView drives; updateBookStyle strips its fling listener, first
     * item decoration and scroll listeners before attaching a new scrolling view to it.
     */
    protected lateinit var rvPages: RecyclerView

    override lateinit var mProgressContainer: View
    override lateinit var mFragmentContainer: FrameLayout
    protected lateinit var mBookNameLayout: View

    protected lateinit var mAppBarLayout: AppBarLayout

    /**
     * Set only by a subclass's initPresenter; code that can run before that, or after a failed
     * open, checks isPresenterInitialized first.
     */
    lateinit var readerPresenter: ReaderPresenter
        protected set

    override lateinit var toolbar: MaterialToolbar
    /**
     * Created hidden in setupToolbar and attached to or detached from the settings menu item by
     * updateSettingsBadgeIsVisible.
     */
    var settingsBadge: BadgeDrawable? = null

    private val logger by inject<Logger>()
    private val activityResultLaunchersProvider = inject<ActivityResultLaunchersProvider>()
    val crashlytics = FirebaseCrashlytics.getInstance()

    internal val appConfigurationProvider by inject<AppConfigurationProvider>()

    val appNavigator: AppNavigator by inject()

    private val dialogManager by inject<LTDialogManager>()

    /**
     * Koin scope tied to this activity; onDestroy reads scope.closed before touching scoped
     * objects such as readerSyncHelper.
     */
    override val scope: Scope by activityScope()

    /**
     * The wrapper gets this activity as its parameter; closeBook and closeReader call
     * setBookClosed on it.
     */
    val bookHelperWrapper: BookHelperWrapper by inject { parametersOf(this) }
    private val diInitializer by inject<DiInitializer>()

    var readerStartSettings = ReaderStartSettings()

    /**
     * Inset state flows read by the reader insets container; contentInsetsStateFlow is collected
     * in onCreate once the activity is started.
     */
    override val allInsetsStateFlow = MutableStateFlow(Insets.NONE)
    override val contentInsetsStateFlow = MutableStateFlow(Insets.NONE)
    val gestureInsetsFlow = MutableStateFlow(Insets.NONE)
    override val adsAfterInsetsVisibility: MutableStateFlow<ReaderInsetsContainer.AdsShowed> =
        MutableStateFlow(ReaderInsetsContainer.AdsShowed.Nothing)
    override val activityEnum: ActivityEnum = ActivityEnum.READER
    override val dialogManagerViewModel by viewModel<DialogManagerViewModel>()
    private val dialogManagerHelper = inject<DialogManagerActivityHelper>()

    /**
     * Held as lazy delegates because their parameters read readerBook; the first access must come
     * after onCreate has parsed the book, or the lateinit read throws.
     */
    private val quotesViewModelLazy = viewModel<ReaderQuotesViewModel> { parametersOf(readerBook, readerSyncHelper) }
    private val readerSyncViewModel = viewModel<ReaderSyncViewModel> { parametersOf(readerBook) }
    internal val isOnLogoutUseCaseProcess by inject<IsOnLogoutProcessUseCase>()
    internal val resetLogoutUseCase by inject<ResetLogoutProcessUseCase>()

    /**
     * Its parameters read readerBook's hubId and draft flag, so like the other book-bound view
     * models it may only be touched after readerBook is set.
     */
    val draftCommentsViewModel by viewModel<DraftCommentsButtonViewModel> { parametersOf(readerBook.hubId, readerBook.isDraft) }
    private val checkProxyViewModel by viewModel<CheckProxyViewModel>()
    private val checkYandexCaptchaViewModel by viewModel<CheckYandexCaptchaViewModel>()
    private val networkReceiver = inject<NetworkAvailabilityReceiver>()
    /**
     * Parameterised with the tablet flag; onCreate asks it to load data for the book's hubId.
     */
    private val upsellViewModel by viewModel<UpsellViewModel> { parametersOf(isTablet) }
    private val draftViewModelLazy = viewModel<ReaderUpdateDataDraftViewModel> { parametersOf(readerBook) }

    companion object {
        /**
         * Same string as the private EXTRA_BUNDLE_KEY that onCreate and updateLoading use to find
         * the intent's extra bundle.
         */
        const val READER_BUNDLE_NAME = "ReaderViewActivity.EXTRA_BUNDLE_KEY"
        const val BOOK_PARSING_TIME = "ReaderActivity.BookParsingTime"

        /** Key to restore a bundle with ReaderBook object only */
        const val SAVE_INSTANCE_BUNDLE_BOOK_SHORT_INFO = "book_serializable"
        /**
         * BOOK_SHORT_INFO, BOOK_SERIALIZABLE and KEY_BOOK_SERIALIZABLE all hold the same key, so
         * the book JSON written in onSaveInstanceState is the one onCreate reads back first.
         */
        const val BOOK_SHORT_INFO = SAVE_INSTANCE_BUNDLE_BOOK_SHORT_INFO
        /**
         * Saved in onSaveInstanceState when the fragment container is visible, so
         * onRestoreInstanceState can show it again.
         */
        const val IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY = "IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY"
        /**
         * Key under which progressBarHeightRatio is saved; its presence on restore means an upsale
         * was pending and is scheduled again.
         */
        const val TEXT_HEIGHT_KEY = "TEXT_HEIGHT_KEY"
        const val READER_START_SETTINGS = "reader_start_settings"

        const val ANIMATION_DURATION_POPUP_SHOW = 400

        /** Delay before showing the error about the missing native library */
        const val TIME_DELAY_FOR_SHOWING_ERROR_FOR_NO_SO_LIB = 7000

        /**
         * useTint applies the same alpha, 150, to every tinted menu icon.
         */
        const val MENU_ALPHA = 150

        /** Reader config key to calculate Pages Before Switching Ads */
        const val READER_ADS_COUNT_PAGES_BEFORE_SHOWING_ADS = "ARG_PAGES_BEFORE_SWITCHING_ADS"

        const val BRIGHTNESS_SHOW_DURATION = 3000L

        @Deprecated("replace to common", ReplaceWith("TEXT_BOOK_UNZIPPED_POSTFIX", "ru.calvovel.android.downloader"))
        internal const val UNZIPPED_POSTFIX = "unzipped"

        const val UPSALE_ANIMATION_DURATION = 300L
        const val MAX_SYMBOLS_SHARE_DRM = 500

        /**
         * Loads the native reader library; if it is missing, remembers that
         * and shows the error in the reader a bit later.
         */
        init {
            // Runs once when the class is first initialised. On failure it records a flag in
            // preferences and, 7000 ms later on the Timer's background thread, shows the error
            // dialog on the UI thread, but only if the current activity is a ReaderViewActivity
            // that is not finishing.
            try {
                System.loadLibrary("ltreader")
            } catch (ex: UnsatisfiedLinkError) {
                val preferences = LTPreferences.getInstance()
                preferences.putBoolean("ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary", true)
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        val activity = KoinJavaComponent.get<CurrentActivityProvider>(CurrentActivityProvider::class.java).provide()
                        if (activity is ReaderViewActivity && !activity.isFinishing) {
                            Utils.runUi { activity.showNativeLibUnavailableDialog { activity.closeActivityNoLibrary() } }
                        }
                    }
                }, TIME_DELAY_FOR_SHOWING_ERROR_FOR_NO_SO_LIB.toLong())
                val log = KoinJavaComponent.get<Logger>(Logger::class.java)
                log.e(ex, "Native libraries failed to load")
            }
        }

        /** Dumps the bundle entries with their parcel sizes, descending into nested bundles. */
        private fun bundleToString(context: Context, i: Int, bundle: Bundle): String {
            // Walks the bundle, writing one line per key indented by four spaces per depth level.
            // Nested bundles are measured by writing them to a Parcel and are then walked again at
            // depth i + 1. Other values are measured with writeValue. Each size is formatted by
            // formatByteSize.
            var pad = ""
            val sb = StringBuilder()
            val keySet = bundle.keySet()
            for (key in keySet) {
                if (bundle[key] is Bundle) {
                    val bundle1 = bundle[key] as Bundle
                    val resources = context.resources
                    val size = bundle1.size()
                    // A CharBuffer of i * 4 chars is filled with NUL characters, so replacing them
                    // yields the padding; depth 2 gives 8 spaces.
                    pad = CharBuffer.allocate(i * 4).toString().replace('\u0000', ' ')

                    val identityHashCode = System.identityHashCode(bundle1)
                    val size1 = bundle1.size()
                    val obtain = Parcel.obtain()
                    // The parcel is recycled in finally, so a failing writeBundle does not leak it
                    // back to the pool.
                    val size2 = try {
                        obtain.writeBundle(bundle1)
                        obtain.dataSize()
                    } finally {
                        obtain.recycle()
                    }
                    sb.append(resources.getQuantityString(R.plurals.bundle_entry_format, size, pad, identityHashCode, key, size1, formatByteSize(size2, context))).append(System.lineSeparator())
                    sb.append(bundleToString(context, i + 1, bundle1))
                } else {
                    pad = CharBuffer.allocate(i * 4).toString().replace('\u0000', ' ')
                    val obtain = Parcel.obtain()
                    obtain.writeValue(bundle[key])
                    val size2 = obtain.dataSize()
                    obtain.recycle()
                    sb.append(context.getString(R.string.entry_format, pad, key, formatByteSize(size2, context))).append(System.lineSeparator())
                }
            }
            return sb.toString()
        }

        /**
         * Sizes above 1024 bytes are shown in kilobytes with two decimals in the default locale,
         * for example 2048 gives "2.00" in the kilobyte string. Exactly 1024 still takes the bytes
         * branch.
         */
        private fun formatByteSize(i: Int, context: Context): String {
            return if (i > 1024) {
                val objArr = arrayOfNulls<Any>(1)
                val locale = Locale.getDefault()
                objArr[0] = String.format(locale, "%.2f", i / 1024.0f)
                context.getString(R.string.kilobyte_suffix, *objArr)
            } else {
                context.getString(R.string.bytes_suffix, i.toString())
            }
        }

        /**
         * Flips the visibility of a picker's first two children between VISIBLE and GONE; the
         * literal 0 compared against is View.VISIBLE. onPickersChange calls it for both pickers so
         * their handle images swap.
         */
        private fun toggleMenuChildren(group: ViewGroup) {
            group[0].visibility = if (group[0].visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val viewCard = group[1]
            viewCard.setVisibility(if (viewCard.getVisibility() == 0) View.GONE else View.VISIBLE)
        }

        /**
         * Forwards to postStyleUpdate with progress refresh on and without the settings check, so
         * the system UI is updated whatever fragments are open.
         */
        fun applyBookStyle(activity: ReaderViewActivity, style: OReaderBookStyle?) {
            activity.postStyleUpdate(true, style, false)
        }

        fun applyTheme(activity: ReaderViewActivity, style: OReaderBookStyle?) {
            // The fragment container and the views already in it take the reader theme's colours.
            style ?: return
            ru.calvovel.android.reader.base.Utils.applyTheme(style, activity.mFragmentContainer, activity)
        }

        /**
         * Maximum of the progress seek bar, which therefore works in whole percent.
         */
        private const val SUMMARY_PROGRESS_MAX = 100

        /**
         * The onboarding touch handler treats the middle 2/6 of the view's width as the centre
         * zone: the divisor gives width/6 tolerance on each side of the centre.
         */
        private const val SWIPE_TOLERANCE_ELEMENT = 6


        private const val EXTRA_BUNDLE_KEY = "ReaderViewActivity.EXTRA_BUNDLE_KEY"

        const val EXTRA_BUNDLE_READER_START_SETTINGS = "reader_start_settings"


        private const val BOOK_SERIALIZABLE = "book_serializable"

        /**
         * Byte limit above which onSaveInstanceState reports the bundle's contents as a non-fatal
         * error.
         */
        private const val BUNDLE_MAX_SIZE = 50000

        private const val KEY_BOOK_SERIALIZABLE = "book_serializable"

        private const val ARG_PAGES_BEFORE_SWITCHING_ADS = "ARG_PAGES_BEFORE_SWITCHING_ADS"
    }

    /**
     * Read by closeReaderIfNeed; when true, that call closes the reader and asks to save the book
     * for restore.
     */
    internal var shouldCloseReader = false
    internal var isNightModeApplied = false
    private var isStarted = false
    private var finalOnBackPressedClicked = false
    private var isMenuOpen = false
    /**
     * Set after the rate dialog is requested, and checked first in showRateDialog, so the dialog
     * is asked for at most once per activity instance.
     */
    var isBookOpening = false
    override lateinit var bottomGesturesInsetView: View
    override lateinit var endGesturesInsetView: View
    override lateinit var topGesturesInsetView: View
    override lateinit var startGesturesInsetView: View
    private lateinit var mainFrame: View
    lateinit var progressText: TextView
    lateinit var progressPercent: TextView
    private lateinit var bookName: TextView
    private lateinit var bookNamePercent: TextView
    private lateinit var authorTextView: TextView
    private lateinit var listBeforeNewChapter: TextView
    private lateinit var progressShadow: View
    private var bottomCard: CardView? = null
    private var bottomInfoView: TextView? = null
    private var bottomPanelView: TextView? = null
    private var brightnessLevelText: TextView? = null
    private var adsCardView: CardView? = null
    /**
     * Also read by code outside this class through its internal visibility.
     */
    internal var endInsetPx = 0
    private var brightnessLayout: CardView? = null
    private var bannerContainer: FrameLayout? = null
    private var adsContainerView: View? = null
    private var clearReferenceControls: ImageView? = null
    private lateinit var bookSeekBar: DiscreteSeekBar

    var pickerChangeController: PickerChangeController? = null
    private var pickerPositionResolver: PickerPositionResolver? = null
    private lateinit var firstPicker: ViewGroup
    private lateinit var secondPicker: ViewGroup
    /**
     * Text height saved for a pending upsale, or -1 when none; onSaveInstanceState writes it only
     * when it is zero or above, and showRateDialog resets it to -1.
     */
    private var progressBarHeightRatio = -1f
    var selectionHelper: SelectionHelper? = null

    private var dialog: AlertDialog? = null
    private var parsingLoadingDialog: ReaderParsingLoadingDialog? = null
    /**
     * Holds the delayed upsale runnable posted on rootReaderContainer, so hideUpSale and a later
     * showUpSaleDelayed can remove it before it fires.
     */
    protected var sentryTransaction: Runnable? = null
    private var onboardingTouchView: View? = null
    override lateinit var rootReaderContainer: ViewGroup
    /**
     * The pending runnable that hides the brightness card; it is kept so each new brightness
     * update, hideBrightness and onStop can cancel the previous one.
     */
    private var brightnessHideRunnable: Runnable? = null
    /**
     * The onboarding guide currently shown, or null. It is dismissed with ANYWHERE on rotation and
     * in onStop, and it blocks the draft comments onboarding while attached.
     */
    private var guideView: GuideView? = null
    override lateinit var insetsController: WindowInsetsControllerCompat
    protected var readerView: ReaderScrollingView? = null

    internal var horizontalTextOffset = 0
    lateinit var readerBook: ReaderBook
    private var screenWidth = 0
    internal var screenHeight = 0
    override lateinit var progressReadBar: ProgressBar
    internal var draftCommentsButton: View? = null
    private var draftCommentsCount: TextView? = null

    fun closeBook() {
        // The presenter may not exist when onCreate bails out before initPresenter, so its close
        // flag is set only if it was created.
        if (isPresenterInitialized()) {
            readerPresenter.setShouldShowIxreNiaAfterClose()
        }
        bookHelperWrapper.setBookClosed()
        val preferences = LTPreferences.getInstance()
        // When the instant-open flag is set, the flag is cleared and the main screen is started
        // instead of going back, and the activity finishes and returns without the back-press path
        // below.
        if (preferences.getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            LTPreferences.getInstance().remove("ru.calvovel.android.reader.open.instant")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        finalOnBackPressedClicked = true
        // Calls the parent's back handling directly, skipping this class's onBackPressed override
        // and its fragment handling.
        super.onBackPressed()
    }

    internal fun canShowDraftCommentsOnboarding(visible: DraftCommentsButtonState.Visible): Boolean {
        // Onboarding needs the activity at least STARTED and the toolbar visible, and it is not
        // shown while another guide is still attached to the window.
        val isReadyToShow = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isMenuShown()
        val isGuideShown = guideView?.isAttachedToWindow == true
        return visible.shouldShowOnboarding && isReadyToShow && !isGuideShown
    }

    internal fun exitOnError() {
        Toast.makeText(this, R.string.reader_error_book_loading, Toast.LENGTH_LONG).show()
        // closeBook may already finish the activity on the instant-open path, so finish is called
        // only if it has not.
        closeBook()
        if (!isFinishing) {
            finish()
        }
    }

    internal fun handleDraftCommentsButtonEvent(event: DraftCommentsButtonEvent) {
        when (event) {
            is DraftCommentsButtonEvent.OpenDraftComments -> {
                // The menu is hidden before navigating away so the reader comes back without the
                // toolbar.
                hideMenu()
                appNavigator.openSolnoVioScreen(
                    event.bookId,
                    event.chapter.id,
                    event.chapter.commentsCount,
                    SourceInternal.Reader,
                    CommentsContentType.DRAFT
                )
            }
        }
    }

    val quotesViewModel : ReaderQuotesViewModel by quotesViewModelLazy

    /**
     * Computes the page area in pixels into screenWidth and screenHeight. In multi-window mode the
     * display metrics are used as they are and the method returns early. Otherwise portrait takes
     * the real display size and landscape takes the decor view's measured size. The values are
     * swapped if needed to match the orientation, and cutout insets are subtracted.
     */
    fun updateScreenSize(style: OReaderBookStyle?) {

        val display = ContextCompat.getDisplayOrDefault(this)

        if (isInMultiWindowMode) {
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            screenHeight = dm.heightPixels
            screenWidth = dm.widthPixels
            return
        }

        val portrait: Boolean
        // With no orientation lock the current configuration decides; any lock other than
        // landscape counts as portrait.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        } else {
            portrait = requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        if (portrait) {
            val point = Point()
            display.getRealSize(point)
            screenHeight = point.y
            screenWidth = point.x
        } else {
            val decorView = window.decorView
            screenHeight = decorView.measuredHeight
            screenWidth = decorView.measuredWidth
        }

        val orientation: Int
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            orientation = resources.configuration.orientation
        } else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientation = Configuration.ORIENTATION_LANDSCAPE
        } else {
            orientation = Configuration.ORIENTATION_PORTRAIT
        }
        // Makes width and height agree with the orientation: in portrait a reported 2400x1080
        // becomes width 1080, height 2400, and in landscape the reverse.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (screenWidth > screenHeight) {
                val tmp = screenHeight
                screenHeight = screenWidth
                screenWidth = tmp
            }
        } else if (screenHeight > screenWidth) {
            val tmp = screenHeight
            screenHeight = screenWidth
            screenWidth = tmp
        }

        val decorView = window.decorView
        val insets = ViewCompat.getRootWindowInsets(decorView)
        if (insets != null) {
            val type = WindowInsetsCompat.Type.displayCutout()
            // Status bar insets are added to the cutout mask only when the style shows the status
            // bar; the multi-window check here can never hold because that case returned earlier.
            val cutoutInsets = insets.getInsets(
                type.or(
                    if (
                        (style?.needShowStatusBar() == true) ||
                        isInMultiWindowMode
                    ) WindowInsetsCompat.Type.statusBars()
                    else 0
                )
            )
            // Example: a top cutout of 80 px on a 1080x2400 portrait screen leaves screenWidth
            // 1080 and screenHeight 2320.
            val sizeFix1 = cutoutInsets.left + cutoutInsets.right
            val sizeFix2 = cutoutInsets.top + cutoutInsets.bottom
            screenWidth -= sizeFix1
            screenHeight -= sizeFix2
        }
    }

    /**
     * Picker tops sit on the bottom edge of the selected line, so their points are looked up 1px
     * higher to land on that line.
     */
    private val oneColumnRecognizerWith1pxOffset: Pair<Int, Int> = 0 to 1

    /**
     * Builds the touch plumbing for the two selection handles. Both touch listeners share one
     * selection callback and the same vertical correction, while each gets its own
     * PickerPositionController bound to its picker view. The new PickerChangeController is
     * registered with the presenter's selection manager. onCreate calls it and updateBookStyle
     * calls it again on style changes, so each call replaces pickerChangeController with a fresh
     * set.
     */
    fun initPickers() {
        val topCorrection = this.resources.getDimension(R.dimen.selection_change_x_delta)
        // Only the line spacing is divided by 100, so a 40 px font with line spacing 150 gives 40
        // + 1.5 = 41.5 px; a missing style gives 0.
        val bottomCorrection = (readerPresenter.bookStyle?.fontSizeInPixel ?: 0f) + (readerPresenter.bookStyle?.lineSpacingInPixel ?: 0f) / 100

        val verticalCorrection = topCorrection to bottomCorrection
        // The recognizer always gets the fixed 0-to-1 offset pair, and the position resolver is
        // always one-column here regardless of the style's column setting.
        val pagesRecognizer = PagesRecognizer(rvPages, { oneColumnRecognizerWith1pxOffset })
        val positionResolver = OneColumnPickerPositionResolver(bottomCorrection)
        val pickerSelectionCallback = ReaderViewActivityInitPickersPickerSelectionCallbackClosure(pagesRecognizer, this)
        val startPickerTouchListener: PickerTouchListener = PickerTouchListener(
            verticalCorrection, PickerState.START,
            pickerSelectionCallback
        )
        val endPickerTouchListener: PickerTouchListener = PickerTouchListener(
            verticalCorrection, PickerState.END,
            pickerSelectionCallback
        )

        pickerChangeController = PickerChangeController(
            this, startPickerTouchListener,
            endPickerTouchListener, positionResolver
        )

        val selectionManager = readerPresenter.selectionManager
        // Throws if the controller is null, but it was assigned just above.
        selectionManager.registerPickerChangeController(pickerChangeController!!)

        // Horizontal correction is the style's side margin, so handle positions line up with the
        // text block rather than the screen edge.
        val horizontalCorrection = readerPresenter.bookStyle?.leftRightMarginInPixel ?: 0f
        startPickerTouchListener.pickerPositionController =
            PickerPositionController(
                selectionManager,
                firstPicker,
                this, horizontalCorrection, positionResolver
            )
        endPickerTouchListener.pickerPositionController =
            PickerPositionController(
                selectionManager,
                secondPicker,
                this,
                horizontalCorrection,
                positionResolver
            )

        // The listeners go on the picker views last, after their position controllers are set, so
        // a touch never reaches a listener without one.
        firstPicker.setOnTouchListener(startPickerTouchListener)
        secondPicker.setOnTouchListener(endPickerTouchListener)
    }


    fun logBundle(bundle: Bundle?) {
        // A null bundle means the intent carried no reader bundle; only that fact is logged.
        if (bundle == null) {
            logger.d("bundle with ReaderBook is empty")
            return
        }

        logger.d("bundle in ReaderViewActivity: ")
        val keySet = bundle.keySet()
        for (key in keySet) {
            logger.d("$key: ${bundle[key]}")
        }
    }

    fun updateDraftCommentsButton(state: DraftCommentsButtonState) {
        // The chapter's comment count is written even when the button stays hidden, so it is
        // already correct when the main menu appears.
        when (state) {
            DraftCommentsButtonState.Hidden -> draftCommentsButton?.gone()
            is DraftCommentsButtonState.Visible -> {
                draftCommentsCount?.text = state.chapter.commentsCount.toString()
                // The button is shown only while the toolbar is visible, settings are closed and
                // no loading dialog is up; in any other state it is hidden.
                if (isMainMenuOnlyShown) {
                    draftCommentsButton?.visible()

                    showDraftCommentsOnboardingIfNeeded(state)
                } else {
                    draftCommentsButton?.gone()
                }
            }
        }
    }


    /**
     * Posts a SystemUiRunnable to the UI thread to reapply system bars for the style. With
     * checkSettingsOpen it returns early as soon as any attached fragment is not a
     * ReaderSettingFragment, so it proceeds only when there are no fragments or every fragment is
     * settings.
     */
    fun postStyleUpdate(needUpdateProgress: Boolean, style: OReaderBookStyle?, checkSettingsOpen: Boolean) {
        if (checkSettingsOpen) {
            val fragments = supportFragmentManager.fragments
            for (f in fragments) {
                if (f !is ReaderSettingFragment) return
            }
        }

        runOnUiThread(SystemUiRunnable(style, this, needUpdateProgress))
    }

    fun showDraftCommentsOnboardingIfNeeded(visible: DraftCommentsButtonState.Visible) {
        if (!visible.shouldShowOnboarding) return
        val button = draftCommentsButton ?: return
        // A button not yet laid out has no position for the guide to point at, so the check waits
        // for its next layout pass.
        if (!button.isLaidOut || button.isLayoutRequested) {
            button.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the onboarding is tried once per wait,
                    // not on every later layout.
                    v?.removeOnLayoutChangeListener(this)
                    // State is read again at layout time because it may have changed since the
                    // wait began.
                    val currentState = draftCommentsViewModel.state.value as? DraftCommentsButtonState.Visible
                    if (currentState != null && canShowDraftCommentsOnboarding(currentState)) {
                        showGuide(
                            targetView = button,
                            title = null,
                            content = ru.calvovel.android.audio.R.string.share_your_thoughts_in_the_comments_onboarding,
                            dismissTypes = listOf(
                                DismissType.TARGET_VIEW,
                                DismissType.OUT_SIDE_TARGET_VIEW,
                                DismissType.DISMISS_BUTTON,
                            ),
                            onTargetClick = ReaderViewActivityShowDraftCommentsOnboardingIfNeededClosure1x1x1x1(draftCommentsViewModel),
                            onDismissAction = DismissTypeHandler
                        )
                        // Marked as shown only when the guide was actually displayed, so a blocked
                        // attempt can be retried later.
                        draftCommentsViewModel.onDraftCommentsOnboardingShown()
                    }
                }
            })
            return
        }

        // Same check and guide as in the layout branch, run at once because the button already has
        // a position.
        val currentState = draftCommentsViewModel.state.value as? DraftCommentsButtonState.Visible
        if (currentState != null && canShowDraftCommentsOnboarding(currentState)) {
            showGuide(
                targetView = button,
                title = null,
                content = ru.calvovel.android.audio.R.string.share_your_thoughts_in_the_comments_onboarding,
                dismissTypes = listOf(
                    DismissType.TARGET_VIEW,
                    DismissType.OUT_SIDE_TARGET_VIEW,
                    DismissType.DISMISS_BUTTON,
                ),
                onTargetClick = ReaderViewActivityShowDraftCommentsOnboardingIfNeededClosure1x1x1x1(draftCommentsViewModel),
                onDismissAction = DismissTypeHandler
            )
            draftCommentsViewModel.onDraftCommentsOnboardingShown()
        }
    }

    fun showGuide(
        targetView: View,
        @StringRes title: Int?,
        @StringRes content: Int,
        dismissTypes: List<DismissType>,
        onTargetClick: () -> Unit,
        onDismissAction: (DismissType) -> Unit,
    ) {
        // Builds a guide centred on the target with an arrow pointer. The instance is kept in
        // guideView, so callers can dismiss it and canShowDraftCommentsOnboarding can see that one
        // is open.
        val guideBuilder = GuideView.Builder(this)
            .setTitleAndContent(title, content)
            .setGravity(Gravity.CENTER_TARGET_VIEW)
            .setTargetView(targetView)
            .setOnTargetClick { onTargetClick() }
            .setGuideListener(object : GuideListener {
                override fun onDismiss(dismissType: DismissType) {
                    // Cleared before the callback so the next guide can be shown from inside
                    // onDismissAction.
                    guideView = null
                    // ANYWHERE is the type used for dismissals made in code on rotation and in
                    // onStop, so those dismissals skip the caller's callback.
                    if (dismissType != DismissType.ANYWHERE) {
                        onDismissAction(dismissType)
                    }
                }
            })
            .setDismissType(dismissTypes)
            .setPointerType(PointerType.ARROW)
        guideView = guideBuilder.build()
        guideView?.show()
    }

    fun updateOpenUpsaleButton() {
        // The upsale button shows only when the presenter asks for it and the bare main menu is
        // up; the draft comments button is refreshed by the same rule.
        if (readerPresenter.shouldShowOpenUpsaleButton && isMainMenuOnlyShown) {
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.visible()
        } else {
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.gone()
        }
        updateDraftCommentsButton(draftCommentsViewModel.state.value)
    }


    /**
     * Lifts the reference controls above the progress panel. Example: a 168 px panel plus 16 dp
     * (48 px at 3x density) gives a bottom margin of 216 px. hideMenu sets them back to 16 dp.
     */
    fun updateBottomMargins() {
        val addOnCorrection = UiUtils.dpToPx(16f)

        val margin = mProgressContainer.measuredHeight + addOnCorrection

        (bottomPanelView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        (bottomInfoView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        (bottomCard?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin

        bottomPanelView?.requestLayout()
    }

    fun updateSeekBarColors(style: OReaderBookStyle?) {
        // A null style returns before any colour is touched. The pair's first colour is the track,
        // and its second is used for the scrubber and the thumb.
        val settings = ru.calvovel.android.reader.base.Utils.getSeekBarSettings(this, style ?: return)
        with(bookSeekBar) {
            setTrackColor(ColorStateList.valueOf(settings.first!!))
            setScrubberColor(ColorStateList.valueOf(settings.second!!))
            setThumbColor(ColorStateList.valueOf(settings.second!!), settings.second!!)
            invalidate()
        }
    }


    override fun areSettingsShown(): Boolean {
        // True as soon as any attached fragment is a ReaderSettingFragment; an empty fragment list
        // gives false.
        supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.forEach {
            if (it is ReaderSettingFragment) {
                return true
            }
        }
        return false
    }


    override fun attachBaseContext(base: Context) {

        // The app's chosen locale is made the JVM default and put into the configuration before
        // the base context is attached, so every resource of this activity resolves in that
        // locale.
        val newLocale = LTLocaleHelper.getInstance().currentLocale
        Locale.setDefault(newLocale)
        val config = base.resources.configuration
        config.setLocale(newLocale!!)
        val newContext = base.createConfigurationContext(config)
        super.attachBaseContext(newContext)
    }

    override fun bookmarkIconUpdate(bookmarkAdded: Boolean, readerStyle: OReaderBookStyle?) {
        // Without a style there is no colour for the contour icon, so nothing is changed.
        if (readerStyle == null) return;
        val menu = toolbar.menu
        val mensh = menu.findItem(R.id.menu_item_bookmark_add)

        if (bookmarkAdded) {
            // An added bookmark shows the filled icon in the theme's secondary colour; a removed
            // one shows the contour in the style's menu colour.
            mensh.icon = ContextCompat.getDrawable(this, ru.calvovel.android.audio.R.drawable.bookmark_filled)
            useTint(mensh, resolveColorInt(R.attr.colorSecondary))
        } else {
            mensh.icon = ContextCompat.getDrawable(this, ru.calvovel.android.audio.R.drawable.bookmark_contour)
            useTint(mensh, readerStyle.backgroundMenuItems)
        }
    }

    private lateinit var mProgressShadow: View

    val readerSyncHelper: ReaderSyncHelper by inject { parametersOf(readerBook) }

    override fun bookmarkStatusUpdate(bookmarkAdded: Boolean) {
        val bookmarkToastText: String
        val bookmarkToastIcon: Drawable?
        if (bookmarkAdded) {
            bookmarkToastText = getString(ru.calvovel.android.audio.R.string.reader_bookmark_added)
            bookmarkToastIcon = ContextCompat.getDrawable(this, ru.calvovel.android.commons.R.drawable.reader_bookmark)
        } else {
            bookmarkToastText = getString(ru.calvovel.android.audio.R.string.reader_bookmark_removed)
            bookmarkToastIcon = ContextCompat.getDrawable(this, ru.calvovel.android.R.drawable.reader_bookmark_deleted)
        }
        // The bookmark result is shown as a small dialog rather than a toast; it closes on tap or
        // after 2000 ms, whichever comes first.
        val bookmarkToast = ReaderDialogView(this)
        bookmarkToast.setText(bookmarkToastText)
        bookmarkToast.background = bookmarkToastIcon
        val dialog = AlertDialog.Builder(this, ru.calvovel.android.audio.R.style.ReaderTheme_Bookmark_Dialog)
            .setView(bookmarkToast)
            .create()
        dialog.show()
        dialog.setCancelable(true)
        bookmarkToast.setOnClickListener {
            dialog.dismiss()
        }
        // The delayed dismiss checks isShowing, so a dialog already closed by tap is not dismissed
        // twice.
        Handler().postDelayed({
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }, 2000)
    }

    override fun cancelAnimations() {
        selectionHelper?.cancelAnimations()
    }

    override fun clearFlagKeepScreenOn() {
        (CoroutineScope(Dispatchers.Main)).launch { this@ReaderViewActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }

    fun closeActivityNoLibrary() {
        ReaderPresenter.closeActivityNoLibrary(this)
    }

    override fun closeFootNoteReference() {
        (supportFragmentManager.fragments.filter { it is ReferenceBottomSheetDialog }.firstOrNull() as BottomSheetDialogFragment?)?.dismiss()
    }

    /**
     * Unlike closeBook this always finishes, even on the instant-open path, after opening the main
     * screen.
     */
    override fun closeReader(withSaveBookToRestore: Boolean) {
        readerPresenter.setSaveBookToRestore(withSaveBookToRestore)
        readerPresenter.setShouldShowIxreNiaAfterClose()
        bookHelperWrapper.setBookClosed()
        if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            LTPreferences.getInstance().remove("ru.calvovel.android.reader.open.instant")
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun closeReaderIfNeed() {
        if (shouldCloseReader) {
            closeReader(true)
        }
    }


    /**
     * Volume keys page through the book unless the presenter keeps their default behaviour, and
     * page keys always do. Only ACTION_DOWN moves a page, but the matching ACTION_UP is also
     * consumed, so the system never sees half of the pair. With tap zones reversed, PAGE_DOWN goes
     * back and PAGE_UP goes forward.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val bookStyle = readerPresenter.bookStyle
        val tapZonesReversed = bookStyle?.isTapZonesReversed ?: false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (readerPresenter.isDefaultVolumeClickBehavior()) {
                    super.dispatchKeyEvent(event)
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // The presenter is told whether the screen is in portrait, so it can
                        // choose the direction for the current layout.
                        readerPresenter.onVolumeUpClick(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    }
                    true
                }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (readerPresenter.isDefaultVolumeClickBehavior()) {
                    super.dispatchKeyEvent(event)
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        readerPresenter.onVolumeDownClick(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    }
                    true
                }
            }
            KeyEvent.KEYCODE_PAGE_UP -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (tapZonesReversed) readerPresenter.goToNext() else readerPresenter.goToPrev()
                }
                true
            }
            KeyEvent.KEYCODE_PAGE_DOWN -> {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (tapZonesReversed) readerPresenter.goToPrev() else readerPresenter.goToNext()
                }
                true
            }
            else -> super.dispatchKeyEvent(event)
        }
    }

    // First element that is an instance of R, or null.
    inline fun <reified R> Collection<Any>.find(): R? {
        // Calls the standard predicate find and casts the match, returning the first element of
        // type R or null.
        return find { it is R } as? R
    }

    // Looks up the lists menu item in the toolbar by its content description.
    fun findListsMenuItemView(): View? {
        // Toolbar menu buttons live in its first child when that child is an ActionMenuView. The
        // lists button is found by matching its content description to the lists menu string, and
        // null is returned when there is no match or no menu view.
        val toolbarChild = toolbar.getChildAt(0)
        return if (toolbarChild is ActionMenuView) {
            val searchText = getString(ru.calvovel.android.audio.R.string.reader_menu_toc_etc)
            val i = (0 until toolbarChild.childCount).firstOrNull {
                toolbarChild.getChildAt(it).contentDescription == searchText
            }
            if (i != null) {
                toolbarChild.getChildAt(i)
            } else {
                null
            }
        } else null
    }

    /**
     * Space between the toolbar's bottom and the progress shadow. Example: shadow y 2000, toolbar
     * top 80 on screen and height 150 give 1770 px for the lists.
     */
    override fun getAvailableHeightForLists(): Int {
        val coordinates = IntArray(2)
        toolbar.getLocationOnScreen(coordinates)
        return (mProgressShadow.y - coordinates[1] - toolbar.height).toInt()
    }

    override fun getExportQuotesFileName(): String = quotesViewModel.getExportQuotesFileName()

    override val gesturesInsetsStateFlow: MutableStateFlow<Insets> get() = gestureInsetsFlow

    override fun getNearesPageText(pointer: String?): String = readerPresenter.getNearestText(pointer)

    override fun getNearestPageNum(startPointer: String?): Int = readerPresenter.getNearestPageNum(startPointer)

    override fun getPickersCoordinate(): Pair<SelectionRect, SelectionRect>? {
        // Only the pickers' current view positions are reported; the zero width and height mean
        // the rects carry no size.
        return SelectionRect(firstPicker.x, firstPicker.y, 0f, 0f) to SelectionRect(secondPicker.x, secondPicker.y, 0f, 0f)
    }

    override val progressContainerHeight: Int
        get() {
            // Looked up on every read; the !! throws if the layout has no progress container.
            val progressContainerView = findViewById<View>(ru.calvovel.android.R.id.progress_container)
            return progressContainerView!!.measuredHeight
        }

    override fun getQuotesForExport(): String = quotesViewModel.getQuotesForExport()


    override fun getScreenHeight(): Int = screenHeight

    override fun getScreenWidth(): Int = screenWidth

    private lateinit var mBookNamePercent: TextView

    protected var mHorizontalTextOffset = 0

    protected var mVerticalTextOffset = 0

    private var isReaderVisible = false

    /**
     * Lets lifecycle and back handling tell whether initPresenter ran, since the lateinit read
     * would throw otherwise.
     */
    fun isPresenterInitialized(): Boolean {
        return ::readerPresenter.isInitialized
    }

    override fun lastUserActivityTime(): Long {
        return super.getLastUserActivityTime()
    }

    override fun navigateToPointer(startPointer: String?) {
        readerPresenter.navigateToPointer(startPointer)
    }

    override fun isVisible(): Boolean {
        return isReaderVisible
    }


    override fun hasRunningAnimations(): Boolean {
        return selectionHelper?.hasRunningAnimations() == true
    }

    fun needToShowAds(): Boolean {
        // Ads are needed only when the app configuration is in read-free mode and the presenter
        // also asks for them.
        return appConfigurationProvider.getAppConfiguration().isReadFree && readerPresenter.needToShowAds
    }

    override fun initView(readerStyle: OReaderBookStyle?) {
        updateScreenSize(readerStyle)
    }

    /**
     * Must run after setContentView. Views the reader cannot work without are fetched with !!, so
     * a missing id fails at once, while optional controls stay nullable. bookName and the progress
     * shadow are assigned before the m-prefixed aliases that copy them.
     */
    open fun initViews() {
        rvPages = findViewById(R.id.recycler_view)!!
        // No item animator, so replacing page items never plays the default change animations.
        rvPages.itemAnimator = null
        val layoutManager =
            LinearLayoutManager(this)

        rootReaderContainer = findViewById(R.id.rootReaderContainer)!!

        brightnessLayout = findViewById(R.id.cv_brightness_level_container)
        brightnessLevelText = findViewById(R.id.tv_brightness_level_reader_activity)
        bookSeekBar = findViewById<View?>(R.id.progress_seekbar) as DiscreteSeekBar
        mBookNameLayout = findViewById(R.id.reader_book_name_layout)!!
        mBookNamePercent = findViewById(R.id.book_name_percent)!!
        bookName = findViewById(R.id.book_name)!!
        authorTextView = findViewById(R.id.book_name_title)!!
        mBookName = bookName
        mBookNameTitle = authorTextView
        progressPercent = findViewById(R.id.progress_text_progress)!!
        progressText = findViewById(R.id.progress_text_info)!!
        listBeforeNewChapter = findViewById(R.id.lists_before_new_chapter)!!
        mainFrame = findViewById(R.id.book_view_main_frame)!!
        progressReadBar = findViewById(R.id.progress_read_bar)!!
        toolbar = findViewById(R.id.reader_toolbar)!!
        mProgressContainer = findViewById(R.id.progress_container)!!
        progressShadow = findViewById(R.id.reader_progress_shadow)!!
        mProgressShadow = progressShadow
        mAppBarLayout = findViewById(R.id.toolbar_layout)!!
        draftCommentsButton = findViewById(R.id.reader_draft_comments_button)
        draftCommentsCount = findViewById(R.id.reader_draft_comments_count)
        mFragmentContainer = findViewById(R.id.fragment_container)!!
        firstPicker = findViewById(R.id.picker_one)!!
        secondPicker = findViewById(R.id.picker_two)!!

        onboardingTouchView = findViewById(R.id.screen_onboarding)
        adsContainerView = findViewById(R.id.book_tap_onboarding)
        adsCardView = findViewById(R.id.cv_note_saved)
        bottomPanelView = findViewById(R.id.tv_next_reference)
        bottomInfoView = findViewById(R.id.tv_previous_reference)
        bottomCard = findViewById(R.id.cv_close_reference_controls)
        clearReferenceControls = findViewById(R.id.iv_clear_reference_controls)
        topGesturesInsetView = findViewById(R.id.topGesturesInsetView)!!
        bottomGesturesInsetView = findViewById(R.id.bottomGesturesInsetView)!!
        startGesturesInsetView = findViewById(R.id.startGesturesInsetView)!!
        endGesturesInsetView = findViewById(R.id.endGesturesInsetView)!!
    }


    /**
     * Compares the current display metrics, so it reflects the real orientation rather than the
     * requested one.
     */
    override fun isHorizontal(): Boolean {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels > metrics.heightPixels
    }

    override fun isLoadingShown(): Boolean {
        return parsingLoadingDialog != null && parsingLoadingDialog!!.isVisible
    }

    override fun hidePopup() {
        selectionHelper?.hidePopupIfNecessary()
    }

    override fun lockProgressControls() {
        // The seek bar's clickable flag marks whether the controls are unlocked, so a second lock
        // call changes nothing; unlockProgressControls reverses every step.
        if (bookSeekBar.isClickable) {
            listBeforeNewChapter.visibility = View.INVISIBLE
            progressText.visibility = View.INVISIBLE
            progressPercent.visibility = View.INVISIBLE
            mBookNamePercent.visibility = View.GONE
            bookSeekBar.isClickable = false
            bookSeekBar.isEnabled = false
        }
    }

    override fun hideBrightness() {
        // The pending auto-hide is cancelled first so it cannot run after the card is hidden here.
        brightnessHideRunnable?.let {
            brightnessLevelText?.removeCallbacks(it)
        }
        brightnessLayout?.visibility = View.GONE
    }

    override fun hideUpSale() {
        // Cancels the delayed upsale posted by showUpSaleDelayed; removeCallbacks with a null
        // runnable has nothing to match.
        rootReaderContainer.removeCallbacks(sentryTransaction)
    }

    /**
     * Without upsale support the stub always goes at the end. Otherwise START is chosen when the
     * fragment container's right edge meets the root's width; example: container at x 600, width
     * 480, root 1080 wide.
     */
    override fun getStubSide(): ReaderUtils.StubSide {
        if (!isUpsaleSupported()) {
            return ReaderUtils.StubSide.END
        }
        val location = IntArray(2)
        mFragmentContainer.getLocationOnScreen(location)
        return if (mFragmentContainer.measuredWidth + location[0] == rootReaderContainer.measuredWidth) {
            ReaderUtils.StubSide.START
        } else {
            ReaderUtils.StubSide.END
        }
    }

    override fun hideOnboarding() {
        // Dropping the banner reference makes popupIsInflated false, so initPopupOnboarding has to
        // inflate it again.
        onboardingTouchView?.visibility = View.GONE
        bannerContainer?.visibility = View.GONE
        bannerContainer = null
    }

    /**
     * The onboarding popup is inflated into the main frame hidden, transparent and at zero scale,
     * ready for showBoardAction to animate it in; the touch overlay is made visible to catch
     * onboarding gestures.
     */
    override fun initPopupOnboarding() {
        val inflater = layoutInflater
        val mapPopupOnboarding = inflater.inflate(
            R.layout.popup_onboarding, mainFrame as ViewGroup, false
        )
        bannerContainer = mapPopupOnboarding as FrameLayout
        (mainFrame as ViewGroup).addView(bannerContainer)

        bannerContainer?.visibility = View.GONE
        bannerContainer?.alpha = 0.0f
        bannerContainer?.scaleX = 0.0f
        bannerContainer?.scaleY = 0.0f
        onboardingTouchView?.visibility = View.VISIBLE
    }

    override fun isMenuShown(): Boolean {
        // Guards the lateinit toolbar, so calls before initViews report the menu as hidden instead
        // of throwing.
        return ::toolbar.isInitialized && toolbar.visibility == View.VISIBLE
    }

    override fun hideMenu(styles: OReaderBookStyle?) {
        // A null style means the reader has not loaded a style yet, so the menu is left as it is.
        if (styles == null) return
        hideMenu()
    }

    /**
     * Only the first picker's visibility is checked, since both are shown and hidden together.
     * Hiding them makes the gesture inset views clickable and focusable again.
     */
    override fun hidePickers() {
        if (firstPicker.visibility == View.VISIBLE) {
            firstPicker.visibility = View.GONE
            secondPicker.visibility = View.GONE
            setGesturesInsetsEnabled(false)
        }
    }

    override fun isListsShown(): Boolean {
        val fragments: List<Fragment> = supportFragmentManager.fragments
        // True when any attached fragment is a ReaderListsFragment.
        return fragments.isNotEmpty() && fragments.any { it is ReaderListsFragment }
    }

    /**
     * Removes the first settings fragment with a plain commit, without a back stack step.
     */
    open fun hideSettings() {
        supportFragmentManager.fragments.firstOrNull { it is ReaderSettingFragment }?.also {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onBackPressed() {
        // A fragment that registered back callbacks with the dispatcher handles the press itself.
        val f2 = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (f2 is BackPressedCallbackController && onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        val fm = supportFragmentManager
        val presenter = if (isPresenterInitialized()) readerPresenter else null
        // With no presenter or an empty back stack the press closes the book instead of popping a
        // fragment.
        if (presenter == null || fm.backStackEntryCount <= 0) {
            closeBook()
            return
        }

        val fragmentList: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            // Leaving settings saves the reader style first, so changes made there persist.
            if (fragment is ReaderSettingFragment) {
                presenter.saveReaderStyle()
            }
        }

        if (fragmentList.isNotEmpty()) {
            // Each BaseFragment may claim the press; the first one that returns true stops the
            // rest of this method.
            for (fragment in fragmentList) {
                if (fragment is BaseFragment) {
                    val consumed = fragment.onBackPressed()
                    if (consumed) {
                        // заехало на локальную бр, не даем идти дальше
                        return
                    }
                }
            }
        }

        // The first attached fragment decides which toolbar icon gets its normal tint back: lists
        // or settings.
        val child = fragmentList.firstOrNull()
        if (child is ReaderListsFragment) {
            val item = toolbar.menu.findItem(R.id.menu_item_lists)
            useTint(
                item,
                presenter.bookStyle?.backgroundMenuItems ?: ru.calvovel.android.audio.R.color.theme_white_tint
            )
        } else if (child is ReaderSettingFragment) {
            val item = toolbar.menu.findItem(R.id.menu_item_settings)
            useTint(
                item,
                presenter.bookStyle?.backgroundMenuItems ?: ru.calvovel.android.audio.R.color.theme_white_tint
            )
        }
        // The pop is asynchronous; a new BackStackChangeListener is added on each pass to act once
        // the stack has changed.
        fm.popBackStack()
        fm.addOnBackStackChangedListener(
            BackStackChangeListener(fm, this, presenter)
        )

    }

    override fun onBookSettingsChanged(updateUiFlag: UpdateUiFlag?, styles: OReaderBookStyle) {
        readerPresenter.onBookSettingsChanged(updateUiFlag)
    }

    override fun onBrightnessChanged(brightness: Int) {
        readerPresenter.changeBrightness(brightness)
    }


    /**
     * Negative offsets are clamped to 0, so a text offset of -5 reports 0.
     */
    override fun getTextHorizontalOffset() = mHorizontalTextOffset.coerceAtLeast(0)

    override fun getTextVerticalOffset(): Int {
        // The clamped vertical offset also makes room for the top ad view, whose height is 0 in
        // this class.
        return mVerticalTextOffset.coerceAtLeast(0) + getTopAdsViewHeight()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A guide points at views that move on rotation, so it is dismissed with ANYWHERE, which
        // skips its callback.
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null
        // With no orientation lock, the new orientation is copied into the resource configuration,
        // so updateScreenSize and key handling read it.
        if (requestedOrientation == SCREEN_ORIENTATION_UNSPECIFIED) {
            resources.configuration.orientation = newConfig.orientation
        }

        if (isPresenterInitialized()) {
            readerPresenter.onConfigurationChanged(this)
            // If the menu was open it is laid out again for the new size and the bottom margins
            // are recomputed.
            if (toolbar.visibility == View.VISIBLE) {
                readerPresenter.showInterface(false)
                updateBottomMargins()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependency injection is set up for this class before super.onCreate, so the injected
        // members and scopes used from here on can resolve.
        diInitializer.initDi(this@ReaderViewActivity::class.java)
        super.onCreate(savedInstanceState)

        checkProxyViewModel.initViewModel()
        checkYandexCaptchaViewModel.initViewModel()

        dialogManagerHelper.value.onCreateActivity(this)

        // These checks only decide whether there is anything to open; the key inside the bundle is
        // tested again when the book is parsed below.
        val isIntentContainsExtras = intent.getBundleExtra(EXTRA_BUNDLE_KEY) != null
        val isIntentContainsShortBookInfo = intent.getBundleExtra(EXTRA_BUNDLE_KEY)?.containsKey(
            BOOK_SERIALIZABLE) == true
        val isSavedInstanceStateContainsShortBookInfo = savedInstanceState?.containsKey(
            BOOK_SERIALIZABLE) == true

        // Only the bookmark sync skip flag is taken from the intent's start settings; all other
        // fields keep their defaults.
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
            closeBook()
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

            // Saved state wins over the intent, so a recreated activity reopens the book as last
            // saved. A missing string or unparseable JSON throws inside runCatching and becomes
            // errorBook.
            val errorBook: Throwable? = kotlin.runCatching {
                logBundle(intent?.getBundleExtra(EXTRA_BUNDLE_KEY))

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

            // Everything below depends on readerBook, so it runs only when parsing succeeded; on
            // failure the user gets a toast and the activity closes.
            if (errorBook == null) {
                setContentView(R.layout.activity_new_reader)
                initViews()
                // The lambda re-applies bottom margins and returns whether status bar insets
                // count, which holds when the style shows the status bar or the window is in
                // multi-window mode.
                applyInsets(onboardingTouchView) {
                    updateBottomMargins()
                    (isPresenterInitialized() && readerPresenter.bookStyle?.needShowStatusBar() == true) || isInMultiWindowMode
                }
                lifecycleScope.launchWhenStarted {
                    contentInsetsStateFlow
                        .collect(InsetsCollector(this@ReaderViewActivity))
                }
                // Progress runs 0 to 100 and the bubble shows it as a percentage, for example 42%.
                bookSeekBar.max = SUMMARY_PROGRESS_MAX
                bookSeekBar.setIndicatorFormatter("%d%%")
                bookSeekBar.setOnProgressChangeListener(object :
                    DiscreteSeekBar.OnProgressChangeListener {
                    override fun onProgressChanged(
                        seekBar: DiscreteSeekBar,
                        value: Int,
                        fromUser: Boolean
                    ) {
                        // Only user drags are forwarded; progress set in code, such as from
                        // updateReadProgress, is ignored here.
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
                readerSyncHelper.onCreate(
                    { readerSyncHelper._setupAvailableActions(readerSyncHelper.bookInfo, this) },
                    FailedBookInfoRunnable(this)
                )

                // The toolbar menu is inflated before the presenter exists, because the presenter
                // may tint or query its items.
                setupToolbar()
                // initPresenter is only called when no presenter exists yet; a subclass must
                // assign readerPresenter there.
                if (!isPresenterInitialized()) {
                    initPresenter()
                }

                onboardingTouchView?.setOnTouchListener(object : View.OnTouchListener {
                    var y1 = 0f
                    var y2 = 0f
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        val context = this@ReaderViewActivity
                        // While the onboarding level is BOARD_SPLASH the overlay returns false, so
                        // touches pass through; at every other level it consumes all events.
                        val onboardingLevel = context.readerPresenter.currentOnboardingLevel
                        val isActive =
                            onboardingLevel != ReaderPresenter.OnboardingLevel.BOARD_SPLASH

                        if (isActive) {
                            if (event.action == MotionEvent.ACTION_DOWN) {
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    y1 = event.y
                                }
                                return true
                            } else if (event.action == MotionEvent.ACTION_MOVE) {
                                y2 = event.y
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    if (y2 != y1) {
                                        // Dragging down lowers brightness and up raises it by half
                                        // the vertical distance; example: brightness 50 and a 40
                                        // px downward move gives 30. The result is clamped to
                                        // 1..100.
                                        val changedBrightness =
                                            if (y2 > y1)
                                                (context.readerPresenter.bookStyle?.brightness
                                                    ?: 0) - ((y2 - y1).toInt() / 2) else (context.readerPresenter.bookStyle?.brightness
                                                ?: 0) + ((y1 - y2).toInt() / 2)
                                        val validBrightness = Math
                                            .min(Math.max(1, changedBrightness), 100)
                                        context.readerPresenter.changeBrightness(validBrightness)
                                    }
                                }
                                // The last point becomes the new origin, so each move applies only
                                // its own delta instead of the total from the first touch.
                                y1 = y2
                                return true
                            } else if (event.action == MotionEvent.ACTION_CANCEL) {
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    context.readerPresenter.showNextOnboardingAction()
                                }
                            }
                            // A cancelled gesture also ends the brightness step above; this block
                            // handles a lifted finger, and the brightness step advances on either.
                            if (event.action == MotionEvent.ACTION_UP) {
                                val centerPoint = (v.width / 2).toFloat()
                                // Example with a 1080 px wide view: centre 540, tolerance 180, so
                                // x above 720 is the right zone, x below 360 the left zone, and
                                // anything between is the centre.
                                val elementTolerance = (v.width / SWIPE_TOLERANCE_ELEMENT).toFloat()
                                if (onboardingLevel === ReaderPresenter.OnboardingLevel.BOARD_CENTER_BRIGHTNESS) {
                                    context.readerPresenter.showNextOnboardingAction()
                                }
                                // Side taps turn the page and advance onboarding only when the
                                // current step asks for that side; a wrong zone does nothing.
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
                                    // A centre tap opens or closes the toolbar according to the
                                    // step and then advances onboarding.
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

                // Bookmark and quote sync start before the presenter's onCreate gets the quotes
                // view model.
                readerSyncViewModel.value.startSyncBookmarks()
                quotesViewModel.startSyncBookQuotes()
                readerPresenter.onCreate(quotesViewModel)
                // Both observers collect only while the activity is at least STARTED.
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
                draftCommentsButton?.setOnClickListener { draftCommentsViewModel.onButtonClick() }
                // The draft comments view model is given the starting location at once instead of
                // waiting for the first location change.
                onReaderLocationChanged(readerPresenter.readerLocationSnapshot)
                val bookStyle = readerPresenter.bookStyle
                bookStyle?.let { style ->
                    postStyleUpdate(false, style, true)
                    // Orientation setting 0 follows the sensor, 1 locks portrait and 2 locks
                    // landscape; other values leave it unchanged.
                    when (style.orientationSetting) {
                        0 ->
                            requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                        1 ->
                            requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                        2 ->
                            requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
                // Pickers are built after the presenter exists, since they read its style and
                // selection manager.
                initPickers()
                // The previous-reference control calls the presenter with false and the
                // next-reference control with true.
                bottomInfoView?.setOnClickListener { readerPresenter.onReferenceClicked(false) }
                bottomPanelView?.setOnClickListener { readerPresenter.onReferenceClicked(true) }
                // An empty click listener makes the card clickable, so taps on it stop there
                // instead of reaching the page below.
                bottomCard?.setOnClickListener { }
                // When a settings fragment survived recreation, the system bars are set again for
                // the settings screen with the style's dark flag.
                val draftFragments = supportFragmentManager.fragments.filter { it is ReaderSettingFragment }
                if (draftFragments.isNotEmpty()) {
                    ru.calvovel.android.reader.base.Utils.setSystemUiVisibility(
                        insetsController,
                        this,
                        true,
                        true,
                        bookStyle?.isDarkTheme == true
                    )
                }
                // When that dialog returns a result, an unlocked orientation is locked to
                // portrait.
                supportFragmentManager.setFragmentResultListener(
                    "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX",
                    this
                ) { _, _ ->
                    if (requestedOrientation == SCREEN_ORIENTATION_UNSPECIFIED) {
                        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                    }
                }
                // The server position is requested with the book's hubId and format; new positions
                // are observed only while the activity is started.
                readerSyncViewModel.value.onCreate(readerBook)
                readerSyncViewModel.value.requestBookPosition(readerBook.hubId, readerBook.isEpub())
                readerSyncViewModel.value.actualNewPositionFromServer.observe(
                    this,
                    Lifecycle.State.STARTED,
                    ReaderViewActivityObserveBookPositionInlinedObserveDefaultClosure(this)
                )

                findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.setOnClickListener {
                    readerPresenter.showUpsale(true)
                }

                // Every back stack change is handed to a new BackStackChangedListener for this
                // activity.
                supportFragmentManager.addOnBackStackChangedListener {
                    BackStackChangedListener(this).onBackStackChanged()
                }
                upsellViewModel.loadData(readerBook.hubId)

                draftViewModelLazy.value.loadData()
            } else {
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

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * onDestroy of the dialog manager runs first, and super.onDestroy last, after every reader
     * resource below is released.
     */
    override fun onDestroy() {
        dialogManagerHelper.value.onDestroyActivity(this)

        // The sync helper comes from the scope, so it is touched only while that scope is still
        // open, and only once readerBook is set, since its parameters read readerBook.
        if (!scope.closed && ::readerBook.isInitialized) readerSyncHelper.onDestroy()
        if (isPresenterInitialized()) readerPresenter.onDestroy()
        // The controller is released and nulled so later calls such as showPicker cannot reach the
        // old one.
        pickerChangeController?.onDestroy()
        pickerChangeController = null
        readerView?.invalidate()
        readerView = null

        super.onDestroy()
    }

    override fun onFragmentBackButtonClicked() {
        onBackPressed()
    }

    fun onNoteWasSaved(quote: ReaderSelectionNote) {
        // Uses the standard predicate find: when the lists screen is open it takes care of the
        // saved note, otherwise the selection helper does.
        val readerListsFragment = supportFragmentManager.fragments.find {
            it is ReaderListsFragment
        }
        if (readerListsFragment == null) {
            selectionHelper?.onNoteWasSaved(quote)
        }
    }

    /**
     * The presenter handles the item first, and the default handling runs only if it returns
     * false.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        readerPresenter.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onPause() {
        super.onPause()
        readerPresenter.onPause()
    }

    override fun onPickersChange() {
        // Both pickers flip their handle images together, so start and end stay paired.
        toggleMenuChildren(firstPicker)
        toggleMenuChildren(secondPicker)
    }

    override fun onQuoteNoteChanged(readerSelectionNote: ReaderSelectionNote?) {
        readerSelectionNote?.let {
            quotesViewModel.updateQuotes(it, true, true)
        }
    }

    override fun onReaderChangeQuoteColor(
        selectionColor: SelectionMenuChangeColorView.SelectionColor,
        quoteItem: ReaderSelectionNote?
    ) {
        quoteItem?.let {
            quotesViewModel.changeQuoteColor(selectionColor, it)
        }
    }

    override fun onReaderEditNote(quoteItem: ReaderSelectionNote) {
        readerPresenter.commentQuote(quoteItem, false)
    }

    override fun onReaderLocationChanged(location: ReaderLocationSnapshot) {
        draftCommentsViewModel.onReaderLocationChanged(
            currentPosition = location.currentPosition,
            currentTocChapterIndex = location.currentTocChapterIndex,
        )
    }

    override fun onReaderSelectionClick(readerSelectionNote: ReaderSelectionNote?) {
        readerPresenter.sendAnalytics("ReaderView",
            "Bookmarks",
            "Jump to bookmark")
        readerPresenter.navigateToPointer(readerSelectionNote?.startPointer)
        // Hiding the menu is posted so it runs after the navigation started on the line above has
        // been handled.
        rvPages.post { hideMenu() }
        readerPresenter.onReaderSelectionClick()
    }

    override fun onReaderSelectionRemove(readerSelectionNote: ReaderSelectionNote) {
        // Group 1 is handled as a bookmark and group 3 as a quote; any other group is ignored.
        if (readerSelectionNote.group == 1) {
            readerPresenter.removeBookmark(readerSelectionNote)
        } else if (readerSelectionNote.group == 3) {
            quotesViewModel.removeQuote(readerSelectionNote)
        }
    }

    override fun onReaderShareQuote(quoteItem: ReaderSelectionNote?) {
        quoteItem?.let {
            quotesViewModel.shareQuote(it)
        }
    }

    override fun onRenderFinished(allPagesRendered: Boolean, edgePageRendered: Boolean) {
        readerView?.onRenderFinished(allPagesRendered, edgePageRendered)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        logger.d("onRestoreInstanceState is called")


        // A saved text height means an upsale was pending, so any old callback is dropped and it
        // is scheduled again 300 ms later.
        if (savedInstanceState.containsKey(TEXT_HEIGHT_KEY)) {
            hideUpSale()
            showUpSaleDelayed(
                savedInstanceState.getFloat(TEXT_HEIGHT_KEY),
                300,
                SourceInternal.UpsellRead
            )
        }
        // Restores a fragment container that was open when state was saved; hideMenu is called
        // only when the toolbar is not shown.
        if (savedInstanceState.getBoolean(IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY)) {
            if (!isMenuShown()) {
                hideMenu(readerPresenter.bookStyle)
            }
            mFragmentContainer.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        // The sync helper gets this activity before super.onResume, so work started during resume
        // reaches the current screen.
        readerSyncHelper.setCurrentActivity(this)
        super.onResume()
        // If a logout was in progress, its flag is reset and the screen size is computed again on
        // the UI thread.
        lifecycleScope.launch {
            val needReset = this@ReaderViewActivity.isOnLogoutUseCaseProcess.invoke()
            if (needReset) {
                this@ReaderViewActivity.resetLogoutUseCase.invoke()
                this@ReaderViewActivity.runOnUiThread {
                    updateScreenSize(readerPresenter.bookStyle)
                }
            }
        }
        readerPresenter.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
            logger.d("onSaveInstanceState is called")

        // The size is measured before this method adds its own keys and before the parent writes
        // its state; the parcel is recycled in finally.
        val size = Parcel.obtain().let {
            try {
                it.writeBundle(outState)
                it.dataSize()
            } finally {
                it.recycle()
            }
        }

        // Oversized state bundles are reported to Crashlytics as a non-fatal error
        if (size > BUNDLE_MAX_SIZE) {
            // Over 50000 bytes, the bundle dump is logged and stored as a Crashlytics key, and a
            // non-fatal exception is recorded.
            logger.d(bundleToString(this, 1, outState))
            crashlytics.apply {
                setCustomKey(
                    "Bundle",
                    bundleToString(applicationContext, 1, outState)
                )
                setCustomKey("non_fatal_priority", "error")
                recordException(RuntimeException("Bundle is too large"))
            }
        }

        outState.apply {
            // The presenter's current short book info is stored as JSON; onCreate prefers it over
            // the intent's copy when the activity is recreated.
            putString(KEY_BOOK_SERIALIZABLE,
                readerPresenter.getCurrentBookShortInfo().toJsonString()
            )
            putBoolean(
                IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY,
                mFragmentContainer.visibility == View.VISIBLE
            )

            // The -1 sentinel is not written, so the upsale is restored only when one was pending.
            if (progressBarHeightRatio >= 0) {
                putFloat(TEXT_HEIGHT_KEY, progressBarHeightRatio)
            }
            val configuration = this@ReaderViewActivity.appConfigurationProvider.appConfiguration
            // The page count before ads is saved only in read-free mode, the only mode that shows
            // ads.
            if(configuration.isReadFree) {
                putInt(
                    ARG_PAGES_BEFORE_SWITCHING_ADS,
                    readerPresenter.countPagesBeforeSwitchingAds
                )
            }
        }

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, so network changes reach the receiver only
        // while the activity is visible.
        registerReceiver(
            networkReceiver.value,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        dialogManagerHelper.value.onStartActivity(this)
        activityResultLaunchersProvider.value.submitLaunchersForRegistration(this)

        // A new selection helper is built on every start; onStop stops the previous one.
        selectionHelper =
            SelectionHelper(readerPresenter, quotesViewModel, adsCardView, this)

        isStarted = true

        // The presenter is started only once the decor view has a layout, because updateScreenSize
        // reads measured sizes. If layout is still pending it waits for one pass and checks
        // isStarted again, since onStop may have run in between.
        with(window.decorView) {
            if (!isLaidOut || isLayoutRequested) {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        if (isStarted) {
                            updateScreenSize(null)
                            readerPresenter.onStart(
                                this@ReaderViewActivity,
                                readerStartSettings
                            )
                            isNightModeApplied = true
                        }
                    }
                })
            } else {
                if (isStarted) {
                    updateScreenSize(null)
                    readerPresenter.onStart(this@ReaderViewActivity, readerStartSettings)
                    isNightModeApplied = true
                }
            }
        }

        // The brightness card always starts hidden when the activity starts.
        if (brightnessLayout != null) {
            brightnessLayout?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart.
        unregisterReceiver(networkReceiver.value)
        // Dismissed with ANYWHERE, so the guide's callback does not run while the activity is
        // stopping.
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null

        dialogManagerHelper.value.onStopActivity(this)
        activityResultLaunchersProvider.value.unregisterLaunchersForRegistration(this)


        // Clearing isStarted keeps a layout callback still pending from onStart from starting the
        // presenter after this point.
        isStarted = false
        isNightModeApplied = false
        brightnessLevelText?.let { textView ->
            brightnessHideRunnable?.let { runnable ->
                textView.removeCallbacks(runnable)
            }
        }
        selectionHelper?.onStop()
        readerPresenter.onStop()
    }

    override fun onTocItemClick(readerTocItem: ReaderTocItem?) {
        readerPresenter.onTocItemClick(readerTocItem)
    }

    override fun pageUpdate(
        bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>,
        position: Int
    ): Job? = readerView?.pageUpdate(bitmapsList, position)

    override fun pagesReInit(
        bitmapsList: MutableList<ReaderScrollingView.ReaderRenderedPage>,
        addedPrevPages: Int,
        addedNextPages: Int
    ) {
        readerView?.pagesReInit(bitmapsList, addedPrevPages, addedNextPages)
    }

    override fun pagesUpdated(
        bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>,
        removedCount: Int,
        isNext: Boolean
    ) {
        readerView?.pagesUpdated(bitmapsList, removedCount, isNext)
    }


    override fun popupIsInflated(): Boolean =
        bannerContainer != null

    override fun postponeShowingUpsale(textHeight: Float, showUpsaleFunction: () -> Unit) {
        readerView?.postponeShowingUpsale(textHeight, showUpsaleFunction)
    }

    /**
     * With shouldHidePreviousFragment, the topmost visible fragment above index 0 is hidden and
     * the new one replaces the container's content; otherwise it is added on top. Fragments are
     * tagged by their class's simple name. The container is then shown, the menu hidden and the
     * book style reapplied.
     */
    override fun pushFragment(
        fragment: Fragment,
        shouldHidePreviousFragment: Boolean,
        addToBackStack: Boolean,
        useNavController: Boolean
    ) {
        val fm = supportFragmentManager
        val fragments = fm.fragments
        val fs = fm.beginTransaction()

        // The fragment at index 0 is never hidden here
        if (shouldHidePreviousFragment) for (index in fragments.size - 1 downTo 1) {
            val fragmentIndex = fragments[index]
            if (fragmentIndex != null && fragmentIndex.isVisible) {
                fs.hide(fragmentIndex)
                break
            }
        }

        if (shouldHidePreviousFragment) {
            fs.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        } else {
            fs.add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        }

        if (addToBackStack) {
            fs.addToBackStack(null)
        }

        fs.commit()

        mFragmentContainer.visibility = View.VISIBLE

        val bookStyle = readerPresenter.bookStyle
        bookStyle?.let {
            hideMenu(bookStyle)
        }

        applyBookStyle(this, readerPresenter.bookStyle)
    }

    lateinit var mBookName: TextView

    lateinit var mBookNameTitle: TextView

    override fun showFootNoteResult(
        images: List<Bitmap?>,
        innerReferences: List<Pair<String, Rect>>,
        maxHeight: Int
    ) {
        // The sheet shown by showFootNoteLoading receives the content; if the user closed it
        // before loading finished, the result is dropped.
        var dialog =
            supportFragmentManager.fragments.filterIsInstance<ReferenceBottomSheetDialog>()
                .firstOrNull()
        if (dialog == null) {
            return
        }

        // Null images are removed before they reach the sheet.
        dialog.setImage(images.filterNotNull(), innerReferences, maxHeight.toFloat())
    }

    override fun setToolbarBookTitle(labelText: String?) {
        mBookName.text = labelText
    }

    override fun setPages(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>) {
        readerView?.setBitmapList(bitmapsList)
    }

    override fun runSearch(query: String?) {
        readerPresenter.runSearch(query)
    }

    override fun resumeSearch() {
        readerPresenter.resumeSearch()
    }

    override fun scrollToNext() {
        readerView?.scrollToNext()
    }

    override fun scrollToPosition(position: Int) {
        readerView?.scrollToPosition(position)
    }

    override fun setInitialBackground(background: Int?) {
        if (background != null) {
            mainFrame.setBackgroundColor(background)
        }
    }

    override fun setBitmapList(bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>) {
        // A copy is passed, so later changes to the caller's list do not reach the view.
        setPages(ArrayList(bitmapsList))
    }

    override fun replaceFragment(fragment: Fragment) {
        mFragmentContainer.visibility = View.VISIBLE

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                fragment,
                fragment.javaClass.simpleName
            )
            .commit()

        applyTheme(this, readerPresenter.bookStyle)
    }

    /**
     * The menu is hidden when the back stack is empty or when all attached fragments are the image
     * loader's request-manager fragments; an empty list also counts as all.
     */
    override fun setUiVisibility(styles: OReaderBookStyle?) {
        if ((supportFragmentManager.backStackEntryCount <= 0) ||
            (supportFragmentManager.fragments.all {
                it is SupportRequestManagerFragment
            })
        ) {
            hideMenu(styles)
        }
    }

    override fun showFullscreenImage(imagePath: String?) {
        if (imagePath != null) {
            val intent = Intent(this, OReaderImageActivity::class.java)
            intent.putExtra("reader_image", imagePath)
            startActivity(intent)
        }
    }

    override fun setPlayButtonStatus(
        isActive: Boolean,
        readerStyle: OReaderBookStyle?
    ) {
        // Stored before the null check so updateToolbarIcons can tint the voice item correctly
        // later, even when no style is available now.
        this.isMenuOpen = isActive
        if (readerStyle == null) {
            return
        }

        val button = toolbar.menu.findItem(R.id.menu_item_voice_text)
        if (isActive) {
            val secondaryAccent: Int = resolveColorInt(R.attr.colorSecondary)
            useTint(button, secondaryAccent)
        } else {
            useTint(button, readerStyle.backgroundMenuItems)
        }
    }

    /**
     * With no footnote sheet open, one is created with a background matching the theme: sepia,
     * then dark, then light. An open sheet is cleared instead, ready for new content. Without a
     * style, nothing is shown.
     */
    override fun showFootNoteLoading() {
        val dialog = supportFragmentManager.fragments.filterIsInstance<ReferenceBottomSheetDialog>()
            .firstOrNull()
        if (dialog == null) {
            val bookStyle = readerPresenter.bookStyle ?: return
            val backgroundRes = when {
                bookStyle.theme == "sepia" -> R.drawable.top_rounded_dialog_sepia_theme
                bookStyle.isDarkTheme -> R.drawable.top_rounded_dialog_dark_theme
                else -> R.drawable.top_rounded_dialog_light_theme
            }
            ReferenceBottomSheetDialog.newInstance(backgroundRes).show(supportFragmentManager, null)
            return
        }
        dialog.clear()
    }

    override fun sendAnalytics(category: String, action: String, label: String) {
        readerPresenter.sendAnalytics(category, action, label)
    }

    override fun setBookTitle(labelText: String?) {
        mBookNameTitle.text = labelText
    }

    @OptIn(ExperimentalBadgeUtils::class)
    open fun setupToolbar() {
        toolbar.inflateMenu(R.menu.menu_reader)

        // Voice reading is offered only for owned or subscribed books that show no ads; search
        // only for owned or subscribed books.
        val voiceState =
            (readerBook.isMine || !readerBook.isNotSubscr) && !readerBook.needToShowAds

        toolbar.menu.findItem(R.id.menu_item_voice_text).isVisible = voiceState
        toolbar.menu.findItem(R.id.menu_item_search).isVisible = readerBook.isMine || !readerBook.isNotSubscr

        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        // The navigation arrow finishes the activity directly, without the closeBook path used by
        // the back key.
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setNavigationIcon(R.drawable.back_reader)

        // disable huawei feature
        if (appConfigurationProvider.appStore == AppStore.HUAWEI) {
            toolbar.menu.findItem(R.id.menu_item_voice_text)?.setEnabled(false)?.setVisible(false)
        }
        mAppBarLayout = toolbar.parent as AppBarLayout
        progressShadow = findViewById(R.id.reader_progress_shadow)!!
        // The badge starts hidden and is attached to the settings item only by
        // updateSettingsBadgeIsVisible.
        settingsBadge = BadgeDrawable.create(this).apply {
            isVisible = false
        }
    }

    // Places the onboarding marker at the step's relative position and pops the hint up next to it
    override fun showBoardAction(action: ReaderPresenter.OnboardingLevel) {
        val layoutParams = adsContainerView?.layoutParams as ViewGroup.MarginLayoutParams
        val onboardingMarkerWidth =
            resources.getDimension(R.dimen.onboarding_marker_width)
        val onboardingMarkerOffset = onboardingMarkerWidth / 2
        val onboardingPopupMargin =
            resources.getDimension(R.dimen.onboarding_popup_margin)
        // The marker is centred on the step's relative point; example: 1080 px width, percentX 0.5
        // and a 48 px marker give a left margin of 540 - 24 = 516.
        layoutParams.leftMargin =
            ((screenWidth * action.percentX) - onboardingMarkerOffset).toInt()
        layoutParams.topMargin =
            ((screenHeight * action.percentY) - onboardingMarkerOffset).toInt()
        adsContainerView?.layoutParams = layoutParams

        // The splash step keeps the popup's current text; every other step shows its own message.
        if (action != ReaderPresenter.OnboardingLevel.BOARD_SPLASH) {
            val textView = bannerContainer?.findViewById<View>(R.id.tv_onboarding) as TextView
            textView.setText(action.message)
        }

        bannerContainer?.let { banner ->
            val offset = onboardingMarkerOffset

            // The popup sits 1.9 half-marker widths above the marker but never above the top edge;
            // pointerX aligns the popup's arrow with the marker's centre.
            val bannerY = max(0.0f, layoutParams.topMargin - (offset * 1.9f))
            val pointerX =
                layoutParams.leftMargin + offset - (onboardingPopupMargin * 2.0f)

            banner.apply {
                visibility = View.VISIBLE
                scaleX = 0.0f
                scaleY = 0.0f
                alpha = 0.0f
                y = bannerY

                // Grows and fades in over 400 ms with a slight overshoot from the zero scale and
                // alpha set by initPopupOnboarding.
                animate()
                    .setDuration(400)
                    .alpha(1.0f)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .setInterpolator(OvershootInterpolator(0.7f))
                    .start()
            }

            val pointer = banner.findViewById<ImageView>(R.id.pointer)
            val treeObserver = pointer?.viewTreeObserver
            // The arrow is moved in a pre-draw pass, once the popup has been measured.
            if (treeObserver != null) {
                treeObserver.addOnPreDrawListener(
                    ReaderViewActivityAnimatePopupShowingClosure(treeObserver, pointer, pointerX),
                )
            }
        }
    }

    override fun showEditNoteFragment(note: ReaderSelectionNote) {
        applyTheme(this, readerPresenter.bookStyle)
        mFragmentContainer.visibility = View.VISIBLE
        ReaderQuotesAddNoteFragment
            .newInstance(
                note,
                readerPresenter.bookStyle
            )
            .show(supportFragmentManager, null)
        mFragmentContainer.visibility = View.VISIBLE
    }

    override fun requestBookmarks() {
        // Bookmarks and quotes both ask the presenter for the same full sync.
        readerPresenter.trySynchronize()
    }

    override fun requestQuotes() {
        readerPresenter.trySynchronize()
    }

    override fun refreshQuotesAndSelectionsLists(
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>
    ) {
        supportFragmentManager.fragments.forEach {
            if (it is ReaderListsFragment) {
                it.refresh(quotes, bookmarks)
            }
        }
    }

    override fun showInterface(styles: OReaderBookStyle?, showOpenUpsaleButton: Boolean) {

        // Does nothing when the toolbar is already visible, so repeated calls do not restart the
        // style update or relayout.
        if (toolbar.visibility != View.VISIBLE) {
            toolbar.visibility = View.VISIBLE

            updateBottomMargins()

            // The 4 dp elevation set here is set back to 0 by hideMenu.
            toolbar.elevation = 4f.dpToPxExactly()
            mProgressContainer.visibility = View.VISIBLE

            postStyleUpdate(true, styles, true)
            mProgressShadow.visibility = View.VISIBLE

            // On API 28 and below, both bars are laid out again on the next frame.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                toolbar.post { toolbar.requestLayout() }
                mProgressContainer.post { mProgressContainer.requestLayout() }
            }

            updateOpenUpsaleButton()
        }
    }

    override fun showLists(
        tocItems: List<ReaderTocItem>,
        startPosition: String,
        currentPosition: String,
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>,
        clippedTocItems: List<ReaderTocItem>,
        selectedQuote: ReaderSelectionNote?,
    ) {
        // Automatic menu hiding is cancelled so the toolbar stays up while the lists screen is
        // open.
        readerPresenter.cancelMenuHiding()
        applyBookStyle(this, readerPresenter.bookStyle)
        val f = ReaderListsFragment.newInstance(
            readerBook, readerPresenter.bookStyle, tocItems,
            currentPosition, startPosition, bookmarks, quotes, clippedTocItems, selectedQuote?.id
        )
        // The lists fragment goes on the back stack, so the back key closes it through
        // onBackPressed.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container, f, "ReaderListsFragment")
            .addToBackStack(null)
            .commit()
        mFragmentContainer.visibility = View.VISIBLE
        val item = toolbar.menu.findItem(R.id.menu_item_settings)
        useTint(item, readerPresenter.bookStyle?.backgroundMenuItems ?: ru.calvovel.android.audio.R.color.theme_white_tint)
    }

    override fun showPicker(
        pickerStartRect: SelectionRect,
        pickerEndRect: SelectionRect,
        position: Int,
        currentColor: String?
    ) {
        // The handle images take the selection's colour before the pickers are shown.
        val selectionColor = ReaderUtils.getEnumValueFromClassName(currentColor, this)
        updatePickerColors(selectionColor)
        // When only the second picker shows its handle, the controller swaps the pickers and
        // clears its changed flag, so the start handle is the one shown.
        if (!firstPicker[0].isVisible) {
            // Only the second picker is shown: let the controller swap the pickers and reset its flag
            if (secondPicker[0].isVisible) {
                pickerChangeController?.apply {
                    performPickersChange()
                    clearPickerChangedFlag()
                }
            }
        }
        firstPicker.x = pickerStartRect.x
        firstPicker.y = pickerStartRect.y

        secondPicker.x = pickerEndRect.x
        secondPicker.y = pickerEndRect.y
        // Both pickers are made visible together, matching hidePickers, which checks only the
        // first.
        firstPicker.isVisible = true
        secondPicker.isVisible = true

        // Requires initPickers to have run; the !! throws otherwise.
        pickerChangeController!!.initPickersPosition(pickerStartRect, pickerEndRect)

        // While pickers are visible the gesture inset views stop being clickable and focusable.
        setGesturesInsetsEnabled(true)
    }

    override fun showPopupForSelection(
        currentX: Float,
        currentY: Float,
        readerSelection: ReaderSelectionNote?,
        selectionInfo: SelectionInfo?,
        dismissListener: PopupWindow.OnDismissListener
    ) {
        selectionHelper?.apply {
            cancelAnimations()
            showPopupForSelection(currentX, currentY, readerSelection, selectionInfo, dismissListener)
        }
    }

    override fun showRateDialog(myVote: Int?) {
        // isBookOpening doubles as a guard that lets the rate dialog be requested at most once.
        if (isBookOpening) return

        // Resetting the ratio keeps onSaveInstanceState from restoring an upsale once the rate
        // flow has started.
        progressBarHeightRatio = -1f
        // A null or 0 vote means the user has not rated; the dialog is skipped while the book card
        // screen is attached.
        if (myVote == null || myVote == 0) {
            val isBookCardVisible = supportFragmentManager.fragments.any { it is BookCardFragment }
            if (!isBookCardVisible) {
                dialogManagerViewModel.showDialog(
                    FinishBookDialogs.RateBook(
                        bookId = readerBook.hubId,
                        title = readerBook.title.orEmpty(),
                        sourceInternal = SourceInternal.Reader,
                    )
                )
                isBookOpening = true
            }
        }
    }

    override fun showSearch() {
        readerPresenter.cancelMenuHiding()
        mFragmentContainer.visibility = View.VISIBLE
        applyBookStyle(this, readerPresenter.bookStyle)
        // The search screen slides up on open, slides down on close, and is put on the back stack.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down)
            .add(
                R.id.fragment_container,
                ReaderSearchFragment.newInstance(readerPresenter.bookStyle, readerBook),
                "ReaderSearchFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    override fun showSettings() {
        readerPresenter.cancelMenuHiding()
        // Without a loaded style there is nothing to edit, so settings do not open.
        readerPresenter.bookStyle?.let { bookTextSettings ->
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container,
                    ReaderSettingFragment.newInstance(bookTextSettings),
                    "ReaderSettingFragment"
                )
                .addToBackStack(null)
                .commit()
            mFragmentContainer.visibility = View.VISIBLE
            val item = toolbar.menu.findItem(R.id.menu_item_lists)
            useTint(item, readerPresenter.bookStyle?.backgroundMenuItems ?: ru.calvovel.android.audio.R.color.theme_white_tint)
            // The upsale and draft comments buttons are hidden while settings cover the reader.
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)
                ?.gone()
            draftCommentsButton?.gone()
        }
    }

    override fun showSettingsOnboarding(
        step: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep,
        onDismiss: (DismissType) -> Unit
    ) {
        findSettingsButton()?.let { view ->
            showGuide(
                view,
                step.title,
                step.content,
                listOf(DismissType.TARGET_VIEW, DismissType.DISMISS_BUTTON),
                { view.performClick() },
                { type: DismissType ->
                    // TARGET_VIEW defers onDismiss to the view's next pass; other types run it at once
                    // and then let the draft comments onboarding, held back by the guide, show.
                    if (type == DismissType.TARGET_VIEW) {
                        view.post { onDismiss(type) }
                    } else {
                        onDismiss(type)
                        draftCommentsButton?.post {
                            (draftCommentsViewModel.state.value as? DraftCommentsButtonState.Visible)
                                ?.let { showDraftCommentsOnboardingIfNeeded(it) }
                        }
                    }
                }
            )
        }
    }


    private fun findSettingsButton(): View? {
        val toolbarChild = toolbar.getChildAt(0)
        // Finds the settings button by its content description, like findListsMenuItemView does
        // for the lists button.
        return if (toolbarChild is ActionMenuView) {
            val settingsDescription = getString(ru.calvovel.android.audio.R.string.reader_menu_settings)
            toolbarChild.children.firstOrNull {
                it.contentDescription == settingsDescription
            }
        } else {
            null
        }
    }

    override fun showUpSaleDelayed(textHeight: Float, delay: Long, sourceInternal: SourceInternal) {
        // A newer draft file takes priority: its download dialog is shown instead and nothing is
        // scheduled.
        if (draftViewModelLazy.value.hasNewVersionDraft.value) {
            dialogManagerViewModel.showDialog(ImmediatelyDialog.DownloadNewDraftFileDialog(readerBook.hubId))
            return
        }
        // The height is stored before the support check, so it is saved with the state even when
        // no upsale is posted.
        progressBarHeightRatio = textHeight
        if (!isUpsaleSupported()) return
        // Any pending upsale is replaced, so only the latest request fires after its delay.
        rootReaderContainer.run {
            removeCallbacks(sentryTransaction)
            sentryTransaction = Runnable { readerSyncHelper.showUpsale(sourceInternal) }
            postDelayed(sentryTransaction, delay)
        }
    }

    override fun showUpdatePositionDialog(bookPosition: BookPosition?, styles: OReaderBookStyle?) {
        // An old position dialog is dismissed before a new one is built, so at most one is open.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Whether the menu was hidden is recorded before the interface is shown, so both buttons
        // can restore the earlier state.
        val needShow = !isMenuShown()
        readerPresenter.showInterface()
        dialog = MaterialAlertDialogBuilder(this, ru.calvovel.android.audio.R.style.DialogStyle)
            .setMessage(ru.calvovel.android.audio.R.string.reader_position_update_info)
            .setPositiveButton(
                ru.calvovel.android.audio.R.string.reader_position_update_yes,
                NavigateToPointerClickListener(this, bookPosition, needShow, styles)
            )
            .setNegativeButton(
                ru.calvovel.android.audio.R.string.reader_position_update_no,
                HideMenuClickListener(styles, this, needShow)
            )
            .create()
        dialog?.applyEinkBackground()
            ?.applyEinkButtonsStyleIfNeeded(appConfigurationProvider.isEink)
        // The dialog is shown only with no fragments on the back stack and while the activity is
        // not destroyed.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed && !isDestroyed) {
            dialog?.show()
        }
    }

    override fun unlockProgressControls(styles: OReaderBookStyle?) {
        // The reverse of lockProgressControls; the seek bar is recoloured when a style is given.
        bookSeekBar.run {
            isClickable = true
            isEnabled = true
        }
        listBeforeNewChapter.visibility = View.VISIBLE
        progressText.visibility = View.VISIBLE
        progressPercent.visibility = View.VISIBLE
        mBookNamePercent.visibility = View.VISIBLE
        styles?.let { updateSeekBarColors(it) }
    }

    override fun updateBookStyle(flag: UpdateUiFlag?, readerStyles: OReaderBookStyle?) {
        if (readerStyles == null) return
        // On configuration changes the orientation setting is not applied again, so the rotation
        // in progress is left as it is.
        if (flag != UpdateUiFlag.CONFIGURATION_CHANGED) {
            when (readerStyles.orientationSetting) {
                0 -> requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                1 -> requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                2 -> requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                else -> {}
            }
        }

        // Animation types 0, 1, 3 and 4 page through ReaderScrollingView; other types leave
        // readerView unchanged.
        if (readerStyles.animationType == 0 ||
            readerStyles.animationType == 1 ||
            readerStyles.animationType == 3 ||
            readerStyles.animationType == 4
        ) {
            // A scrolling view is built when there is none or after a configuration change, and
            // rebuilt when the mode changes, except on ONLY_SETTINGS updates. The old listeners
            // and the first decoration are removed first, so the new view starts on a clean list.
            if (readerView == null || flag == UpdateUiFlag.CONFIGURATION_CHANGED) {
                rvPages.onFlingListener = null
                if (rvPages.itemDecorationCount > 0) {
                    rvPages.removeItemDecoration(rvPages.getItemDecorationAt(0))
                }
                rvPages.clearOnScrollListeners()
                readerView = ReaderScrollingView(
                    rvPages,
                    readerPresenter,
                    { pickerPositionResolver },
                    this,
                    readerStyles.animationType,
                    logger
                )
            } else if (readerView?.orientation != readerStyles.animationType &&
                flag != UpdateUiFlag.ONLY_SETTINGS) {
                // to handle when user change one scrolling_panel mode to another
                rvPages.onFlingListener = null
                if (rvPages.itemDecorationCount > 0) {
                    rvPages.removeItemDecoration(rvPages.getItemDecorationAt(0))
                }
                rvPages.clearOnScrollListeners()
                readerView = ReaderScrollingView(
                    rvPages,
                    readerPresenter,
                    { pickerPositionResolver },
                    this,
                    readerStyles.animationType,
                    logger
                )
            }
        }

        // Colours and styled controls are updated only for full rebuilds and for reader or
        // scrolling style changes.
        if (flag == UpdateUiFlag.REBUILD_ALL || flag == UpdateUiFlag.READER_STYLES || flag == UpdateUiFlag.SCROLLING_STYLES) {
            mainFrame.setBackgroundColor(readerStyles.background)

            val backgroundToolbars: Int = readerStyles.backgroundToolbars
            toolbar.setBackgroundColor(backgroundToolbars)
            mProgressContainer.setBackgroundColor(backgroundToolbars)

            //toolbarColor part
            val textColor: Int =
                when {
                    readerStyles.theme == "sepia" -> ContextCompat.getColor(
                        this,
                        R.color.sepia_dark_background
                    )

                    readerStyles.isDarkTheme -> ContextCompat.getColor(this, manatee)
                    else -> Color.BLACK
                }
            progressText.setTextColor(textColor)
            progressPercent.setTextColor(textColor)
            listBeforeNewChapter.setTextColor(textColor)
            mBookNameTitle.setTextColor(textColor)
            toolbar.setTitleTextColor(textColor)
            mBookName.setTextColor(readerStyles.fontColor)
            mBookNamePercent.setTextColor(readerStyles.fontColor)

            updateSeekBarColors(readerStyles)
            mBookNameLayout.visibility = if (readerStyles.isShowTitle) View.VISIBLE else View.GONE
            progressReadBar.progressTintList = ColorStateList.valueOf(
                if (readerStyles.isDarkTheme) ContextCompat.getColor(
                    this,
                    gray_text_color
                ) else resolveColorInt(R.attr.colorSecondary)
            )

            // Hook for subclasses to style their own views; the base does nothing.
            updateStyles(backgroundToolbars, textColor)

            adsCardView?.setCardBackgroundColor(backgroundToolbars)

            // Pickers are built again so their corrections follow the new font size and margins.
            initPickers()

            // Reference controls switch between night and light drawables and colours to match the
            // theme.
            if (readerStyles.isDarkTheme) {
                bottomInfoView?.background =
                    ContextCompat.getDrawable(
                        this,
                        bg_right_night_theme_rounded_arrow_reader
                    )
                bottomPanelView?.background =
                    ContextCompat.getDrawable(this, bg_left_night_theme_rounded_arrow_reader)
                bottomCard?.setCardBackgroundColor(ContextCompat.getColor(this, default_dot_color))
                bottomPanelView?.setTextColor(ContextCompat.getColor(this, taupe))
                bottomInfoView?.setTextColor(ContextCompat.getColor(this, taupe))
                clearReferenceControls?.setImageResource(ic_ab_close_black)
            } else {
                bottomInfoView?.background =
                    ContextCompat.getDrawable(this, bg_right_light_theme_rounded_arrow_reader)
                bottomPanelView?.background =
                    ContextCompat.getDrawable(this, bg_left_light_theme_rounded_arrow_reader)
                bottomCard?.setCardBackgroundColor(ContextCompat.getColor(this, taupe))
                bottomPanelView?.setTextColor(ContextCompat.getColor(this, white))
                bottomInfoView?.setTextColor(ContextCompat.getColor(this, white))
                clearReferenceControls?.setImageResource(R.drawable.close_white)
            }
        }
        if (flag == UpdateUiFlag.READER_REBUILD) {
            mBookNameLayout.visibility = if (readerStyles.isShowTitle) View.VISIBLE else View.GONE
        }
        // Same formula as in initPickers: a 40 px font with line spacing 150 gives 41.5 px.
        val padding = readerStyles.fontSizeInPixel + readerStyles.lineSpacingInPixel / 100

        // The resolver used by the scrolling view follows the column setting.
        pickerPositionResolver = if (readerStyles.isTwoColumnsEnabled) {
            TwoColumnPickerPositionResolver(this, padding)
        } else {
            OneColumnPickerPositionResolver(padding)
        }
    }

    override fun updateBrightnessText(brightnessText: String) {
        // Each update shows the card and restarts a 3000 ms timer; the previous hide runnable is
        // cancelled first, so the card hides 3 s after the last change.
        if (brightnessLayout?.visibility == View.GONE) {
            brightnessLayout?.visibility = View.VISIBLE
        }
        brightnessLevelText?.text = brightnessText
        brightnessHideRunnable?.let { brightnessLevelText?.removeCallbacks(it) }
        val hideRunnable = Runnable { brightnessLayout?.visibility = View.GONE }
        brightnessHideRunnable = hideRunnable
        brightnessLevelText?.postDelayed(hideRunnable, 3000)
    }

    override fun updateLoading(isLoadingVisible: Boolean) {
        if (isLoadingVisible) {
            // Parsing time is at least 30000 ms: an intent value of 45000 gives 45000 and 10000
            // gives 30000.
            var bookParsingTime = 30000
            intent?.let {
                val parsingTimeFromIntent = it
                    .getBundleExtra("ReaderViewActivity.EXTRA_BUNDLE_KEY")
                    ?.getInt(
                        "ReaderActivity.BookParsingTime",
                        30000
                    ) ?: 30000

                bookParsingTime = max(
                    parsingTimeFromIntent,
                    30000
                )
            }
            // A book with no saved position passes -1 instead of its hubId.
            val artId =
                if (readerBook.currentPosition == null) -1L
                else readerBook.hubId

            parsingLoadingDialog = ReaderParsingLoadingDialog.newInstance(artId, bookParsingTime)
            parsingLoadingDialog?.show(
                supportFragmentManager,
                ReaderParsingLoadingDialog.TAG
            )
        } else {
            // Hiding dismisses the dialog and drops the reference, so isLoadingShown reports
            // false.
            parsingLoadingDialog?.dismiss()
            parsingLoadingDialog = null
        }
    }

    override fun updatePagesLeft(pagesChapterLeft: Int) {
        // -1 means no count is known, and both labels are cleared; example: 5 gives the
        // also-string, 5 and the page abbreviation joined by spaces.
        if (pagesChapterLeft != -1) {
            val also = resources?.getString(also_pages)
            val pages = resources?.getString(pageabbr)
            val result = "$also $pagesChapterLeft $pages"
            mBookNamePercent.text = result
            listBeforeNewChapter.text = result
        } else {
            mBookNamePercent.text = ""
            listBeforeNewChapter.text = ""
        }
    }


    override fun updateParseProgress(progress: Float) {
        // The thumb is transparent during parsing; a progress of 0.42 shows as 42.
        val color = ContextCompat.getColor(this, transparent)
        bookSeekBar.setThumbColor(ColorStateList.valueOf(color), color)
        bookSeekBar.progress = (progress * 100).toInt()
    }

    /**
     * All four handle images on both pickers take the drawable for the selection colour.
     */
    fun updatePickerColors(selectionColor: SelectionColor) {
        (firstPicker.findViewById<View>(picker_one_start) as ImageView).setImageDrawable(
            getPickerDrawable(
                selectionColor,
                applicationContext
            )
        )
        (firstPicker.findViewById<View>(picker_one_end) as ImageView).setImageDrawable(
            getPickerDrawable(
                selectionColor,
                applicationContext
            )
        )
        (secondPicker.findViewById<View>(picker_two_start) as ImageView).setImageDrawable(
            getPickerDrawable(
                selectionColor,
                applicationContext
            )
        )
        (secondPicker.findViewById<View>(picker_two_end) as ImageView).setImageDrawable(
            getPickerDrawable(
                selectionColor,
                applicationContext
            )
        )
    }

    override fun updateProgressTitles(
        title: String?,
        currentPageCount: Int?,
        totalPageCount: Int,
    ) {
        progressText.text = title
        // The page line is formatted with the current and total pages; the upsale and draft
        // buttons are refreshed after the progress changes.
        progressPercent.text =
            resources.getString(pages_out_of, currentPageCount, totalPageCount)
        updateOpenUpsaleButton()
    }

    override fun updateReadProgress(progressPerc: Int) {
        // The seek bar and the thin read bar always show the same percent.
        bookSeekBar.progress = progressPerc
        progressReadBar.progress = progressPerc
    }

    /**
     * -1 hides a side and 0 shows the generic previous or next text; other values show that page
     * number. Example: previous -1 and next 12 keeps the card, hides the previous control and
     * shows page 12 on the next one.
     */
    override fun updateReferenceControl(previousPageNumber: Int, nextPageNumber: Int) {
        bottomCard?.visibility =
            if (previousPageNumber == -1 &&
                nextPageNumber == -1
            ) View.GONE else View.VISIBLE

        bottomPanelView?.visibility = if (previousPageNumber == -1) View.GONE else View.VISIBLE

        bottomInfoView?.visibility = if (nextPageNumber == -1) View.GONE else View.VISIBLE
        if (previousPageNumber == 0) {
            bottomPanelView?.text = getString(reader_go_to_prev_page)
        } else {
            bottomPanelView?.text =
                getString(reader_go_to_page_number, previousPageNumber)
        }
        if (nextPageNumber == 0) {
            bottomInfoView?.text = getString(reader_go_to_next_page)
        } else {
            bottomInfoView?.text = getString(reader_go_to_page_number, nextPageNumber)
        }
    }


    override fun updateResults(searchResults: ArrayList<ReaderSearchResult>) {
        (supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment is ReaderSearchFragment
        } as? ReaderSearchFragment)?.updateResults(searchResults)
    }

    @OptIn(ExperimentalBadgeUtils::class)
    override fun updateSettingsBadgeIsVisible(isVisible: Boolean) {
        // Attaching or detaching the badge on the settings item follows the flag, and the badge's
        // own visibility is set to match.
        settingsBadge?.run {
            if (isVisible) {
                BadgeUtils.attachBadgeDrawable(this, toolbar, menu_item_settings)
            } else {
                BadgeUtils.detachBadgeDrawable(this, toolbar, menu_item_settings)
            }
            setVisible(isVisible)
        }
    }

    override fun updateTocListIfNeccessary() {
        // The TOC fragment lives in the lists fragment's child manager; nothing happens unless
        // both are attached.
        val fragment =
            supportFragmentManager.fragments.firstOrNull { it is ReaderListsFragment } as? ReaderListsFragment
        val tocFragment =
            fragment?.childFragmentManager?.fragments?.firstOrNull { it is ReaderTocListFragment || it == null } as? ReaderTocListFragment
        tocFragment?.updateTocPositions()
    }

    override fun updateToolbarIcons(readerStyles: OReaderBookStyle?) {
        val menu = toolbar.menu
        // The style's menu colour is used when there is a style, otherwise the white tint colour.
        val colorInt =
            readerStyles?.backgroundMenuItems ?: ContextCompat.getColor(this, LR.color.theme_white_tint)

        menu.findItem(R.id.menu_item_settings)?.let { menuItem ->
            if (mFragmentContainer.childCount == 0) {
                useTint(menuItem, colorInt)
            } else {
                useTint(menuItem, resolveColorInt(this, R.attr.colorSecondary))
            }
        }
        menu.findItem(R.id.menu_item_lists)?.let { menuItem ->
            useTint(menuItem, colorInt)
        }
        menu.findItem(R.id.menu_item_voice_text)?.let { menuItem ->
            if (isMenuOpen) {
                useTint(menuItem, resolveColorInt(this, R.attr.colorSecondary))
            } else {
                useTint(menuItem, colorInt)
            }
        }
        menu.findItem(R.id.menu_item_search)?.let { menuItem ->
            useTint(menuItem, colorInt)
        }
        // The saved-note icon's colour is multiplied with the same colour.
        adsCardView?.findViewById<ImageView>(R.id.iv_selection_saved_note_toc)?.setColorFilter(
            colorInt,
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun useTint(
        item: MenuItem,
        color: Int
    ) {
        val background = item.icon
        if (background != null) {
            // mutate gives this item its own drawable state, so the tint and alpha do not change
            // other users of the same icon resource.
            background.mutate()
            background.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            background.alpha = 150
        }
        item.icon = background
    }

    /**
     * True only while the toolbar is visible, settings are closed and the loading dialog is not
     * showing.
     */
    val isMainMenuOnlyShown: Boolean
        get() = isMenuShown() && !areSettingsShown() && !isLoadingShown()

    /**
     * Must assign readerPresenter; onCreate calls it once the book is parsed and the toolbar is
     * set up.
     */
    abstract fun initPresenter()


    /**
     * The flag is inverted: enabling means the four inset views stop being clickable and
     * focusable, and disabling makes them both again.
     */
    fun setGesturesInsetsEnabled(enable: Boolean) {
        topGesturesInsetView.apply {
            isClickable = !enable
            isFocusable = !enable
        }
        bottomGesturesInsetView.apply {
            isClickable = !enable
            isFocusable = !enable
        }
        startGesturesInsetView.apply {
            isClickable = !enable
            isFocusable = !enable
        }
        endGesturesInsetView.apply {
            isClickable = !enable
            isFocusable = !enable
        }
    }

    /**
     * The reverse of showInterface, and a no-op when the toolbar is already gone. Bottom margins
     * drop back to 16 dp, and the upsale and draft buttons are hidden.
     */
    fun hideMenu() {
        if (toolbar.visibility == View.VISIBLE) {
            toolbar.visibility = View.GONE
            mAppBarLayout.requestLayout()

            // The style update goes through the settings check, so it is skipped while
            // non-settings fragments are attached.
            postStyleUpdate(false, readerPresenter.bookStyle, true)

            toolbar.elevation = 0.0f.dpToPxExactly()
            mProgressContainer.visibility = View.GONE
            mProgressShadow.visibility = View.GONE

            (bottomPanelView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            (bottomCard?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            (bottomInfoView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            bottomPanelView?.requestLayout()

            findViewById<MultiLabelButton?>(R.id.buttonOpenUpsale)?.gone()

            draftCommentsButton?.gone()
        }
    }


    open fun updateStyles(bgColor: Int, textColor: Int) = Unit

    override fun invalidate() {
    }


    /**
     * Ad and upsale hooks have empty or zero defaults here; getTextVerticalOffset adds
     * getTopAdsViewHeight, so an override changes the text layout.
     */
    override fun getTopAdsViewHeight(): Int {
        return 0
    }

    override fun isBottomNavShowed(): Boolean {
        return false
    }

    override fun getAdsViewHeight(): Int {
        return 0
    }

    override fun initAdsView(readerStyle: OReaderBookStyle?) = Unit

    override fun switchAdsPosition(readerStyle: OReaderBookStyle?) = Unit

    override fun hideAds() = Unit

    override fun showFullScreenAds() = Unit

    /**
     * False here, so showUpSaleDelayed never posts an upsale and getStubSide always returns END
     * unless a subclass overrides it.
     */
    open fun isUpsaleSupported(): Boolean = false

    override fun isUpsaleShowing(): Boolean = false

    override fun setFreePagesLeft(freePages: Int) = Unit

}
