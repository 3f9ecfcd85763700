package ru.calvovel.android.reader.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import brightness.BrightnessHideRunnable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.g1_2
import java.nio.CharBuffer
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.MutableStateFlow
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.LitresApp
import ru.calvovel.android.audio.R
import ru.calvovel.android.authorization.domain.usecase.IsOnLogoutProcessUseCase
import ru.calvovel.android.authorization.domain.usecase.ResetLogoutProcessUseCase
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.models.review.CommentsContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionResolver
import ru.calvovel.android.reader.model.ReaderStartSettings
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
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.Utils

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

    protected lateinit var rvPages: RecyclerView

    lateinit var mProgressContainer: View
    lateinit var mFragmentContainer: FrameLayout
    protected lateinit var mBookNameLayout: View

    protected lateinit var mAppBarLayout: AppBarLayout

    lateinit var readerPresenter: ReaderPresenter
        protected set

    lateinit var toolbar: MaterialToolbar
    var settingsBadge: BadgeDrawable? = null

    private val logger by inject<Logger>()
    private val activityResultLaunchersProvider by inject<ResultLaunchersProvider>()
    val crashlytics = FirebaseCrashlytics.getInstance()

    private val appConfigurationProvider by inject<AppConfigurationProvider>()

    val appNavigator: AppNavigator by inject()

    private val dialogManager by inject<DialogManager>()

    override val scope: Scope by activityScope()

    val bookHelperWrapper: BookHelperWrapper by inject { parametersOf(this) }
    private val diInitializer by inject<DialogManagerInitializerContract>()

    var readerStartSettings = ReaderStartSettings()

    val allInsetsStateFlow = MutableStateFlow(Insets.NONE)
    val contentInsetsStateFlow = MutableStateFlow(Insets.NONE)
    val gestureInsetsFlow = MutableStateFlow(Insets.NONE)
    val adsAfterInsetsVisibility: MutableStateFlow<ReaderInsetsContainer.AdsShowed> =
        MutableStateFlow(ReaderInsetsContainer.AdsShowed.Nothing)
    override val activityEnum: ActivityEnum = ActivityEnum.READER
    private val dialogManagerViewModel by viewModel<DialogManagerViewModel>()
    private val dialogManagerHelper by inject<DialogManagerHelper>()

    private val quotesViewModelLazy = viewModel<SharingQuoteViewModel> { parametersOf(this) }
    private val readerSyncViewModel = viewModel<ReaderSyncViewModel> { parametersOf(this) }
    internal val isOnLogoutUseCaseProcess by inject<IsOnLogoutProcessUseCase>()
    internal val resetLogoutUseCase by inject<ResetLogoutProcessUseCase>()

    private val draftCommentsViewModel by viewModel<DraftCommentsButtonViewModel> { parametersOf(this) }
    private val checkProxyViewModel by viewModel<CheckProxyViewModel>()
    private val checkYandexCaptchaViewModel by viewModel<CheckYandexCaptchaViewModel>()
    private val networkReceiver by inject<RefreshedNetworkReceiver>()
    private val upsellViewModel by viewModel<UpsellViewModel> { parametersOf(this) }
    private val draftViewModelLazy by viewModel<DraftBookSettingsViewModel> { parametersOf(this) }

    companion object {
        const val READER_BUNDLE_NAME = "ReaderViewActivity.EXTRA_BUNDLE_KEY"
        const val BOOK_PARSING_TIME = "ReaderActivity.BookParsingTime"

        /** Key to restore a bundle with ReaderBook object only */
        const val SAVE_INSTANCE_BUNDLE_BOOK_SHORT_INFO = "book_serializable"
        /**
         * Same key under a second name; both read and write the same bundle entry.
         */
        const val BOOK_SHORT_INFO = SAVE_INSTANCE_BUNDLE_BOOK_SHORT_INFO
        /**
         * Saved-state key recording whether the menu fragment container was open, so it can be
         * restored after recreation.
         */
        const val IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY = "IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY"
        const val TEXT_HEIGHT_KEY = "TEXT_HEIGHT_KEY"
        const val READER_START_SETTINGS = "reader_start_settings"

        const val ANIMATION_DURATION_POPUP_SHOW = 400

        /** Delay before showing the error about the missing native library */
        const val TIME_DELAY_FOR_SHOWING_ERROR_FOR_NO_SO_LIB = 7000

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
            // Runs once when the class is first loaded, before any reader activity exists, so a
            // failure cannot be shown right away.
            try {
                System.loadLibrary("ltreader")
            } catch (ex: UnsatisfiedLinkError) {
                val preferences = LTPreferences.getInstance()
                // The flag lets other code learn later that the native library is absent, even
                // after this one-shot timer has fired.
                preferences.putBoolean("ru.calvovel.android.reader.ReaderActivity.NoNativeLibrary", true)
                // The error is shown after TIME_DELAY_FOR_SHOWING_ERROR_FOR_NO_SO_LIB milliseconds
                // (7 seconds), giving a reader screen time to come up; if no live reader activity
                // is current then, nothing is shown.
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        val instance = LitresApp.getInstance()
                        val activity = instance.getCurrentActivity()
                        if (activity is ReaderViewActivity && !activity.isFinishing) {
                            // TimerTask runs on a background thread, so the dialog must be posted
                            // to the UI thread.
                            Utils.runUi { activity.showNoNativeLibraryError() }
                        }
                    }
                }, TIME_DELAY_FOR_SHOWING_ERROR_FOR_NO_SO_LIB.toLong())
                // Logger is fetched straight from Koin because the static initializer has no
                // activity scope to inject from.
                val log = KoinJavaComponent.get<Logger>(Logger::class.java)
                log.e(ex, "Native libraries failed to load")
            }
        }

        /** Dumps the bundle entries with their parcel sizes, descending into nested bundles. */
        private fun bundleToString(context: Context, i: Int, bundle: Bundle): String {
            var pad = ""
            val sb = StringBuilder()
            val keySet = bundle.keySet()
            for (key in keySet) {
                // Each entry is sized by writing it alone into a fresh Parcel and reading
                // dataSize, so the figure is the parcelled size, not the in-memory size.
                if (bundle[key] is Bundle) {
                    val bundle1 = bundle[key] as Bundle
                    val resources = context.resources
                    val size = bundle1.size()
                    // Indent is four spaces per nesting level: allocate gives i*4 NUL chars, which
                    // are turned into spaces; level 0 gets no indent, level 2 gets eight spaces.
                    pad = CharBuffer.allocate(i * 4).toString().replace('\u0000', ' ')

                    val identityHashCode = System.identityHashCode(bundle1)
                    val size1 = bundle1.size()
                    val obtain = Parcel.obtain()
                    // The parcel is recycled in finally so it returns to the pool even when
                    // writeBundle throws, for example on a value that cannot be parcelled.
                    val size2 = try {
                        obtain.writeBundle(bundle1)
                        obtain.dataSize()
                    } finally {
                        obtain.recycle()
                    }
                    // The entry count of the nested bundle picks the plural form of the header
                    // line.
                    sb.append(resources.getQuantityString(R.plurals.bundle_entry_format, size, pad, identityHashCode, key, size1, formatByteSize(size2, context))).append(System.lineSeparator())
                    // Recurses one level deeper for nested bundles, so the dump lists each child
                    // bundle's entries under its own header line.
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

        private fun formatByteSize(i: Int, context: Context): String {
            // Values up to and including 1024 stay in bytes; larger ones are shown in kilobytes
            // with two decimals, e.g. 1536 becomes "1.50" with the kilobyte suffix.
            return if (i > 1024) {
                val objArr = arrayOfNulls<Any>(1)
                val locale = Locale.getDefault()
                // Formatting uses the default locale, so the decimal separator follows the device,
                // e.g. "1,50" on a Russian locale.
                objArr[0] = String.format(locale, "%.2f", i / 1024.0f)
                context.getString(R.string.kilobyte_suffix, *objArr)
            } else {
                context.getString(R.string.bytes_suffix, i.toString())
            }
        }

        private fun toggleMenuChildren(group: ViewGroup) {
            // Toggles the first two children of the group between visible and gone; the group must
            // have at least two children.
            group[0].visibility = if (group[0].visibility == View.VISIBLE) View.GONE else View.VISIBLE
            val viewCard = group[1]
            // Zero is View.VISIBLE, so this flips the second child the same way as the first.
            viewCard.setVisibility(if (viewCard.getVisibility() == 0) View.GONE else View.VISIBLE)
        }

        fun reapplyBookStyle(activity: ReaderViewActivity, style: OReaderBookStyle) {
            // Reapplies a style with the first flag set and the last cleared, so callers outside
            // the activity do not have to pick these flags.
            activity.applyBookStyle(true, style, false)
        }
    }

    private var shouldCloseReader = false
    private var isNightModeApplied = false
    private var isStarted = false
    private var finalOnBackPressedClicked = false
    private var isMenuOpen = false
    var isBookOpening = false
    lateinit var bottomGesturesInsetView: View
    lateinit var endGesturesInsetView: View
    lateinit var topGesturesInsetView: View
    lateinit var startGesturesInsetView: View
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
    private var endInsetPx = 0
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
     * Negative means the ratio has not been measured yet.
     */
    private var progressBarHeightRatio = -1f
    var selectionHelper: SelectionHelper? = null

    private var dialog: AlertDialog? = null
    private var parsingLoadingDialog: ReaderParsingLoadingDialog? = null
    protected var sentryTransaction: g1_2? = null
    private var onboardingTouchView: View? = null
    lateinit var rootReaderContainer: ViewGroup
    private var brightnessHideRunnable: BrightnessHideRunnable? = null
    private var guideView: GuideView? = null
    lateinit var insetsController: WindowInsetsControllerCompat
    protected var readerView: ReaderScrollingView? = null

    private var horizontalTextOffset = 0
    lateinit var readerBook: ReaderBook
    private var screenWidth = 0
    private var screenHeight = 0
    lateinit var progressReadBar: ProgressBar
    private var draftCommentsButton: View? = null
    private var draftCommentsCount: TextView? = null

    /**
     * Closing leaves the reader through the normal back flow unless the book was opened instantly,
     * in which case the main screen is started instead, because there may be nothing to go back
     * to.
     */
    fun closeBook() {
        // The presenter is lateinit; touching it before it is set would throw, so the feedback
        // flag is skipped if the book was closed before the presenter was created.
        if (isPresenterInitialized()) {
            readerPresenter.setShouldShowIxreNiaAfterClose()
        }
        bookHelperWrapper.setBookClosed()
        val preferences = LTPreferences.getInstance()
        if (preferences.getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            // The instant-open flag is cleared so that it applies to this close only.
            LTPreferences.getInstance().remove("ru.calvovel.android.reader.open.instant")
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        // Marks that this back press comes from closing the book, so back handling is expected to
        // let it through instead of reopening the close flow.
        finalOnBackPressedClicked = true
        super.onBackPressed()
    }

    internal fun canShowDraftCommentsOnboarding(visible: DraftCommentsButtonState.Visible): Boolean {
        // The onboarding needs a started activity with the menu showing, and is not shown while
        // another guide is attached, so the two never overlap.
        val isReadyToShow = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isMenuVisible()
        val isGuideShown = guideView?.isAttachedToWindow == true
        return visible.shouldShowOnboarding && isReadyToShow && !isGuideShown
    }

    /**
     * Shows the loading error, then closes the book; finish is called only if closing did not
     * already start finishing.
     */
    internal fun exitOnError() {
        Toast.makeText(this, R.string.reader_error_book_loading, Toast.LENGTH_LONG).show()
        closeBook()
        if (!isFinishing) {
            finish()
        }
    }

    internal fun handleDraftCommentsButtonEvent(event: DraftCommentsButtonEvent) {
        when (event) {
            is DraftCommentsButtonEvent.OpenDraftComments -> {
                // The menu is hidden before the comments screen opens so it is not left open on
                // return.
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
}
