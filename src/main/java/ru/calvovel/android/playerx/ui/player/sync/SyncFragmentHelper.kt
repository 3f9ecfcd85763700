/*
 * Connects a fragment's sync-with-text-book block to PlayerSyncViewModel. Clicks on the block and
 * fragment results from two dialogs become view-model calls. The view model answers through
 * uiState, which drives the progress dialog and the block's visibility, and through events, whose
 * OpenTextBookEvent is passed to the text book launcher. The binding comes from a lambda on every
 * use, so the fragment's current view is always the one read. init must run after the fragment's
 * view exists, because it observes with viewLifecycleOwner.
 */
package ru.calvovel.android.playerx.ui.player.sync

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import ru.calvovel.android.book.sync.position.wrapper.TextBookLauncherWrapper
import ru.calvovel.android.commons.baseui.extended.ExtendedUi
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.extentions.History
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.mvvm.SingleLiveEvent
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.player.shared.databinding.LayoutSyncBinding
import ru.calvovel.android.playerx.R
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerState
import ru.calvovel.android.playerx.ui.player.sync.viewmodel.PlayerSyncViewModel

class SyncFragmentHelper(
    private val fragment: Fragment,
    private val syncViewModel: PlayerSyncViewModel,
    private val getBinding: () -> LayoutSyncBinding,
): KoinComponent {

    /**
     * Resolved from the global dependency storage on first use, which is the first processed UI
     * state.
     */
    private val extendedUi: ExtendedUi by lazy {
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi()
    }

    /**
     * Injected through Koin, which is available because the class implements KoinComponent.
     */
    private val textBookLauncherWrapper: TextBookLauncherWrapper by inject()

    /**
     * State observers are registered first, then the block is configured and the result listeners
     * are added. Each call to init adds another set of observers and listeners.
     */
    fun init() {
        observeSyncState()
        setupSyncWithTextBookBlock()
        initResultSyncHandlers()
    }

    /**
     * On a tablet the block gets a fixed pixel width from a dimension resource. On other devices
     * it fills its parent.
     */
    private fun configureSyncWithTextBookBlockLayoutParams(context: Context) {
        with(getBinding().root) {
            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = if (context.isTablet)
                    getSyncWithTextBookBlockTabletWidth(context)
                else
                    ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    @Px
    private fun getSyncWithTextBookBlockTabletWidth(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.sync_block_width)

    private fun getFormattedSyncWithTextBookDescription(context: Context): CharSequence {
        val textDescription = context.getString(R.string.book_sync_synced_with_text)
        val colorAccentOrange = context.resolveColorInt(R.attr.colorAccentOrangeContent)
        // The bold span ends at the first newline and the orange span starts there. For example,
        // in "ab\ncd" newLineIndex is 2, so "ab" is bold and "\ncd" is orange. The resource string
        // needs a newline for these ranges to be valid.
        val newLineIndex = textDescription.indexOf('\n')
        return with(SpannableString(textDescription)) {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                newLineIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                ForegroundColorSpan(colorAccentOrange),
                newLineIndex,
                textDescription.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            this
        }
    }

    private fun initResultSyncHandlers() {
        // The results are told apart by request key: one comes from the synchronized-action
        // dialog, the other from the belverex bottom sheet.
        fragment.setFragmentResultListener("arg_audio_book_synchronized_action") { requestKey, result ->
            handleSyncResult(requestKey, result)
        }
        fragment.setFragmentResultListener("GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX") { requestKey, result ->
            handleBelverexResult(requestKey, result)
        }
    }

    private fun handleSyncResult(requestKey: String, result: Bundle) {
        // A missing flag reads as false, so the view model is only called when the dialog
        // explicitly sets it.
        val isGoToAnotherClicked = result.getBoolean(
            "arg_book_synchronized_go_to_another_clicked",
            false,
        )
        if (requestKey == "arg_audio_book_synchronized_action" && isGoToAnotherClicked) {
            fragment.clearFragmentResult("arg_text_book_synchronized_action")
            // This path opens the text version for the belverex flow, unlike the button click,
            // which passes false.
            syncViewModel.openTextVersionBook(forBelverex = true)
        }
    }

    private fun handleBelverexResult(requestKey: String, bundle: Bundle) {
        val isResultFromBelverexBottomSheet = requestKey == "GetBookByBelverexDialog.REQUEST_KEY_GET_BOOK_BY_BELVEREX"
        // A missing flag reads as false, so closing the bottom sheet without taking the book does
        // nothing.
        if (isResultFromBelverexBottomSheet && bundle.getBoolean("GetBookByBelverexDialog.ARG_BOOK_WAS_TAKEN_BY_BELVEREX")) {
            syncViewModel.onApplyGetByBelverexClick()
        }
    }

    private fun observeSyncState() {
        // observeHistory supplies the previous state together with the current one, so loading
        // transitions can be detected. Events are observed plainly, one at a time.
        syncViewModel.uiState.observeHistory(fragment.viewLifecycleOwner, staticInvoker = ::processSyncUiState)
        syncViewModel.events.observe(fragment.viewLifecycleOwner, staticInvoker = ::processSyncEvents)
    }

    private fun openOnboarding() {
        syncViewModel.openOnboarding()
    }

    private fun openTextVersionBook() {
        // The click is reported to the view model before the non-belverex open request is made.
        syncViewModel.onPlayerSynchroBookButtonClicked()
        syncViewModel.openTextVersionBook(forBelverex = false)
    }

    private fun processSyncEvents(playerEvent: SingleLiveEvent) {
        // Only OpenTextBookEvent is handled. Any other event is ignored, and the book is opened
        // with Player as its source.
        when (playerEvent) {
            is PlayerEvents.OpenTextBookEvent -> textBookLauncherWrapper.openTextBook(playerEvent.bookId, SourceInternal.Player)
        }
    }

    private fun processSyncUiState(historyPlayerState: History<PlayerState>) {
        // The destructuring follows the component order of PlayerState, so reordering its
        // properties would swap these two values.
        val (isLoading, isSyncBlockVisible) = historyPlayerState.current
        historyPlayerState.previous?.let {
            // If the previous state was loading, the progress dialog is closed first. With loading
            // states in a row it is closed and shown again, and when loading ends close is called
            // twice.
            if (it.isLoading) {
                extendedUi.closeProgressDialog()
            }
        }
        if (isLoading) {
            extendedUi.showProgressDialog()
        } else {
            extendedUi.closeProgressDialog()
        }
        // Visibility follows every state, whether or not loading changed.
        getBinding().root.isVisible = isSyncBlockVisible
    }

    private fun setupSyncWithTextBookBlock() {
        // Without an attached context the block is left unconfigured and its buttons get no click
        // listeners.
        val context = fragment.context ?: return
        configureSyncWithTextBookBlockLayoutParams(context)
        with(getBinding()) {
            textViewBookSyncedDescription.text = getFormattedSyncWithTextBookDescription(context)
            // The corner radius comes from a dimension resource in pixels.
            val btnRoundCorners = context.resources.getDimensionPixelSize(R.dimen.sync_corner_radius_button)
            buttonOpenAnotherSyncedVersion.cornerRadius = btnRoundCorners
            // Method references are used because the listeners need a View parameter that the
            // handlers ignore.
            buttonOpenAnotherSyncedVersion.setOnClickListener(::onTextVersionClicked)
            openOnboardingButton.setOnClickListener(::onOnboardingClicked)
        }
    }

    private fun onTextVersionClicked(view: View) {
        openTextVersionBook()
    }

    private fun onOnboardingClicked(view: View) {
        openOnboarding()
    }
}
