package ru.calvovel.android.reader.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.ActionMenuView
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.sentry.g1_2
import kotlin.Lazy
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.R
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.commons.baseui.activity.DisableDarkModeMarker
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.ui.BottomNavigationVisibilityChecker
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.core.navigator.ReaderScreenCloser
import ru.calvovel.android.core.utils.extensions.dpToPxExactly
import ru.calvovel.android.customview.showcase.config.DismissType
import ru.calvovel.android.design.button.MultiLabelButton
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.design.gone
import ru.calvovel.android.dialogmanager.di.DialogManagerActivity
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.fb3reader.ReaderUpdateDataDraftViewModel
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.entities.ReaderTocItem
import ru.calvovel.android.reader.gesture.selection.callbacks.PickersChangeCallback
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect
import ru.calvovel.android.reader.gesture.selection.picker.PickerChangeController
import ru.calvovel.android.reader.oldreader.ReaderUtils
import ru.calvovel.android.reader.settings.ReaderSettingFragment
import ru.calvovel.android.reader.ui.adapters.SearchResultAdapter
import ru.calvovel.android.reader.ui.fragments.ReaderBookmarkListFragment
import ru.calvovel.android.reader.ui.fragments.ReaderListsFragment
import ru.calvovel.android.reader.ui.fragments.ReaderQuotesAddNoteFragment
import ru.calvovel.android.reader.ui.fragments.ReaderTocListFragment
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding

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
    DisableDarkModeMarker, DialogManagerActivity,
    ReaderScreenCloser, BottomNavigationVisibilityChecker {

    override var isBookOpening = false

    protected lateinit var bookSeekBar: DiscreteSeekBar
    private lateinit var progressPercent: TextView
    protected lateinit var progressText: TextView
    private lateinit var mBookNamePercent: TextView
    private lateinit var authorTextView: TextView
    protected lateinit var listBeforeNewChapter: TextView
    private lateinit var mProgressShadow: View

    private var dialog: AlertDialog? = null

    private lateinit var firstPicker: ViewGroup
    private lateinit var secondPicker: ViewGroup
    private var sentryTransaction: g1_2? = null

    private var draftCommentsButton: View? = null

    private var pickerChangeController: PickerChangeController? = null

    private var selectionHelper: SelectionHelper? = null

    private var progressBarHeightRatio: Float = -1f

    protected val draftViewModelLazy: Lazy<ReaderUpdateDataDraftViewModel> = viewModel()

    override fun showInterface(styles: OReaderBookStyle?, showOpenUpsaleButton: Boolean) {

        // Runs only when the toolbar is hidden, so repeated calls do not repeat margins, style
        // updates or layout requests.
        if (toolbar.visibility != View.VISIBLE) {
            toolbar.visibility = View.VISIBLE

            updateBottomMargins()

            toolbar.elevation = 4f.dpToPxExactly()
            mProgressContainer.visibility = View.VISIBLE

            postStyleUpdate(true, styles, true)
            mProgressShadow.visibility = View.VISIBLE

            // On API 28 and below, a layout pass is requested again after the views become
            // visible, posted so it runs after the current frame.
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
        readerPresenter.cancelMenuHiding()
        applyBookStyle(this, readerPresenter.bookStyle)
        // The selected quote is passed by id only; null when no quote is selected.
        val f = ReaderListsFragment.newInstance(
            readerBook, readerPresenter.bookStyle, tocItems,
            currentPosition, startPosition, bookmarks, quotes, clippedTocItems, selectedQuote?.id
        )
        // Added with a back-stack entry so Back removes the lists fragment; the container is made
        // visible after the commit.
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
        val selectionColor = ReaderUtils.getEnumValueFromClassName(currentColor, this)
        updatePickerColors(selectionColor)
        // Pickers are swapped only in the state where the first is hidden and the second is
        // visible; the controller flag is cleared right after the swap.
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
        firstPicker.isVisible = true
        secondPicker.isVisible = true

        // Throws if pickerChangeController was never set; the safe calls above skip the swap in
        // that case, but this line does not.
        pickerChangeController!!.initPickersPosition(pickerStartRect, pickerEndRect)

        // Gesture insets are enabled while pickers are visible.
        setGesturesInsetsEnabled(true)
    }

    override fun showPopupForSelection(
        currentX: Float,
        currentY: Float,
        readerSelection: ReaderSelectionNote?,
        selectionInfo: SelectionInfo?,
        dismissListener: PopupWindow.OnDismissListener
    ) {
        // Running animations are cancelled before the new popup is shown; nothing happens when
        // selectionHelper is null.
        selectionHelper?.apply {
            cancelAnimations()
            showPopupForSelection(currentX, currentY, readerSelection, selectionInfo, dismissListener)
        }
    }

    override fun showRateDialog(myVote: Int?) {
        // isBookOpening doubles as a guard against repeated rate prompts: once the rate dialog is
        // requested it is set to true, and later calls return here.
        if (isBookOpening) return

        // Resets the stored text height ratio; showUpSaleDelayed later sets it to its textHeight.
        progressBarHeightRatio = -1f
        // A null or zero vote means the user has not rated the book yet; any other vote skips the
        // prompt.
        if (myVote == null || myVote == 0) {
            val isBookCardVisible = supportFragmentManager.fragments.any { it is BookCardFragment }
            // If the book card is on screen, no rate dialog is requested and isBookOpening stays
            // false, so a later call can still show it.
            if (!isBookCardVisible) {
                dialogManagerViewModel.showDialog(
                    FinishBookDialogs.RateBook(
                        bookId = readerBook.hubId,
                        bookTitle = readerBook.title.orEmpty(),
                        source = SourceInternal.Reader,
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
        // Settings open only when a book style exists; with a null style the menu hiding is still
        // cancelled but nothing is shown.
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
            // The upsale and draft comments buttons are hidden while settings are open; either may
            // be absent.
            findViewById<MultiLabelButton>(R.id.buttonOpenUpsale)
                ?.gone()
            draftCommentsButton?.gone()
        }
    }

    override fun showSettingsOnboarding(
        step: ReaderSettingsOnboarding.ReaderSettingsOnboardingStep,
        onDismiss: (DismissType) -> Unit
    ) {
        // Without a settings button the onboarding step is not shown and onDismiss is never
        // called.
        findSettingsButton()?.let { view ->
            showGuide(
                view,
                step.title,
                step.content,
                listOf(DismissType.TARGET_VIEW, DismissType.DISMISS_BUTTON),
                { view.onShowcaseBackground() },
                MultiActionFunction(view, onDismiss, this, 0)
            )
        }
    }

    /**
     * The settings button is found by matching its content description with the settings string,
     * inside the ActionMenuView expected as the toolbar's first child; returns null if that child
     * is something else or no item matches.
     */
    private fun findSettingsButton(): View? {
        val toolbarChild = toolbar.getChildAt(0)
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
        // A pending newer draft takes priority: the download dialog is shown instead of the
        // upsale, and the text height ratio is left unchanged.
        if (draftViewModelLazy.value.hasNewVersionDraft.value) {
            dialogManagerViewModel.showDialog(ImmediatelyDialog.DownloadNewDraftFileDialog(readerBook.hubId))
            return
        }
        // The ratio is stored even when upsale is unsupported, before that check returns.
        progressBarHeightRatio = textHeight
        if (!isUpsaleSupported) return
        // Any earlier scheduled runnable is removed before a new one is posted, so repeated calls
        // leave at most one pending upsale with the latest delay and source.
        rootReaderContainer.run {
            removeCallbacks(sentryTransaction)
            sentryTransaction = g1_2(1, this@ReaderViewActivity, sourceInternal)
            postDelayed(sentryTransaction, delay)
        }
    }

    override fun showUpdatePositionDialog(bookPosition: BookPosition?, styles: OReaderBookStyle?) {
        // Only one position dialog is kept; a previous visible one is dismissed before the field
        // is overwritten, so it is not left on screen unreachable.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        // Captured before showInterface so both button listeners know whether the menu was hidden
        // when the dialog appeared and can restore that state.
        val needShow = !isMenuShown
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
        // The dialog is shown only while no fragment is on the back stack (lists, search or
        // settings are not open) and the activity is not destroyed; otherwise it is built but
        // never shown.
        if (supportFragmentManager.backStackEntryCount == 0 && !isDestroyed && !isDestroyed) {
            dialog?.show()
        }
    }

    override fun unlockProgressControls(styles: OReaderBookStyle?) {
        // Re-enables seek bar input; seek bar colors are refreshed only when a style is given.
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
}
