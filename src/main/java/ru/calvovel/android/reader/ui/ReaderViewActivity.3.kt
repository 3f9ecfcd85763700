package ru.calvovel.android.reader.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.di.DiInitializer
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.domain.models.ActivityEnum
import ru.calvovel.android.dialogmanager.ui.DialogManagerViewModel
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.reader.views.ReaderDialogView
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper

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

    var shouldCloseReader = false

    var finalOnBackPressedClicked = false

    private lateinit var bookSeekBar: DiscreteSeekBar
    private lateinit var mProgressShadow: View
    override lateinit var bottomGesturesInsetView: View
    var settingsBadge: BadgeDrawable? = null
    override lateinit var endGesturesInsetView: View
    private lateinit var firstPicker: ViewGroup
    private lateinit var secondPicker: ViewGroup

    override lateinit var insetsController: WindowInsetsControllerCompat

    lateinit var mAppBarLayout: AppBarLayout
        protected set

    lateinit var mBookNameLayout: View
        protected set

    override lateinit var mFragmentContainer: FrameLayout

    override lateinit var mProgressContainer: View

    private var screenWidth = 0

    private var screenHeight = 0

    override lateinit var progressReadBar: ProgressBar

    lateinit var readerPresenter: ReaderPresenter
        protected set

    lateinit var readerBook: ReaderBook

    override lateinit var rootReaderContainer: ViewGroup

    lateinit var rvPages: RecyclerView
        protected set

    override lateinit var startGesturesInsetView: View

    @JvmField
    var selectionHelper: SelectionHelper? = null

    override val activityEnum: ActivityEnum

    val bookHelperWrapper: BookHelperWrapper by inject()
    val appConfigurationProvider: AppConfigurationProvider by inject()
    val appNavigator: AppNavigator by inject()
    override val scope: Scope by activityScope()
    val readerSyncHelper: ReaderSyncHelper by inject()
    val diInitializer: DiInitializer by inject()
    private val allInsetsStateFlow: MutableStateFlow<Insets>
    private val contentInsetsStateFlow: MutableStateFlow<Insets>
    private val gestureInsetsFlow: MutableStateFlow<Insets>
    private val adsAfterInsetsVisibility: MutableStateFlow<ReaderInsetsContainer.AdsShowed>
    override val dialogManagerViewModel: DialogManagerViewModel by inject()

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
        val bookmarkToast = ReaderDialogView(this)
        bookmarkToast.setText(bookmarkToastText)
        bookmarkToast.background = bookmarkToastIcon
        val dialog = AlertDialog.Builder(this, ru.calvovel.android.audio.R.style.ReaderTheme_Bookmark_Dialog)
            .setView(bookmarkToast)
            .create()
        // setCancelable is called after show(); tapping the toast view also dismisses it.
        dialog.show()
        dialog.setCancelable(true)
        bookmarkToast.setOnClickListener {
            dialog.dismiss()
        }
        // Auto-dismisses after 2000 ms; the isShowing check keeps a dialog already closed by a tap
        // from being dismissed twice. The handler is bound to the looper of the creating thread.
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
        ReaderPresenter.closeActivityNoLibrary(this, bookHelperWrapper)
    }

    override fun closeFootNoteReference() {
        (supportFragmentManager.fragments.filter { it is ReferenceBottomSheetDialog }.firstOrNull() as BottomSheetDialogFragment?)?.dismiss()
    }

    override fun closeReader(withSaveBookToRestore: Boolean) {
        // Presenter flags are set before finish() so they are in place while the activity is being
        // torn down.
        readerPresenter.setSaveBookToRestore(withSaveBookToRestore)
        readerPresenter.setShouldShowIxreNiaAfterClose()
        // The book is marked closed on every close path, whether or not MainActivity is started.
        bookHelperWrapper.setBookClosed()
        // The instant-open flag is cleared before MainActivity is started, so only the first close
        // after an instant open goes to the main screen; later closes only finish.
        if (LTPreferences.getInstance().getBoolean("ru.calvovel.android.reader.open.instant", false)) {
            LTPreferences.getInstance().remove("ru.calvovel.android.reader.open.instant")
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    override fun closeReaderIfNeed() {
        // Closes with the book saved for restore only when shouldCloseReader was set earlier.
        if (shouldCloseReader) {
            closeReader(true)
        }
    }

    /**
     * Volume keys are consumed (returns true) unless the presenter keeps default behaviour, so the
     * system volume never changes while paging by volume is on. Page and volume keys act only on
     * ACTION_DOWN but still consume ACTION_UP, so one press turns exactly one page.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val bookStyle = readerPresenter.bookStyle
        // A missing book style counts as non-reversed tap zones.
        val tapZonesReversed = bookStyle?.isTapZonesReversed ?: false
        return when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (readerPresenter.isDefaultVolumeClickBehavior) {
                    super.dispatchKeyEvent(event)
                } else {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        // The presenter gets whether the screen is portrait, so the direction a
                        // volume key turns can depend on orientation.
                        readerPresenter.onVolumeUpClick(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
                    }
                    true
                }
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (readerPresenter.isDefaultVolumeClickBehavior) {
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
                    // With reversed tap zones, PAGE_UP moves forward and PAGE_DOWN moves back.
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
        // The safe cast turns a non-matching or absent element into null instead of throwing.
        return find { it is R } as? R
    }

    // Looks up the lists menu item in the toolbar by its content description.
    fun findListsMenuItemView(): View? {
        // Only the toolbar's first child is inspected; if it is not an ActionMenuView the result
        // is null.
        val toolbarChild = toolbar.getChildAt(0)
        return if (toolbarChild is ActionMenuView) {
            val searchText = getString(ru.calvovel.android.audio.R.string.reader_menu_toc_etc)
            // Items are matched by content description against the localized string, so the match
            // depends on the current locale's text. The first matching index wins.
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

    override fun getAdsAfterInsetsVisibility(): MutableStateFlow<ReaderInsetsContainer.AdsShowed> = adsAfterInsetsVisibility

    override fun getAllInsetsStateFlow(): MutableStateFlow<Insets> = allInsetsStateFlow

    override fun getAvailableHeightForLists(): Int {
        // getLocationOnScreen writes x at index 0 and y at index 1.
        val coordinates = IntArray(2)
        toolbar.getLocationOnScreen(coordinates)
        // Height from the toolbar's bottom edge down to the progress shadow. For example, toolbar
        // top at 100, height 56 and shadow y at 1800 give 1644. Mixing on-screen toolbar y with
        // the shadow's parent-relative y assumes both share the same origin. The result is
        // truncated toward zero.
        return (mProgressShadow.y - coordinates[1] - toolbar.height).toInt()
    }

    override fun getContentInsetsStateFlow(): MutableStateFlow<Insets> = contentInsetsStateFlow

    override fun getExportQuotesFileName(): String = quotesViewModel.getExportQuotesFileName()

    override fun getGesturesInsetsStateFlow(): MutableStateFlow<Insets> = gestureInsetsFlow

    override fun getNearesPageText(pointer: String?): String = readerPresenter.getNearestText(pointer)

    override fun getNearestPageNum(startPointer: String?): Int = readerPresenter.getNearestPageNum(startPointer)

    override fun getPickersCoordinate(): Pair<SelectionRect, SelectionRect>? {
        // Pickers are given by their top-left position only, with zero width and height. The
        // result is never null despite the nullable type.
        return SelectionRect(firstPicker.x, firstPicker.y, 0f, 0f) to SelectionRect(secondPicker.x, secondPicker.y, 0f, 0f)
    }

    override fun getProgressContainerHeight(): Int {
        val progressContainerView = findViewById<View>(ru.calvovel.android.R.id.progress_container)
        // measuredHeight is 0 until the container has been measured.
        return progressContainerView.measuredHeight
    }

    override fun getQuotesForExport(): String = quotesViewModel.getQuotesForExport()

    /**
     * Returns 0 until screenHeight is assigned elsewhere; the same holds for the width.
     */
    override fun getScreenHeight(): Int = screenHeight

    override fun getScreenWidth(): Int = screenWidth
}
