package ru.calvovel.android.reader.ui

import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.MaterialToolbar
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BackPressedCallbackController
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * Base activity of the reader screen: view lookups, brightness, pickers,
 * onboarding and popup handling, and the back-press and settings flow.
 */
abstract class ReaderViewActivity : UserCheckActionsActivity(), ReaderView,
    ReaderSettingFragment.OnBookSettingsChangedListener,
    ReaderSearchFragment.ReaderSearchListener, SearchResultAdapter.PointerNavigator,
    ReaderBookmarkListFragment.NearestPageProvider, ReaderTocListFragment.OnTocItemClickListener,
    ReaderViewInterface, ReaderListsFragment.OnReaderSelectionNoteClickListener,
    ReaderQuotesAddNoteFragment.QuoteNoteChangedListener,
    ReaderListsFragment.BookmarkDataProvider, ReaderListsFragment.QuotesDataProvider,
    BaseNavigation, BaseFragment.OnButtonBackClicked, PickersChangeCallback,
    ReaderUtils.StubSideProvider, ReaderSettingFragment.ProgressContainerHeightProvider,
    AndroidScopeComponent, ReaderInsetsContainer, DisableDarkModeMarker, DialogManagerActivity,
    ReaderScreenCloser, BottomNavigationVisibilityChecker {

    private lateinit var bookSeekBar: DiscreteSeekBar
    private lateinit var mainFrame: View
    private lateinit var progressPercent: TextView
    private lateinit var progressText: TextView
    private lateinit var bookName: TextView
    private lateinit var mBookNamePercent: TextView
    private lateinit var authorTextView: TextView
    private lateinit var listBeforeNewChapter: TextView
    private lateinit var progressShadow: View
    private lateinit var firstPicker: ViewGroup
    private lateinit var secondPicker: ViewGroup

    private var brightnessLayout: CardView? = null
    private var brightnessLevelText: TextView? = null
    lateinit var readerPresenter: ReaderPresenter
        protected set
    protected var mHorizontalTextOffset = 0
    protected var mVerticalTextOffset = 0
    private var adsCardView: CardView? = null
    private var adsContainerView: View? = null
    private var bottomPanelView: TextView? = null
    private var bottomInfoView: TextView? = null
    private var bottomCard: CardView? = null
    private var clearReferenceControls: ImageView? = null

    //onboarding
    private var onboardingTouchView: View? = null
    private var bannerContainer: FrameLayout? = null
    private var draftCommentsButton: View? = null
    private var draftCommentsCount: TextView? = null
    private var parsingLoadingDialog: ReaderParsingLoadingDialog? = null
    private var brightnessHideRunnable: Runnable? = null
    private var sentryTransaction: Runnable? = null
    private var isReaderVisible = false
    private var selectionHelper: SelectionHelper? = null

    override lateinit var toolbar: MaterialToolbar
    override lateinit var topGesturesInsetView: View

    fun isPresenterInitialized(): Boolean {
        // The check guards the many paths that can run before the presenter is assigned,
        // onBackPressed among them.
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
        // Ads need both the app-wide free-reading flag and the presenter's own decision; the
        // presenter must already be initialized.
        return appConfigurationProvider.getAppConfiguration().isReadFree && readerPresenter.needToShowAds
    }

    override fun initView(readerStyle: OReaderBookStyle?) {
        updateScreenSize(readerStyle)
    }

    open fun initViews() {
        rvPages = findViewById(R.id.recycler_view)
        // Item change animations are disabled for the page list, so content refreshes do not fade
        // or slide the pages.
        rvPages.itemAnimator = null
        val layoutManager =
            LinearLayoutManager(this)

        rootReaderContainer = findViewById(R.id.rootReaderContainer)

        brightnessLayout = findViewById(R.id.cv_brightness_level_container)
        brightnessLevelText = findViewById(R.id.tv_brightness_level_reader_activity)
        bookSeekBar = findViewById<View?>(R.id.progress_seekbar) as DiscreteSeekBar
        mBookNameLayout = findViewById(R.id.reader_book_name_layout)
        mBookNamePercent = findViewById(R.id.book_name_percent)
        bookName = findViewById(R.id.book_name)
        authorTextView = findViewById(R.id.book_name_title)
        progressPercent = findViewById(R.id.progress_text_progress)
        progressText = findViewById(R.id.progress_text_info)
        listBeforeNewChapter = findViewById(R.id.lists_before_new_chapter)
        mainFrame = findViewById(R.id.book_view_main_frame)
        progressReadBar = findViewById(R.id.progress_read_bar)
        toolbar = findViewById(R.id.reader_toolbar)
        mProgressContainer = findViewById(R.id.progress_container)
        progressShadow = findViewById(R.id.reader_progress_shadow)
        mAppBarLayout = findViewById(R.id.toolbar_layout)
        draftCommentsButton = findViewById(R.id.reader_draft_comments_button)
        draftCommentsCount = findViewById(R.id.reader_draft_comments_count)
        mFragmentContainer = findViewById(R.id.fragment_container)
        firstPicker = findViewById(R.id.picker_one)
        secondPicker = findViewById(R.id.picker_two)

        onboardingTouchView = findViewById(R.id.screen_onboarding)
        adsContainerView = findViewById(R.id.book_tap_onboarding)
        adsCardView = findViewById(R.id.cv_note_saved)
        bottomPanelView = findViewById(R.id.tv_next_reference)
        bottomInfoView = findViewById(R.id.tv_previous_reference)
        bottomCard = findViewById(R.id.cv_close_reference_controls)
        clearReferenceControls = findViewById(R.id.iv_clear_reference_controls)
        topGesturesInsetView = findViewById(R.id.topGesturesInsetView)
        bottomGesturesInsetView = findViewById(R.id.bottomGesturesInsetView)
        startGesturesInsetView = findViewById(R.id.startGesturesInsetView)
        endGesturesInsetView = findViewById(R.id.endGesturesInsetView)
    }


    override fun isHorizontal(): Boolean {
        val metrics = DisplayMetrics()
        // Orientation is taken from the display size, where width greater than height counts as
        // horizontal; a square display counts as vertical.
        windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels > metrics.heightPixels
    }

    override fun isLoadingShown(): Boolean {
        // The dialog counts as shown only while it exists and is visible; a dismissed instance
        // that is kept around returns false.
        return parsingLoadingDialog != null && parsingLoadingDialog!!.isVisible
    }

    override fun hidePopup() {
        selectionHelper?.hidePopupIfNecessary()
    }

    override fun lockProgressControls() {
        // The seek bar's clickable flag marks whether the controls are unlocked, so repeated calls
        // do nothing once they are locked.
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
        // A pending auto-hide is cancelled before hiding, so it cannot fire later against a layout
        // that is already gone.
        brightnessHideRunnable?.let {
            brightnessLevelText?.removeCallbacks(it)
        }
        brightnessLayout?.visibility = View.GONE
    }

    override fun hideUpSale() {
        // Removing a null runnable is allowed by the View API, so this is a no-op until a callback
        // has been assigned.
        rootReaderContainer.removeCallbacks(sentryTransaction)
    }

    override fun getStubSide(): ReaderUtils.StubSide {
        // Without upsale support the stub side is always END, and no layout is measured.
        if (!isUpsaleSupported()) {
            return ReaderUtils.StubSide.END
        }
        val location = IntArray(2)
        mFragmentContainer.getLocationOnScreen(location)
        // The stub goes to the start when the fragment container's right edge (screen x plus
        // measured width) lines up exactly with the root container's width, meaning the panel is
        // docked at the end. For example, x 600 plus width 480 against a root width of 1080 gives
        // START.
        return if (mFragmentContainer.measuredWidth + location[0] == rootReaderContainer.measuredWidth) {
            ReaderUtils.StubSide.START
        } else {
            ReaderUtils.StubSide.END
        }
    }

    override fun hideOnboarding() {
        onboardingTouchView?.visibility = View.GONE
        bannerContainer?.visibility = View.GONE
        // The banner was added to the main frame at runtime; dropping the reference lets the next
        // initPopupOnboarding add a fresh one.
        bannerContainer = null
    }

    override fun initPopupOnboarding() {
        val inflater = layoutInflater
        // Inflating with the parent but attachToRoot false applies the FrameLayout's layout params
        // from mainFrame; the view is then added by hand.
        val mapPopupOnboarding = inflater.inflate(
            R.layout.popup_onboarding, mainFrame as ViewGroup, false
        )
        bannerContainer = mapPopupOnboarding as FrameLayout
        (mainFrame as ViewGroup).addView(bannerContainer)

        // The banner starts hidden at zero alpha and scale, so a later reveal can animate it from
        // nothing.
        bannerContainer?.visibility = View.GONE
        bannerContainer?.alpha = 0.0f
        bannerContainer?.scaleX = 0.0f
        bannerContainer?.scaleY = 0.0f
        onboardingTouchView?.visibility = View.VISIBLE
    }

    override fun isMenuShown(): Boolean {
        // The toolbar is lateinit and set only in initViews, so it is checked first to avoid an
        // exception before the views exist.
        return ::toolbar.isInitialized && toolbar.visibility == View.VISIBLE
    }

    override fun hideMenu(styles: OReaderBookStyle?) {
        // A null style means the menu is left as it is.
        if (styles == null) return
        hideMenu()
    }

    override fun hidePickers() {
        // The first picker's visibility stands for both pickers; gesture insets are turned off
        // only when they were actually shown.
        if (firstPicker.visibility == View.VISIBLE) {
            firstPicker.visibility = View.GONE
            secondPicker.visibility = View.GONE
            setGesturesInsetsEnabled(false)
        }
    }

    override fun isListsShown(): Boolean {
        val fragments: List<Fragment> = supportFragmentManager.fragments
        return fragments.isNotEmpty() && fragments.any { it is ReaderListsFragment }
    }

    open fun hideSettings() {
        supportFragmentManager.fragments.firstOrNull { it is ReaderSettingFragment }?.also {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onBackPressed() {
        val f2 = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A fragment in the container that controls its own back handling takes the press first,
        // but only while the dispatcher has an enabled callback; otherwise the press would be
        // swallowed with nothing to handle it.
        if (f2 is BackPressedCallbackController && onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return
        }

        val fm = supportFragmentManager
        val presenter = if (isPresenterInitialized()) readerPresenter else null
        // With no presenter yet, or an empty back stack, there is nothing to pop, so back closes
        // the book instead of leaving a blank reader.
        if (presenter == null || fm.backStackEntryCount <= 0) {
            closeBook()
            return
        }

        // Style changes made in the settings panel are saved before that panel is popped, so
        // closing it by back keeps what the user chose.
        val fragmentList: List<Fragment> = supportFragmentManager.fragments
        for (fragment in fragmentList) {
            if (fragment is ReaderSettingFragment) {
                presenter.saveReaderStyle()
            }
        }

        if (fragmentList.isNotEmpty()) {
            // Every BaseFragment is asked in turn; the first one that consumes the press ends
            // handling, and the back stack is left untouched.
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

        // Only the first fragment in the list decides which toolbar item gets its tint back;
        // without a book style the white theme tint is used.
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
        // The listener is registered after the pop is queued; popBackStack is asynchronous, so the
        // listener sees the change once the transaction runs.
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
     * Negative offsets are clamped to zero.
     */
    override fun getTextHorizontalOffset() = mHorizontalTextOffset.coerceAtLeast(0)

    override fun getTextVerticalOffset(): Int {
        // The vertical offset is clamped at zero before the top ad height is added. For example,
        // an offset of -5 with 120 px of ads gives 120.
        return mVerticalTextOffset.coerceAtLeast(0) + getTopAdsViewHeight()
    }
}
