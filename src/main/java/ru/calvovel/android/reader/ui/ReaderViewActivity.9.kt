package ru.calvovel.android.reader.ui

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.android.material.badge.ExperimentalBadgeUtils
import kotlin.math.max
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.R.id.menu_item_settings
import ru.calvovel.android.R.id.picker_one_end
import ru.calvovel.android.R.id.picker_one_start
import ru.calvovel.android.R.id.picker_two_end
import ru.calvovel.android.R.id.picker_two_start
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
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.reader.base.UpdateUiFlag
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.generated.ReaderSearchResult
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.picker.OneColumnPickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.picker.TwoColumnPickerPositionResolver
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.Companion.getPickerDrawable
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView.SelectionColor

// This excerpt shows part of the ReaderViewActivity class: the style, text and picker updates
// that the reader screen applies to its views, and the badge, loading and search handling.
// Members used here but declared elsewhere in the class:
//   val logger: Logger
//   fun initPickers()
//   fun updateOpenUpsaleButton()
//   fun updateSeekBarColors(style: OReaderBookStyle)
//   val mBookNameLayout: View
//   val mProgressContainer: View
//   val progressReadBar: ProgressBar
//   val readerBook: ReaderBook
//   val readerPresenter: ReaderPresenter
//   val rvPages: RecyclerView
//   val toolbar: MaterialToolbar
//   fun updateStyles(bgColor: Int, textColor: Int)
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
    ReaderSettingFragment.ProgressContainerHeightProvider,
    ReaderListsFragment.QuotesDataProvider,
    BaseNavigation,
    BaseFragment.OnButtonBackClicked,
    PickersChangeCallback, ReaderUtils.StubSideProvider,
    AndroidScopeComponent,
    ReaderInsetsContainer,
    DisableDarkModeMarker,
    DialogManagerActivity,
    ReaderScreenCloser,
    BottomNavigationVisibilityChecker {

    protected lateinit var mainFrame: View

    protected lateinit var listBeforeNewChapter: TextView
    private lateinit var bookSeekBar: DiscreteSeekBar
    private lateinit var progressText: TextView

    private lateinit var firstPicker: ViewGroup
    private lateinit var secondPicker: ViewGroup

    private var finalOnBackPressedClicked = false

    private var readerView: ReaderScrollingView? = null


    /**
     * Does nothing when readerStyles is null. On CONFIGURATION_CHANGED the requested orientation
     * is left as it is, because setting it again while the configuration is already changing could
     * start another configuration change.
     */
    override fun updateBookStyle(flag: UpdateUiFlag?, readerStyles: OReaderBookStyle?) {
        if (readerStyles == null) return
        if (flag != UpdateUiFlag.CONFIGURATION_CHANGED) {
            when (readerStyles.orientationSetting) {
                0 -> requestedOrientation = SCREEN_ORIENTATION_UNSPECIFIED
                1 -> requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
                2 -> requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
                else -> {}
            }
        }

        // Only animation types 0, 1, 3 and 4 use a ReaderScrollingView. Any other type leaves
        // readerView and the rvPages listeners as they are.
        if (readerStyles.animationType == 0 ||
            readerStyles.animationType == 1 ||
            readerStyles.animationType == 3 ||
            readerStyles.animationType == 4
        ) {
            // The scrolling view is built the first time and rebuilt after a configuration change.
            // The old fling listener, the first item decoration and the scroll listeners are
            // removed first, so the new ReaderScrollingView does not stack a second set of
            // handlers on rvPages.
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

        // Colors and drawables are reapplied only for full, style or scrolling rebuilds.
        // READER_REBUILD only refreshes the title visibility below.
        if (flag == UpdateUiFlag.REBUILD_ALL || flag == UpdateUiFlag.READER_STYLES || flag == UpdateUiFlag.SCROLLING_STYLES) {
            mainFrame.setBackgroundColor(readerStyles.background)

            val backgroundToolbars: Int = readerStyles.backgroundToolbars
            toolbar.setBackgroundColor(backgroundToolbars)
            mProgressContainer.setBackgroundColor(backgroundToolbars)

            //toolbarColor part
            val textColor: Int =
                when {
                    // Sepia is checked before isDarkTheme, so a sepia theme marked dark still uses
                    // the sepia color.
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
            // The book name and pages-left use the page font color, while the other toolbar texts
            // use textColor.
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

            updateStyles(backgroundToolbars, textColor)

            adsCardView?.setCardBackgroundColor(backgroundToolbars)

            // The pickers are set up again after a restyle so that they pick up the new theme.
            initPickers()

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
        // lineSpacingInPixel / 100 is integer division, and only that term is divided. For
        // example, fontSize 40 with lineSpacing 250 gives 40 + 2 = 42.
        val padding = readerStyles.fontSizeInPixel + readerStyles.lineSpacingInPixel / 100

        // The resolver is replaced on every call, whatever the flag, so switching columns takes
        // effect even on ONLY_SETTINGS.
        pickerPositionResolver = if (readerStyles.isTwoColumnsEnabled) {
            TwoColumnPickerPositionResolver(this, padding)
        } else {
            OneColumnPickerPositionResolver(padding)
        }
    }

    private var parsingLoadingDialog: ReaderParsingLoadingDialog? = null

    lateinit var mBookName: TextView
    private lateinit var mBookNamePercent: TextView
    private lateinit var mBookNameTitle: TextView
    private var brightnessLayout: CardView? = null
    private var brightnessLevelText: TextView? = null
    private var brightnessHideRunnable: Runnable? = null
    private var bottomInfoView: TextView? = null
    private var bottomPanelView: TextView? = null
    private var bottomCard: CardView? = null
    private var clearReferenceControls: ImageView? = null
    private var adsCardView: CardView? = null
    lateinit var progressPercent: TextView
    protected var settingsBadge: BadgeDrawable? = null

    /**
     * Each call shows the brightness panel and restarts a 3000 ms timer to hide it. The previous
     * hide runnable is removed first, so rapid changes keep the panel visible until 3 s after the
     * last one.
     */
    override fun updateBrightnessText(brightnessText: String) {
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
            // The parsing time comes from the extra bundle and is never less than 30000. A missing
            // bundle, a missing key or a smaller value all give 30000.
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
            // -1 is passed as the art id when the book has no current position.
            val artId =
                if (readerBook.currentPosition == null) -1L
                else readerBook.hubId

            parsingLoadingDialog = ReaderParsingLoadingDialog.newInstance(artId, bookParsingTime)
            parsingLoadingDialog?.show(
                supportFragmentManager,
                ReaderParsingLoadingDialog.TAG
            )
        } else {
            // On hide the dialog is dismissed and the reference dropped, so a later show creates a
            // new dialog.
            parsingLoadingDialog?.dismiss()
            parsingLoadingDialog = null
        }
    }

    override fun updatePagesLeft(pagesChapterLeft: Int) {
        // -1 means there is no pages-left count, and both labels are cleared.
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

    /**
     * The thumb is made transparent while parsing, so the seek bar acts only as a progress bar. A
     * progress value from 0 to 1 maps to 0 to 100, truncated, so 0.457 gives 45.
     */
    override fun updateParseProgress(progress: Float) {
        val color = ContextCompat.getColor(this, transparent)
        bookSeekBar.setThumbColor(ColorStateList.valueOf(color), color)
        bookSeekBar.progress = (progress * 100).toInt()
    }

    private var pickerPositionResolver: PickerPositionResolver? = null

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
        progressPercent.text =
            resources.getString(pages_out_of, currentPageCount, totalPageCount)
        updateOpenUpsaleButton()
    }

    override fun updateReadProgress(progressPerc: Int) {
        bookSeekBar.progress = progressPerc
        progressReadBar.progress = progressPerc
    }

    override fun updateReferenceControl(previousPageNumber: Int, nextPageNumber: Int) {
        // -1 hides a side of the reference control, and the card is hidden only when both sides
        // are -1.
        bottomCard?.visibility =
            if (previousPageNumber == -1 &&
                nextPageNumber == -1
            ) View.GONE else View.VISIBLE

        bottomPanelView?.visibility = if (previousPageNumber == -1) View.GONE else View.VISIBLE

        bottomInfoView?.visibility = if (nextPageNumber == -1) View.GONE else View.VISIBLE
        // 0 shows the generic previous-page text instead of a page number.
        if (previousPageNumber == 0) {
            bottomPanelView?.text = getString(reader_go_to_prev_page)
        } else {
            bottomPanelView?.text =
                getString(reader_go_to_page_number, previousPageNumber)
        }
        // 0 shows the generic next-page text instead of a page number.
        if (nextPageNumber == 0) {
            bottomInfoView?.text = getString(reader_go_to_next_page)
        } else {
            bottomInfoView?.text = getString(reader_go_to_page_number, nextPageNumber)
        }
    }

    /**
     * The results go to the first ReaderSearchFragment attached. If none is attached they are
     * dropped.
     */
    override fun updateResults(searchResults: ArrayList<ReaderSearchResult>) {
        (supportFragmentManager.fragments.firstOrNull { fragment ->
            fragment is ReaderSearchFragment
        } as? ReaderSearchFragment)?.updateResults(searchResults)
    }

    @OptIn(ExperimentalBadgeUtils::class)
    override fun updateSettingsBadgeIsVisible(isVisible: Boolean) {
        // Nothing happens while settingsBadge is null. Otherwise the badge is attached to or
        // detached from the settings menu item before its visibility is set.
        settingsBadge?.run {
            if (isVisible) {
                BadgeUtils.attachBadgeDrawable(this, toolbar, menu_item_settings)
            } else {
                BadgeUtils.detachBadgeDrawable(this, toolbar, menu_item_settings)
            }
            setVisible(isVisible)
        }
    }

}
