/*
 * Adds a text-to-audio sync block to the reader screen: a card that offers to open the synced
 * audio version at the current position. The sync view model holds a UI state that the activity
 * observes from STARTED onward. It is created lazily and takes the book's hubId as its parameter.
 * The menu, settings, interface and configuration overrides push an "interface showing" flag into
 * the view model, and the card's visibility is derived from that flag. Both the listen button and
 * the onboarding fragment result lead to redirectToAudio.
 */
package ru.calvovel.android.reader.ui

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChangedBy
import org.koin.android.compat.ScopeCompat
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.account.domain.usecase.GetReaderSettingsUseCase
import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.book.sync.position.ui.ReaderSyncTextPositionViewModel
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.MarkBookmarkToDeleteUseCase
import ru.calvovel.android.bookmark.domain.text.usecase.UpdateBookmarkInLocalStorageUseCase
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.book.sync.position.ui.GoToPlayerState
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.observeHistory
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.domain.GetTalleZaScenario
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.player.shared.domain.scenario.PlayAudioBookScenario
import ru.calvovel.android.reader.ReaderSelectionNoteMapper
import ru.calvovel.android.reader.base.entities.OReaderBookStyle
import ru.calvovel.android.reader.gesture.reference.FootNoteReferenceManager
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import ru.calvovel.android.shared.reader.consumption.ReaderConsumptionAnalytics

class AdsReaderViewActivity: ReaderViewActivity() {

