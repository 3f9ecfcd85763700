package ru.calvovel.android.reader.ui

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcel
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.activity.result.ActivityResultLaunchersProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.toJsonString
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.di.DialogManagerActivityHelper
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.presenters.ReaderLocationSnapshot
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

@StabilityInferred(parameters = 0)
abstract class ReaderViewActivity : UserCheckActionsActivity(),
    ReaderView, ReaderSettingFragment.OnBookSettingsChangedListener,
    ReaderSearchFragment.ReaderSearchListener, SearchResultAdapter.PointerNavigator,
    ReaderBookmarkListFragment.NearestPageProvider, ReaderTocListFragment.OnTocItemClickListener,
    ReaderViewInterface, ReaderListsFragment.OnReaderSelectionNoteClickListener,
    ReaderQuotesAddNoteFragment.QuoteNoteChangedListener,
    ReaderListsFragment.BookmarkDataProvider, ReaderListsFragment.QuotesDataProvider, BaseNavigation,
    BaseFragment.OnButtonBackClicked,
    PickersChangeCallback, ReaderUtils.StubSideProvider, ReaderSettingFragment.ProgressContainerHeightProvider,
    AndroidScopeComponent,
    ReaderInsetsContainer, DisableDarkModeMarker, DialogManagerActivity, ReaderScreenCloser,
    BottomNavigationVisibilityChecker {

    public var shouldCloseReader = false

    private var finalOnBackPressedClicked = false

    protected lateinit var bookSeekBar: DiscreteSeekBar
    protected lateinit var mainFrame: View
    protected lateinit var authorTextView: TextView
    protected var brightnessLayout: CardView? = null
    protected var brightnessLevelText: TextView? = null
    protected var adsCardView: CardView? = null
    private var guideView: GuideView? = null
    protected var bannerContainer: FrameLayout? = null

    protected lateinit var firstPicker: ViewGroup
    protected lateinit var secondPicker: ViewGroup
    protected var brightnessHideRunnable: Runnable? = null

    private var readerView: ReaderScrollingView? = null
    private var isStarted = false
    protected var isNightModeApplied = false

    private var pickerChangeController: PickerChangeController? = null

    protected var selectionHelper: SelectionHelper? = null

    protected var progressBarHeightRatio: Float = -1f

    protected val activityResultLaunchersProvider: Lazy<ActivityResultLaunchersProvider> = inject()
    protected val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    lateinit var readerStartSettings: ReaderStartSettings

    protected val dialogManagerHelper: Lazy<DialogManagerActivityHelper> = inject()
    protected val networkReceiver: Lazy<NetworkAvailabilityReceiver> = inject()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onDestroy() {
        dialogManagerHelper.value.onDestroyActivity(this)

        // The sync helper comes from the scope, so it is touched only while that scope is still
        // open.
        if (!scope.closed) readerSyncHelper.onDestroy()
        // The presenter may not exist if the activity is destroyed before it was set up.
        if (isPresenterInitialized()) readerPresenter.onDestroy()
        pickerChangeController?.onDestroy()
        pickerChangeController = null
        // The view reference is dropped so a destroyed activity does not keep rendering into it.
        readerView?.invalidate()
        readerView = null

        super.onDestroy()
    }

    override fun onFragmentBackButtonClicked() {
        onBackPressed()
    }

    fun onNoteWasSaved(quote: ReaderSelectionNote) {
        // Saved notes are passed to the selection helper only when no lists fragment is open to
        // receive them.
        val readerListsFragment = supportFragmentManager.fragments.find {
            it is ReaderListsFragment
        }
        if (readerListsFragment == null) {
            selectionHelper?.onNoteWasSaved(quote)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        readerPresenter.onOptionsItemSelected(item) || super.onOptionsItemSelected(item)

    override fun onPause() {
        super.onPause()
        readerPresenter.onPause()
    }

    override fun onPickersChange() {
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
        // Hiding the menu is posted so it runs after navigation has been queued on the pages view.
        rvPages.post { hideMenu() }
        readerPresenter.onReaderSelectionClick()
    }

    override fun onReaderSelectionRemove(readerSelectionNote: ReaderSelectionNote) {
        // Group 1 entries are removed through the presenter and group 3 entries through the quotes
        // view model; any other group is ignored.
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


        // The key is written only when the ratio was non-negative, so its presence means an upsell
        // was pending; it is shown again after a 300 ms delay.
        if (savedInstanceState.containsKey(TEXT_HEIGHT_KEY)) {
            hideUpSale()
            showUpSaleDelayed(
                savedInstanceState.getFloat(TEXT_HEIGHT_KEY),
                300,
                SourceInternal.UpsellRead
            )
        }
        // A fragment container open at save time is shown again, with the menu hidden first when
        // it is not displayed.
        if (savedInstanceState.getBoolean(IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY)) {
            if (!isMenuShown()) {
                hideMenu(readerPresenter.bookStyle)
            }
            mFragmentContainer.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        // The sync helper gets the current activity before the super call so it is in place for
        // the rest of resume.
        readerSyncHelper.setCurrentActivity(this)
        super.onResume()
        lifecycleScope.launch {
            // After a logout the screen size is recomputed from the current book style; the update
            // is posted to the UI thread.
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

        // The size is measured before this method adds its own keys, so it reflects the framework
        // and subclass state only; the Parcel is recycled even if writing throws.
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
            putString(KEY_BOOK_SERIALIZABLE,
                readerPresenter.currentBookShortInfo.toJsonString()
            )
            putBoolean(
                IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY,
                mFragmentContainer.visibility == View.VISIBLE
            )

            // A negative ratio (the initial -1) means there is nothing to restore, so no key is
            // written.
            if (progressBarHeightRatio >= 0) {
                putFloat(TEXT_HEIGHT_KEY, progressBarHeightRatio)
            }
            val configuration = this@ReaderViewActivity.appConfigurationProvider.appConfiguration
            // The page count before switching ads is saved only in the read-free configuration.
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
        // Registered here and unregistered in onStop, so the receiver is active only while the
        // activity is started.
        registerReceiver(
            networkReceiver.value,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )

        dialogManagerHelper.value.onStartActivity(this)
        activityResultLaunchersProvider.value.submitLaunchersForRegistration(this)

        // A new selection helper is built on each start; onStop calls its onStop.
        selectionHelper =
            SelectionHelper(readerPresenter, quotesViewModel, adsCardView, this)

        isStarted = true

        with(window.decorView) {
            // If the decor view has no settled layout yet, screen size would be read from stale or
            // zero dimensions, so startup waits for the next layout pass.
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
                        // The listener removes itself first so later relayouts do not start the
                        // presenter again.
                        v.removeOnLayoutChangeListener(this)
                        // The layout pass can arrive after onStop; the flag keeps a stopped
                        // activity from starting the presenter.
                        if (isStarted) {
                            updateScreenSize(null)
                            readerPresenter.onStart(
                                this@ReaderViewActivity,
                                readerStartSettings
                            )
                            // Set only after the presenter has started; onStop clears it.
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

        if (brightnessLayout != null) {
            brightnessLayout?.visibility = View.GONE
        }
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkReceiver.value)
        // The guide view is dismissed and dropped on stop so it is not kept across a restart.
        guideView?.dismiss(DismissType.ANYWHERE)
        guideView = null

        dialogManagerHelper.value.onStopActivity(this)
        activityResultLaunchersProvider.value.unregisterLaunchersForRegistration(this)


        isStarted = false
        isNightModeApplied = false
        // Pending brightness-hide callbacks are removed so they do not run after stop.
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
        bitmapsList: List<ReaderScrollingView.ReaderRenderedPage>,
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

    /**
     * The banner container being set counts as the popup having been inflated.
     */
    override fun popupIsInflated(): Boolean =
        bannerContainer != null

    override fun postponeShowingUpsale(textHeight: Float, showUpsaleFunction: () -> Unit) {
        readerView?.postponeShowingUpsale(textHeight, showUpsaleFunction)
    }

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

        // When hiding the previous fragment, the new one replaces the container's contents instead
        // of stacking on top of them.
        if (shouldHidePreviousFragment) {
            fs.replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        } else {
            fs.add(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
        }

        if (addToBackStack) {
            fs.addToBackStack(null)
        }

        fs.commit()

        // The container is shown after the commit is queued; the menu is hidden only when a book
        // style exists.
        mFragmentContainer.visibility = View.VISIBLE

        val bookStyle = readerPresenter.bookStyle
        bookStyle?.let {
            hideMenu(bookStyle)
        }

        applyBookStyle(this, readerPresenter.bookStyle)
    }

    companion object {
        private const val IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY = "IS_MENU_FRAGMENTS_CONTAINER_OPEN_KEY"
        private const val TEXT_HEIGHT_KEY = "TEXT_HEIGHT_KEY"
        /**
         * Size limit in bytes for the parcelled state before it is reported as too large.
         */
        private const val BUNDLE_MAX_SIZE = 50000
        private const val KEY_BOOK_SERIALIZABLE = "book_serializable"
        private const val ARG_PAGES_BEFORE_SWITCHING_ADS = "ARG_PAGES_BEFORE_SWITCHING_ADS"
    }
}
