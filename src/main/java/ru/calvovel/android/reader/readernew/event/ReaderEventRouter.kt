/*
 * Turns reader events into UI side effects such as dialogs, host screens, activity launches and
 * callbacks. start attaches two lifecycle-bound collectors. One feeds bridge events into
 * handleBridgeEvent. The other applies server-pushed positions straight to the bridge.
 * handleMenuItem, handleSearchEvent and handleListsEvent take events from the menu, search and
 * lists screens, and they mostly call back into the bridge and hide the host screen. Three mutable
 * fields carry state between events: rateDialogShown, paywallLaunching and positionUpdateDialog.
 * They stop the rate dialog from repeating, collapse repeated paywall launches, and keep
 * position-update dialogs from stacking.
 */
package ru.calvovel.android.reader.readernew.event

import android.content.Intent
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import ru.calvovel.android.audio.R
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.bookinfo.domain.scenario.GetFullDetailedBookInfoScenario
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.core.models.reader.ReaderBook
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.design.dialog.applyEinkBackground
import ru.calvovel.android.design.dialog.applyEinkButtonsStyleIfNeeded
import ru.calvovel.android.dialogmanager.domain.models.dialogs.FinishBookDialogs
import ru.calvovel.android.dialogmanager.domain.models.dialogs.ImmediatelyDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.fb3reader.ReaderSyncViewModel
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsEvent
import ru.calvovel.android.reader.readernew.additional.lists.ReaderListsScreenHost
import ru.calvovel.android.reader.readernew.additional.lists.domain.repository.ReaderListsRepository
import ru.calvovel.android.reader.readernew.additional.lists.presentation.ReaderListsTab
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuItem
import ru.calvovel.android.reader.readernew.additional.menu.ReaderMenuScreenHost
import ru.calvovel.android.reader.readernew.additional.noteeditor.NoteEditorScreenHost
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchEvent
import ru.calvovel.android.reader.readernew.additional.search.ReaderSearchScreenHost
import ru.calvovel.android.reader.readernew.additional.settings.ReaderSettingsCompactHost
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.contract.ReaderEvent
import ru.calvovel.android.reader.readernew.contract.ReaderMenuAction
import ru.calvovel.android.reader.ui.OReaderImageActivity
import ru.calvovel.android.reader.ui.popup.ReferenceBottomSheetDialog
import ru.calvovel.android.shared.upsell.domain.UpsellLauncher
import ru.calvovel.android.sharemanager.api.ShareManager
import ru.calvovel.android.subscription.belverex.BelverexService
import timber.log.Timber

/**
 * Collects events from ReaderBridge and routes them
 * to the appropriate side effects (dialogs, navigation, export, etc).
 */
