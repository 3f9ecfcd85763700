package ru.calvovel.android.reader.ui

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.util.Locale
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.scope.AndroidScopeComponent
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.currency.LTLocaleHelper
import ru.calvovel.android.customview.showcase.GuideView
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.customview.showcase.config.Gravity
import ru.calvovel.android.customview.showcase.config.PointerType
import ru.calvovel.android.customview.showcase.listener.GuideListener
import ru.calvovel.android.design.gone
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.design.visible
import ru.calvovel.android.design.button.MultiLabelButton
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.listeners.PickerTouchListener
import ru.calvovel.android.reader.gesture.selection.picker.OneColumnPickerPositionResolver
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.gesture.selection.picker.PickerPositionController
import ru.calvovel.android.reader.gesture.selection.picker.PickerState
import ru.calvovel.android.reader.gesture.selection.utils.PagesRecognizer
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.draftcomments.DraftCommentsButtonState
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.reader.ui.viewmodel.ReaderQuotesViewModel
import ru.calvovel.android.utils.UiUtils

// Members used below and declared elsewhere in this class:
//   draftCommentsViewModel: DraftCommentsButtonViewModel
//   logger: Logger
//   mProgressContainer: View
//   readerPresenter: ReaderPresenter
//   rvPages: RecyclerView
//   toolbar: MaterialToolbar
//   fun useTint(item: MenuItem, color: Int)
//   fun isMainMenuOnlyShown(): Boolean
//   fun canShowDraftCommentsOnboarding(visible: DraftCommentsButtonState.Visible): Boolean
abstract class ReaderViewActivity : UserCheckActionsActivity(), ReaderView,
    ReaderSettingFragment.OnBookSettingsChangedListener, ReaderSearchFragment.ReaderSearchListener,
    SearchResultAdapter.PointerNavigator, ReaderBookmarkListFragment.NearestPageProvider,
    ReaderTocListFragment.OnTocItemClickListener, ReaderViewInterface,
    ReaderListsFragment.OnReaderSelectionNoteClickListener,
    ReaderQuotesAddNoteFragment.QuoteNoteChangedListener, ReaderListsFragment.BookmarkDataProvider,
    ReaderListsFragment.QuotesDataProvider,
    BaseNavigation, BaseFragment.OnButtonBackClicked, PickersChangeCallback, ReaderUtils.StubSideProvider,
    ReaderSettingFragment.ProgressContainerHeightProvider, AndroidScopeComponent, ReaderInsetsContainer,
    DisableDarkModeMarker, DialogManagerActivity, ReaderScreenCloser,
    BottomNavigationVisibilityChecker {

    val quotesViewModel : ReaderQuotesViewModel by quotesViewModelLazy

    lateinit var bookSeekBar: DiscreteSeekBar

    var bottomInfoView: TextView? = null
    var bottomPanelView: TextView? = null
    var bottomCard: CardView? = null

    var guideView: GuideView? = null

    lateinit var firstPicker: ViewGroup
    lateinit var secondPicker: ViewGroup

    var draftCommentsButton: View? = null
    var draftCommentsCount: TextView? = null

    /* Корректные (норм вид на обоих ориентациях) размеры экрана*/
    var screenWidth = 0
    var screenHeight = 0

    var pickerChangeController: PickerChangeController? = null

    /**
     * Recomputes screenWidth and screenHeight as the area usable for the page. Status bar insets
     * are subtracted only when the style shows the status bar; display cutout insets are always
     * subtracted.
     */
    fun updateScreenSize(style: OReaderBookStyle?) {

        val display = ContextCompat.getDisplayOrDefault(this)

        // In multi-window mode the metrics of the window's area are taken as they are. No
        // orientation swap or inset subtraction is applied afterwards.
        if (isInMultiWindowMode) {
            val dm = DisplayMetrics()
            display.getMetrics(dm)
            screenHeight = dm.heightPixels
            screenWidth = dm.widthPixels
            return
        }

        val portrait: Boolean
        // When no orientation is requested, the current configuration decides. Any requested value
        // other than plain LANDSCAPE, including sensor or reverse variants, is treated as
        // portrait.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            portrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        } else {
            portrait = requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        // In portrait the full physical display size is used, including system bar areas. In
        // landscape the decor view's last measured size is used instead, so it is 0x0 until the
        // window has been measured once.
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
        // Swaps width and height so they match the resolved orientation, because the measured or
        // real size may still reflect the previous orientation. For example, 2400x1080 reported
        // while portrait is requested becomes width 1080, height 2400.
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
        // Root insets are null until the decor view is attached. In that case the size is left
        // without any cutout correction.
        if (insets != null) {
            val type = WindowInsetsCompat.Type.displayCutout()
            val cutoutInsets = insets.getInsets(
                type.or(
                    if (
                        (style?.needShowStatusBar() == true) ||
                        isInMultiWindowMode
                    ) WindowInsetsCompat.Type.statusBars()
                    else 0
                )
            )
            // Cutout insets on opposite sides are summed and subtracted. For example, a top cutout
            // of 80 px plus a status bar of 0 reduces a height of 2400 to 2320.
            val sizeFix1 = cutoutInsets.left + cutoutInsets.right
            val sizeFix2 = cutoutInsets.top + cutoutInsets.bottom
            screenWidth -= sizeFix1
            screenHeight -= sizeFix2
        }
    }

    abstract val quotesViewModelLazy: Lazy<ReaderQuotesViewModel>

    /**
     * Builds the selection pickers. Both touch listeners share one selection callback and one
     * position resolver, and each picker view gets its own position controller. It relies on
     * readerPresenter and rvPages being ready and on firstPicker and secondPicker being
     * initialised.
     */
    fun initPickers() {
        val topCorrection = this.resources.getDimension(R.dimen.selection_change_x_delta)
        val bottomCorrection = (readerPresenter.bookStyle?.fontSizeInPixel ?: 0f) + (readerPresenter.bookStyle?.lineSpacingInPixel ?: 0f) / 100

        val verticalCorrection = topCorrection to bottomCorrection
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
        // The controller must be registered before the pickers receive touches, so that selection
        // changes reach it.
        selectionManager.registerPickerChangeController(pickerChangeController!!)

        // The book's side margin shifts picker positions horizontally. It is 0 when no style is
        // loaded.
        val horizontalCorrection = readerPresenter.bookStyle?.leftRightMarginInPixel ?: 0f
        startPickerTouchListener.setPickerPositionController(
            PickerPositionController(
                selectionManager,
                firstPicker,
                this, horizontalCorrection, positionResolver
            )
        )
        endPickerTouchListener.setPickerPositionController(
            PickerPositionController(
                selectionManager,
                secondPicker,
                this,
                horizontalCorrection,
                positionResolver
            )
        )

        firstPicker.setOnTouchListener(startPickerTouchListener)
        secondPicker.setOnTouchListener(endPickerTouchListener)
    }

    /**
     * Debug logging only: prints every extra in the bundle, with values converted through string
     * templates.
     */
    fun logBundle(bundle: Bundle?) {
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
        when (state) {
            DraftCommentsButtonState.Hidden -> draftCommentsButton?.gone()
            is DraftCommentsButtonState.Visible -> {
                draftCommentsCount?.text = state.chapter.commentsCount.toString()
                // The button shows only while the main menu alone is visible. Otherwise it is
                // hidden, though the count text is still updated.
                if (isMainMenuOnlyShown()) {
                    draftCommentsButton?.visible()

                    showDraftCommentsOnboardingIfNeeded(state)
                } else {
                    draftCommentsButton?.gone()
                }
            }
        }
    }

    /**
     * With checkSettingsOpen set, the update is skipped as soon as any attached fragment is not a
     * ReaderSettingFragment. The UI work always runs through runOnUiThread, so this may be called
     * from any thread.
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
        // The onboarding needs the button's final position. If the button is not laid out yet, or
        // a new layout is pending, showing is deferred to the next layout pass.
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
                    // The listener removes itself so that the onboarding is attempted at most once
                    // per call, not on every later layout.
                    v?.removeOnLayoutChangeListener(this)
                    // The state is read again after layout because it may have changed while
                    // waiting, and the onboarding is shown only if it is still allowed.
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
                        // Marks the onboarding as shown right after display, so that later state
                        // updates do not show it again.
                        draftCommentsViewModel.onDraftCommentsOnboardingShown()
                    }
                }
            })
            return
        }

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
        val guideBuilder = GuideView.Builder(this)
            .setTitleAndContent(title, content)
            .setGravity(Gravity.CENTER_TARGET_VIEW)
            .setTargetView(targetView)
            .setOnTargetClick { onTargetClick() }
            .setGuideListener(object : GuideListener {
                // guideView is cleared on every dismissal. The dismiss action is not forwarded for
                // ANYWHERE dismissals.
                override fun onDismiss(dismissType: DismissType) {
                    guideView = null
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
        if (readerPresenter.shouldShowOpenUpsaleButton && isMainMenuOnlyShown()) {
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.visible()
        } else {
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)?.gone()
        }
        // The draft comments button depends on the same menu visibility, so it is refreshed
        // together with the upsale button.
        updateDraftCommentsButton(draftCommentsViewModel.state.value)
    }

    /**
     * Places the bottom views 16 dp above the progress container. This depends on the container
     * having been measured, because a height of 0 leaves only the 16 dp offset.
     */
    fun updateBottomMargins() {
        val addOnCorrection = UiUtils.dpToPx(16f)

        val margin = mProgressContainer.measuredHeight + addOnCorrection

        (bottomPanelView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        (bottomInfoView?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin
        (bottomCard?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = margin

        // A single requestLayout on one child schedules a layout pass for the shared parent, which
        // applies all three margins.
        bottomPanelView?.requestLayout()
    }

    fun updateSeekBarColors(style: OReaderBookStyle?) {
        val settings = ru.calvovel.android.reader.base.Utils.getSeekBarSettings(this, style)
        with(bookSeekBar) {
            // Both colours from the settings pair must be non-null here, or this throws.
            setTrackColor(ColorStateList.valueOf(settings.first!!))
            setScrubberColor(ColorStateList.valueOf(settings.second!!))
            setThumbColor(ColorStateList.valueOf(settings.second!!), settings.second!!)
            invalidate()
        }
    }

    /**
     * Reports true if any attached fragment is a ReaderSettingFragment. With no fragments the
     * result is false.
     */
    override fun areSettingsShown(): Boolean {
        supportFragmentManager.fragments.takeIf { it.isNotEmpty() }?.forEach {
            if (it is ReaderSettingFragment) {
                return true
            }
        }
        return false
    }

    /**
     * Applies the app-selected locale both as the JVM default and to this activity's resources
     * before any resources are loaded. The helper must return a non-null locale.
     */
    override fun attachBaseContext(base: Context) {

        val newLocale = LTLocaleHelper.getInstance().currentLocale
        Locale.setDefault(newLocale)
        val config = base.resources.configuration
        config.setLocale(newLocale!!)
        val newContext = base.createConfigurationContext(config)
        super.attachBaseContext(newContext)
    }

    override fun bookmarkIconUpdate(bookmarkAdded: Boolean, readerStyle: OReaderBookStyle?) {
        // Without a style there is no colour for the untinted icon, so the icon is left unchanged.
        if (readerStyle == null) return;
        val menu = toolbar.menu
        val mensh = menu.findItem(R.id.menu_item_bookmark_add)

        // A filled icon tinted with colorSecondary marks an existing bookmark. The outline icon
        // uses the style's menu item colour.
        if (bookmarkAdded) {
            mensh.icon = ContextCompat.getDrawable(this, ru.calvovel.android.audio.R.drawable.bookmark_filled)
            useTint(mensh, resolveColorInt(R.attr.colorSecondary))
        } else {
            mensh.icon = ContextCompat.getDrawable(this, ru.calvovel.android.audio.R.drawable.bookmark_contour)
            useTint(mensh, readerStyle.backgroundMenuItems)
        }
    }
}
