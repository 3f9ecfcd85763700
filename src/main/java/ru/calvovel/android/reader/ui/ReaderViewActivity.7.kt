package ru.calvovel.android.reader.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.ExperimentalBadgeUtils
import kotlin.math.max
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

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
    BottomNavigationVisibilityChecker
{
    lateinit var mAppBarLayout: AppBarLayout
    lateinit var mBookNameLayout: View
    lateinit var readerBook: ReaderBook
    open lateinit var rootReaderContainer: ViewGroup
    lateinit var readerPresenter: ReaderPresenter
    var readerView: ReaderScrollingView? = null
    lateinit var rvPages: RecyclerView
    var screenWidth = 0
    var screenHeight = 0
    var shouldCloseReader = false
    var finalOnBackPressedClicked = false
    open lateinit var toolbar: MaterialToolbar
    open lateinit var progressReadBar: ProgressBar
    lateinit var mainFrame: View
    lateinit var mBookName: TextView
    lateinit var mBookNameTitle: TextView
    var isMenuOpen = false
    open lateinit var mFragmentContainer: FrameLayout
    lateinit var progressShadow: View
    var adsContainerView: View? = null
    var bannerContainer: FrameLayout? = null
    open lateinit var mProgressContainer: View
    var settingsBadge: BadgeDrawable? = null
    open lateinit var topGesturesInsetView: View
    open lateinit var bottomGesturesInsetView: View
    open lateinit var startGesturesInsetView: View
    open lateinit var endGesturesInsetView: View
    override lateinit var insetsController: WindowInsetsControllerCompat

    override fun showFootNoteResult(
        images: List<Bitmap>,
        innerReferences: List<Pair<String, Rect>>,
        maxHeight: Int
    ) {
        // Only the first attached footnote dialog is updated. If none is showing, the rendered
        // footnote is dropped.
        var dialog =
            supportFragmentManager.fragments.filterIsInstance<ReferenceBottomSheetDialog>()
                .firstOrNull()
        if (dialog == null) {
            return
        }

        dialog.setImage(images, innerReferences, maxHeight.toFloat())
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
        // Hands over a fresh ArrayList, so later changes to the caller's list do not reach the
        // view.
        setPages(ArrayList(bitmapsList))
    }

    // The container is made visible before the commit so the new fragment has somewhere visible to
    // attach. The theme is then reapplied for the current book style.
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

        // applyTheme runs after an asynchronous commit, so it can run before the fragment's view
        // exists.
        applyTheme(this, readerPresenter.bookStyle)
    }

    override fun setUiVisibility(styles: OReaderBookStyle?) {
        // Hides the menu only when nothing is on the back stack, or when every attached fragment
        // is Glide's request-manager fragment. Glide's fragment does not count as a visible reader
        // screen.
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
        // The menu-open flag is recorded even when no style is given. The tint is then left
        // unchanged.
        this.isMenuOpen = isActive
        if (readerStyle == null) {
            return
        }

        val button = toolbar.menu.findItem(R.id.menu_item_voice_text)
        if (isActive) {
            // The active state is tinted with the theme's secondary colour. The inactive state
            // uses the book style's menu-item colour.
            val secondaryAccent: Int = resolveColorInt(R.attr.colorSecondary)
            useTint(button, secondaryAccent)
        } else {
            useTint(button, readerStyle.backgroundMenuItems)
        }
    }

    override fun showFootNoteLoading() {
        val dialog = supportFragmentManager.fragments.filterIsInstance<ReferenceBottomSheetDialog>()
            .firstOrNull()
        // The first loading call creates the dialog with a background that matches the theme, and
        // later calls only clear the existing one. With no book style yet, nothing is shown.
        if (dialog == null) {
            val bookStyle = readerPresenter.bookStyle ?: return
            val backgroundRes = when {
                // Sepia is checked before the dark flag, so a sepia style always gets the sepia
                // background.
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

        // Voice reading needs the book to be owned or covered by a subscription, and no ads to be
        // required. Search needs only the ownership or subscription condition.
        val voiceState =
            (readerBook.isMine || !readerBook.isNotSubscr) && !readerBook.needToShowAds

        toolbar.menu.findItem(R.id.menu_item_voice_text).isVisible = voiceState
        toolbar.menu.findItem(R.id.menu_item_search).isVisible = readerBook.isMine || !readerBook.isNotSubscr

        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }
        toolbar.setNavigationOnClickListener { finish() }
        toolbar.setNavigationIcon(R.drawable.back_reader)

        // disable huawei feature
        if (appConfigurationProvider.appStore == AppStore.HUAWEI) {
            // Hides the item after the visibility set above, so on this store it stays hidden
            // whatever voiceState was.
            toolbar.menu.findItem(R.id.menu_item_voice_text)?.setEnabled(false)?.setVisible(false)
        }
        // Assumes the toolbar sits directly inside an AppBarLayout; any other parent throws
        // ClassCastException.
        mAppBarLayout = toolbar.parent as AppBarLayout
        progressShadow = findViewById(R.id.reader_progress_shadow)
        // The badge is created hidden and shown later.
        settingsBadge = BadgeDrawable.create(this).apply {
            isVisible = false
        }
    }

    // Places the onboarding marker at the step's relative position and pops the hint up next to it
    override fun showBoardAction(action: ReaderPresenter.OnboardingLevel) {
        // Casts the nullable layout params without a null check, so a null adsContainerView throws
        // here rather than skipping the placement.
        val layoutParams = adsContainerView?.layoutParams as ViewGroup.MarginLayoutParams
        val onboardingMarkerWidth =
            resources.getDimension(R.dimen.onboarding_marker_width)
        val onboardingMarkerOffset = onboardingMarkerWidth / 2
        val onboardingPopupMargin =
            resources.getDimension(R.dimen.onboarding_popup_margin)
        // Centres the marker on the step's point by subtracting half its width, e.g. screenWidth
        // 1080, percentX 0.5 and a 40px marker give a left margin of 520.
        layoutParams.leftMargin =
            ((screenWidth * action.percentX) - onboardingMarkerOffset).toInt()
        layoutParams.topMargin =
            ((screenHeight * action.percentY) - onboardingMarkerOffset).toInt()
        adsContainerView?.layoutParams = layoutParams

        // The splash step keeps its existing text; only the other steps write their message into
        // the hint.
        if (action != ReaderPresenter.OnboardingLevel.BOARD_SPLASH) {
            val textView = bannerContainer?.findViewById<View>(R.id.tv_onboarding) as TextView
            textView.setText(action.message)
        }

        bannerContainer?.let { banner ->
            val offset = onboardingMarkerOffset

            // Lifts the popup 1.9 half-widths above the marker's top edge and clamps it at 0 so it
            // never starts above the screen. With a top margin of 30 and an offset of 20 it would
            // be -8, so 0 is used.
            val bannerY = max(0.0f, layoutParams.topMargin - (offset * 1.9f))
            // Horizontal target for the popup's pointer, moved left by two popup margins. It is
            // applied later by the pre-draw listener, once the pointer view has been measured.
            val pointerX =
                layoutParams.leftMargin + offset - (onboardingPopupMargin * 2.0f)

            banner.apply {
                visibility = View.VISIBLE
                // Starts fully collapsed and transparent so the overshoot animation grows the
                // popup out of nothing. The 0.7 tension gives it a slight bounce past full size.
                scaleX = 0.0f
                scaleY = 0.0f
                alpha = 0.0f
                y = bannerY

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
            // The pointer is looked up with a nullable view tree observer; if it is missing, the
            // popup still shows, just without the pointer placement.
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
        // The note editor is a dialog, but the fragment container is still made visible around it.
        ReaderQuotesAddNoteFragment
            .newInstance(
                note,
                readerPresenter.bookStyle
            )
            .show(supportFragmentManager, null)
        mFragmentContainer.visibility = View.VISIBLE
    }

    // Bookmarks and quotes both trigger the same sync. The results come back through
    // refreshQuotesAndSelectionsLists.
    override fun requestBookmarks() {
        readerPresenter.trySynchronize()
    }

    override fun requestQuotes() {
        readerPresenter.trySynchronize()
    }

    override fun refreshQuotesAndSelectionsLists(
        quotes: List<ReaderSelectionNote>,
        bookmarks: List<ReaderSelectionNote>
    ) {
        // Every attached ReaderListsFragment gets both lists.
        supportFragmentManager.fragments.forEach {
            if (it is ReaderListsFragment) {
                it.refresh(quotes, bookmarks)
            }
        }
    }
}
