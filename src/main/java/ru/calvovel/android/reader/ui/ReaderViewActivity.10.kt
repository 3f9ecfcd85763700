package ru.calvovel.android.reader.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.audio.R as LR
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.button.MultiLabelButton
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.utils.UiUtils

abstract class ReaderViewActivity :
    UserCheckActionsActivity(),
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
    private lateinit var bookNamePercent: TextView
    private lateinit var mProgressShadow: View

    private var bottomInfoView: TextView? = null
    private var bottomPanelView: TextView? = null
    private var bottomCard: CardView? = null
    private var adsCardView: CardView? = null

    private var isMenuOpen: Boolean = false
    private var draftCommentsButton: View? = null

    override fun updateTocListIfNeccessary() {
        val fragment =
            supportFragmentManager.fragments.firstOrNull { it is ReaderListsFragment } as? ReaderListsFragment
        val tocFragment =
            fragment?.childFragmentManager?.fragments?.firstOrNull { it is ReaderTocListFragment || it == null } as? ReaderTocListFragment
        tocFragment?.updateTocPositions()
    }

    override fun updateToolbarIcons(readerStyles: OReaderBookStyle?) {
        val menu = toolbar.menu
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
        // MULTIPLY blends the colour with the icon's own pixels, unlike the SRC_ATOP used for
        // toolbar icons.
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
        // Icon may be null for an item without an icon; then it is reassigned unchanged.
        if (background != null) {
            // mutate() gives this item its own drawable state, so the filter and alpha below do
            // not tint other users of the same icon resource.
            background.mutate()
            background.colorFilter =
                PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            // 150 of 255 draws each toolbar icon at roughly 59% opacity.
            background.alpha = 150
        }
        // Reassigning the icon makes the menu item pick up the changed drawable.
        item.icon = background
    }

    val isMainMenuOnlyShown: Boolean
        get() = isMenuShown && !areSettingsShown() && !isLoadingShown

    abstract fun initPresenter()

    /**
     * Passing true makes the four edge inset views non-clickable and non-focusable, so touches
     * there reach the reader's gesture handling; false makes them consume the touches.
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

    fun hideMenu() {
        // Runs only while the toolbar is visible, so a repeated call does nothing.
        if (toolbar.visibility == View.VISIBLE) {
            toolbar.visibility = View.GONE
            // Removing the toolbar changes the app bar height, so it is laid out again before the
            // style update.
            mAppBarLayout.requestLayout()

            postStyleUpdate(false, readerPresenter.bookStyle, true)

            // Zero elevation drops the toolbar shadow while it is hidden.
            toolbar.elevation = 0.0f.dpToPxExactly()
            mProgressContainer.visibility = View.GONE
            mProgressShadow.visibility = View.GONE

            (bottomPanelView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            (bottomCard?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            (bottomInfoView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = UiUtils.dpToPx(16f)
            // One layout request on the panel is enough here because the three views share the
            // bottom area; each margin is 16dp.
            bottomPanelView?.requestLayout()

            // The nullable type lets layouts without the upsale button skip this step.
            findViewById<MultiLabelButton?>(R.id.buttonOpenUpsale)?.gone()

            draftCommentsButton?.gone()
        }
    }


    open fun updateStyles(bgColor: Int, textColor: Int) = Unit

    companion object {
    }

    override fun invalidate() {
    }

    /**
     * This class has no ads views, so ad heights are zero and the ad hooks below do nothing;
     * subclasses may override them.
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

    open fun isUpsaleSupported(): Boolean = false

    override fun isUpsaleShowing(): Boolean = false

    override fun setFreePagesLeft(freePages: Int) = Unit

}