    private val footNoteReferenceManager: FootNoteReferenceManager by inject()
    private val getReaderSettingsUseCase: GetReaderSettingsUseCase by inject()
    private val logger: Logger by inject()
    private val getTalleZaScenario: GetTalleZaScenario by inject()
    private val analyticManager: AnalyticManager by inject()
    private val readerConsumptionAnalytics: ReaderConsumptionAnalytics by inject()
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase by inject()
    /**
     * The delegate resolves this dependency once, on first access, under a lock, so concurrent
     * first reads share one instance.
     */
    private val readerSelectionNoteMapper: ReaderSelectionNoteMapper by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AdsReaderViewActivitySpecialInlinedInjectDefaultClosure8(this, null, null)
    )
    private val markBookmarkToDeleteUseCase: MarkBookmarkToDeleteUseCase by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        AdsReaderViewActivitySpecialInlinedInjectDefaultClosure9(this, null, null)
    )
    private val updateBookmarkInLocalStorageUseCase: UpdateBookmarkInLocalStorageUseCase by inject()

    /**
     * parametersOf is evaluated only when the view model is first created, so readerBook must
     * already be set by the first access.
     */
    internal val mSyncPositionViewModel: ReaderSyncTextPositionViewModel by ScopeCompat.viewModel(
        scope,
        this,
        ReaderSyncTextPositionViewModel::class.java,
        parameters = { parametersOf(readerBook.hubId) }
    )

    internal val playAudioBookScenario: PlayAudioBookScenario by inject()
    internal val applicationScopeProvider: ApplicationScopeProvider by inject()

    override fun isUpsaleSupported() = true

    /**
     * Clearing the flag hides the sync card along with the menu.
     */
    override fun hideMenu(styles: OReaderBookStyle?) {
        super.hideMenu(styles)
        mSyncPositionViewModel.toggleShowingInterface(false)
    }

    /**
     * The arguments are positional and must follow ReaderPresenter's constructor order. Swapping
     * two arguments of the same type would still compile but would wire the presenter wrongly.
     */
    override fun initPresenter() {
        readerPresenter = ReaderPresenter(
            readerBook,
            this,
            this,
            Dispatchers.Main,
            Dispatchers.Default,
            false,
            footNoteReferenceManager,
            getReaderSettingsUseCase,
            appConfigurationProvider,
            logger,
            getTalleZaScenario,
            readerSyncHelper,
            bookHelperWrapper,
            analyticManager,
            readerConsumptionAnalytics,
            getDetailedCardBookInfoUseCase,
            markBookmarkToDeleteUseCase,
            readerSelectionNoteMapper,
            updateBookmarkInLocalStorageUseCase,
        )
    }

    override fun initViews() {
        super.initViews()

        // The card shows only when a connected book exists and the interface is showing. For
        // example, with a connected book but the menu hidden, the card stays gone.
        findViewById<View>(ru.calvovel.android.R.id.cardViewGoToPlayerContainer)?.let {
            mSyncPositionViewModel.uiState.observe(this, Lifecycle.State.STARTED) { state ->
                it.isVisible = state.connectedBook != null && state.interfaceIsShowing
            }
            it.layoutParams.apply {
                // On tablets the card gets a fixed width from a dimension resource. On other
                // devices it spans the parent.
                width = if (isTablet) {
                    resources.getDimensionPixelSize(ru.calvovel.android.audio.R.dimen.sync_block_width)
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }

        findViewById<MaterialButton>(ru.calvovel.android.audio.R.id.buttonOpenAnotherSyncedVersion)?.apply {
            // Passing true lets the view model show the onboarding before opening the other
            // version.
            setOnClickListener {
                if (isClickAvailable) {
                    redirectToAudio(true)
                }
            }
            setText(ru.calvovel.android.audio.R.string.action_listen)
            setIconResource(ru.calvovel.android.audio.R.drawable.ic_headphones_small)
            cornerRadius = context.resources.getDimensionPixelSize(ru.calvovel.android.audio.R.dimen.sync_corner_radius_button)
        }

        findViewById<TextView>(ru.calvovel.android.audio.R.id.textViewBookSyncedDescription)?.apply {
            val text = getString(ru.calvovel.android.audio.R.string.book_sync_synced_with_audio)
            val color = resolveColorInt(ru.calvovel.android.audio.R.attr.colorAccentOrangeContent)
            // The text is split at its first newline. Everything before it is bold, and the rest,
            // newline included, takes the accent colour. For "A\nB", spaceIndex is 1, so [0,1) is
            // bold and [1,3) is coloured.
            val spaceIndex = text.indexOf('\n', 0, false)
            val spEnd = text.length
            val strSpan = SpannableString(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, spaceIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(color), spaceIndex, spEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.text = strSpan
        }
        findViewById<View>(ru.calvovel.android.audio.R.id.openOnboardingButton)?.apply {
            setOnClickListener {
                mSyncPositionViewModel.showOnboarding()
            }
        }

        // The observer runs only when interfaceIsShowing changes, not on every state emission.
        mSyncPositionViewModel.uiState.distinctUntilChangedBy { it.interfaceIsShowing }.observe(
            this,
            Lifecycle.State.STARTED,
            AdsReaderViewActivitySubscribeToSyncStatesInlinedObserveClosure(this)
        )

        mSyncPositionViewModel.uiState.distinctUntilChangedBy { it.goToPlayerState }.observeHistory(this, Lifecycle.State.STARTED) { (_, _) -> }

        // This observer reacts only to changes of connectedBook.
        mSyncPositionViewModel.uiState.distinctUntilChangedBy { it.connectedBook }.observe(
            this,
            Lifecycle.State.STARTED,
            AdsReaderViewActivitySubscribeToSyncStatesInlinedObserveClosure2(this)
        )

        // The listener is bound to this activity's lifecycle. It calls redirectToAudio with false,
        // which sets skipOnboarding to true, because the result itself comes from the onboarding.
        supportFragmentManager.setFragmentResultListener(
            "arg_text_book_synchronized_action", this
        ) { _: String, data: Bundle ->
            if (data.getBoolean(DATA_OPEN_TEXT_TO_AUDIO)) {
                redirectToAudio(false)
            }
        }
    }

    /** A go-to-player request still in progress ignores further taps. */
    private val isClickAvailable: Boolean
        get() = mSyncPositionViewModel.currentStateValue.goToPlayerState !is GoToPlayerState.Loading

    /**
     * Opens the synced audio version at the current reading position; the sync onboarding is shown
     * first unless it was just confirmed.
     */
    private fun redirectToAudio(showOnboarding: Boolean) {
        // The pointer is null when the presenter has no current position, and it is passed on as
        // null.
        mSyncPositionViewModel.goToAnotherVersion(
            readerPresenter.getCurrentBookPosition()?.pointer,
            skipOnboarding = !showOnboarding,
        )
    }

    /** The view the sync snackbars are shown over. */
    internal fun provideViewForSnackbar(): View? = findViewById(android.R.id.content)

    /**
     * If a configuration change arrives while the fragment container is visible, the sync card is
     * hidden.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mFragmentContainer.visibility == View.VISIBLE) {
            mSyncPositionViewModel.toggleShowingInterface(false)
        }
    }

    /**
     * The flag is set to true only after super has shown the interface. The card then appears if a
     * connected book exists.
     */
    override fun showInterface(styles: OReaderBookStyle?, showOpenUpsaleButton: Boolean) {
        super.showInterface(styles, showOpenUpsaleButton)
        mSyncPositionViewModel.toggleShowingInterface(true)

    }

    /**
     * Opening the settings hides the sync card.
     */
    override fun showSettings() {
        super.showSettings()
        mSyncPositionViewModel.toggleShowingInterface(false)
    }

    /**
     * This override does not call super. It only recolours the sync description text and the card
     * background to match the reader theme.
     */
    override fun updateStyles(bgColor: Int, textColor: Int) {
        findViewById<TextView>(ru.calvovel.android.audio.R.id.textViewBookSyncedDescription)?.let {
            it.setTextColor(textColor)
        }
        findViewById<CardView>(ru.calvovel.android.R.id.cardViewGoToPlayerContainer)?.let {
            it.setCardBackgroundColor(bgColor)
        }
    }

    companion object {
        /** Set in the sync onboarding result when the user chose to go to the other version. */
        const val DATA_OPEN_TEXT_TO_AUDIO = "arg_book_synchronized_go_to_another_clicked"
    }
}