class ReaderEventRouter(
    private val activity: AppCompatActivity,
    private val readerScopeId: String,
    private val readerBook: ReaderBook,
    val bridge: ReaderBridge,
    private val compactSettingsHost: ReaderSettingsCompactHost,
    private val searchScreenHost: ReaderSearchScreenHost,
    private val listsScreenHost: ReaderListsScreenHost,
    private val menuScreenHost: ReaderMenuScreenHost,
    private val noteEditorScreenHost: NoteEditorScreenHost,
    private val listsRepository: ReaderListsRepository,
    private val readerSyncViewModel: ReaderSyncViewModel,
    internal val showDialogUseCase: ShowDialogUseCase,
    internal val appNavigator: AppNavigator,
    private val shareManager: ShareManager,
    private val bookmarkOverlayState: MutableState<Boolean>,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val onExportRequested: (String, String) -> Unit,
    private val onSyncAudioRequested: () -> Unit,
    private val onCloseReader: () -> Unit,
    private val hasNewVersionDraft: () -> Boolean,
    internal val belverexService: BelverexService,
    internal val getFullDetailedBookInfoScenario: GetFullDetailedBookInfoScenario,
    private val upsellLauncher: UpsellLauncher,
) {
    /**
     * Set only once the rate dialog is actually requested and never cleared here, so one router
     * instance asks for a rating at most once.
     */
    private var rateDialogShown = false
    /**
     * Internal so the purchase closure can reset it. While it is true, routeArtPurchase returns at
     * once, so taps that arrive during a launch are dropped.
     */
    internal var paywallLaunching = false
    /**
     * Holds the last position dialog so that a later ShowUpdatePositionDialog can dismiss a
     * visible one before building its replacement.
     */
    private var positionUpdateDialog: AlertDialog? = null

    /**
     * Each call launches its own pair of collectors, so calling it more than once for the same
     * owner adds extra collectors.
     */
    fun start(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the owner drops below STARTED and
            // restarts it on return, so no events are handled while the owner is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                bridge.events.collect { handleBridgeEvent(it) }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Unlike ShowUpdatePositionDialog, these positions are applied without asking the
                // user.
                readerSyncViewModel.actualNewPositionFromServer.collect { bridge.applyServerPosition(it.pointer) }
            }
        }
    }

    internal fun handleBridgeEvent(event: ReaderEvent) {
        when (event) {
            is ReaderEvent.CloseReader -> onCloseReader()

            is ReaderEvent.ShowSettings -> compactSettingsHost.open()

            is ReaderEvent.ShowSearch -> searchScreenHost.open()

            is ReaderEvent.OpenPaywall -> routeArtPurchase(event.bookHubId)

            is ReaderEvent.SyncAudioRequested -> onSyncAudioRequested()

            is ReaderEvent.ShowUpdatePositionDialog -> {
                // Replaces an open dialog rather than stacking a second one.
                if (positionUpdateDialog?.isShowing == true) {
                    positionUpdateDialog?.dismiss()
                }
                // Remember whether the interface has to be hidden again once the dialog is answered
                val wasInterfaceHidden = !bridge.state.value.interfaceVisible
                // The interface is shown so the dialog appears over visible controls. The flag
                // captured just before lets either button restore the hidden state.
                bridge.showInterface()
                positionUpdateDialog = MaterialAlertDialogBuilder(activity, R.style.DialogStyle)
                    .setMessage(R.string.reader_position_update_info)
                    .setPositiveButton(R.string.reader_position_update_yes) { _, _ ->
                        bridge.applyServerPosition(event.bookPosition?.pointer)
                        // The pointer may be null and is passed through unchanged.
                        if (wasInterfaceHidden) bridge.hideInterface()
                    }
                    .setNegativeButton(R.string.reader_position_update_no) { _, _ ->
                        if (wasInterfaceHidden) bridge.hideInterface()
                    }
                    .create()
                // E-ink styling is applied to the created dialog before it can be shown.
                positionUpdateDialog
                    ?.applyEinkBackground()
                    ?.applyEinkButtonsStyleIfNeeded(appConfigurationProvider.isEink)
                // The dialog is shown only when no fragment is on the back stack and the activity
                // is alive. Otherwise it stays stored but unshown, and the next event's isShowing
                // check finds it false and simply replaces it.
                if (activity.supportFragmentManager.backStackEntryCount == 0 && !activity.isDestroyed) {
                    positionUpdateDialog?.show()
                }
            }

            is ReaderEvent.BookmarkStatusChanged -> bookmarkOverlayState.value = event.added

            is ReaderEvent.ShowLists -> {
                // The repository is updated first so that the screen opened next reads the new
                // data.
                listsRepository.applyShowLists(event)
                // For example, a ShowLists with a selected quote opens the Quotes tab with that
                // quote's id, and one without a quote opens Toc with a null id.
                val tab = if (event.selectedQuote != null) ReaderListsTab.Quotes else ReaderListsTab.Toc
                listsScreenHost.open(tab, event.selectedQuote?.id)
            }

            is ReaderEvent.RefreshLists -> listsRepository.applyRefreshLists(event)

            is ReaderEvent.ClearKeepScreenOn ->
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

            is ReaderEvent.CancelAnimations -> Unit

            is ReaderEvent.RefreshToc -> listsRepository.applyRefreshToc()

            is ReaderEvent.ShowFullscreenImage -> {
                val imagePath = event.imagePath
                // A null path launches nothing.
                if (imagePath != null) {
                    activity.startActivity(
                        Intent(activity, OReaderImageActivity::class.java)
                            .putExtra("reader_image", imagePath)
                    )
                }
            }

            is ReaderEvent.ShowEditNote -> noteEditorScreenHost.openFromQuotes(event.note)

            is ReaderEvent.ShowFootnoteLoading -> {
                val fragmentManager = activity.supportFragmentManager
                // Only the first ReferenceBottomSheetDialog among the activity's fragments is
                // considered.
                val dialog = fragmentManager.fragments
                    .filterIsInstance<ReferenceBottomSheetDialog>()
                    .firstOrNull()
                if (dialog != null) {
                    // An already open footnote sheet is cleared and reused for the new content
                    // instead of opening a second sheet.
                    dialog.clear()
                    return
                }
                // Without a current book style, no sheet is opened.
                val style = bridge.currentBookStyle() ?: return
                // The sepia check comes first, so a sepia theme gets the sepia background even
                // when isDarkTheme is true. Any other non-dark theme gets the light background,
                // and the rest get the dark one.
                val background = when {
                    style.theme == "sepia" -> ru.calvovel.android.R.drawable.top_rounded_dialog_sepia_theme
                    !style.isDarkTheme -> ru.calvovel.android.R.drawable.top_rounded_dialog_light_theme
                    else -> ru.calvovel.android.R.drawable.top_rounded_dialog_dark_theme
                }
                val newDialog = ReferenceBottomSheetDialog.newInstance(background, readerScopeId)
                // Links tapped inside the footnote are sent back to the bridge.
                newDialog.onLinkClick = { link -> bridge.onLinkClick(link) }
                newDialog.show(fragmentManager, null)
            }

            is ReaderEvent.ShowFootnoteResult -> {
                // If no footnote sheet is open, the result is silently dropped.
                activity.supportFragmentManager.fragments
                    .filterIsInstance<ReferenceBottomSheetDialog>()
                    .firstOrNull()
                    ?.setImage(event.images, event.innerReferences, event.maxHeight.toFloat())
            }

            is ReaderEvent.CloseFootnote -> {
                activity.supportFragmentManager.fragments
                    .filterIsInstance<ReferenceBottomSheetDialog>()
                    .firstOrNull()
                    ?.dismiss()
            }

            is ReaderEvent.ShowRateDialog -> {
                val myVote = event.myVote
                // When the vote or the book card blocks the dialog, the flag stays false, so a
                // later ShowRateDialog is checked again.
                if (!rateDialogShown) {
                    val bookCardOpened = activity.supportFragmentManager.fragments
                        .any { it is BookCardFragment }
                    // For example, myVote null or 0 with no BookCardFragment present shows the
                    // dialog, while myVote 4 or an open book card skips it.
                    if ((myVote == null || myVote == 0) && !bookCardOpened) {
                        showDialogUseCase(
                            FinishBookDialogs.RateBook(
                                readerBook.hubId,
                                readerBook.title ?: "",
                                SourceInternal.Reader
                            )
                        )
                        rateDialogShown = true
                    }
                }
            }

            is ReaderEvent.ShowUpsale -> {
                // The checks run in order: a newer draft takes priority, then owned or subscribed
                // books get the upsell, and any remaining book goes to the ART purchase.
                if (hasNewVersionDraft()) {
                    showDialogUseCase(ImmediatelyDialog.DownloadNewDraftFileDialog(readerBook.hubId))
                } else if (readerBook.isMine || !readerBook.isNotSubscr) {
                    upsellLauncher.launch(readerBook.hubId, false, event.source, false)
                } else {
                    routeArtPurchase(readerBook.hubId)
                }
            }

            is ReaderEvent.HideUpsale -> Unit

            is ReaderEvent.PostponeShowUpsale -> event.onTrigger()
        }
    }

    /**
     * Shared by OpenPaywall and the ShowUpsale fallback, so both paths are covered by the same
     * paywallLaunching guard.
     */
    private fun routeArtPurchase(hubId: Long) {
        if (paywallLaunching) return
        // The flag is set synchronously, before the coroutine starts, so a second call made before
        // the closure runs is already rejected.
        paywallLaunching = true
        // Belverex-exclusive books go through the belverex checks, every other book opens the ART
        // paywall; the closure releases paywallLaunching when it ends.
        activity.lifecycleScope.launch(block = ReaderEventRouterRouteArtPurchaseClosure(this, hubId))
    }

    fun handleMenuItem(item: ReaderMenuItem) {
        // The menu is hidden before any action so the next screen or share sheet is not covered by
        // it.
        menuScreenHost.hide()
        when (item) {
            ReaderMenuItem.GO_TO_BOOK -> appNavigator.openBookCardFragment(
                readerBook.hubId,
                false,
                SourceInternal.Reader,
                false
            )
            ReaderMenuItem.SEARCH -> bridge.handleMenuAction(ReaderMenuAction.Search)
            ReaderMenuItem.TOC -> bridge.handleMenuAction(ReaderMenuAction.Lists)
            // The null argument and the empty callback mean nothing further happens here after
            // sharing.
            ReaderMenuItem.SHARE -> shareManager.shareBook(
                activity,
                readerBook.hubId,
                readerBook.title,
                null,
                { }
            )
        }
    }

    fun handleSearchEvent(event: ReaderSearchEvent) {
        when (event) {
            is ReaderSearchEvent.NavigateToHit -> bridge.navigateToPointer(event.pointer)
        }
    }

    fun handleListsEvent(event: ReaderListsEvent) {
        when (event) {
            is ReaderListsEvent.NavigateToTocItem -> {
                // Navigation happens first, and the lists screen is then hidden so the reader sees
                // the target location.
                bridge.onTocItemClick(event.item)
                listsScreenHost.hide()
            }

            is ReaderListsEvent.NavigateToSelection -> {
                bridge.navigateToSelection(event.note)
                listsScreenHost.hide()
            }

            is ReaderListsEvent.EditNote -> noteEditorScreenHost.openFromQuotes(event.note)
            is ReaderListsEvent.ShareQuote -> bridge.shareQuote(event.note)
            is ReaderListsEvent.RequestExportQuotes -> onExportRequested(event.filename, event.content)
            // Closing the lists screen needs no reaction here.
            ReaderListsEvent.Closed -> {}
        }
    }

}
