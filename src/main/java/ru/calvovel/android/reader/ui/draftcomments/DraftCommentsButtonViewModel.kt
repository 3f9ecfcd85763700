/*
 * Works out whether the reader shows a comments button for the current draft chapter, and
 * publishes the result as a StateFlow plus one-shot open requests as a SharedFlow. Chapters are
 * loaded when the object is built and again on request. The reader position, the loaded chapters
 * and two onboarding flags live in fields, and every change to them goes through updateState,
 * which picks the current chapter and rebuilds the state. A click sets pendingCommentsOpen, so a
 * later updateDraftButtonData call reloads chapters from the network; without a click first, that
 * call does nothing.
 */
package ru.calvovel.android.reader.ui.draftcomments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.draftchapters.GetDraftChaptersUseCase
import ru.calvovel.android.bookinfo.domain.draftchapters.IsSolnoVioScreenEnabledUseCase
import ru.calvovel.android.bookinfo.domain.model.DraftChapterDomain
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.reader.domain.GetCurrentDraftChapterUseCase
import ru.calvovel.android.readeronboarding.domain.GetIsDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.GetReaderSettingsOnboardingStepFlowUseCase
import ru.calvovel.android.readeronboarding.domain.MarkDraftCommentsOnboardingShownUseCase
import ru.calvovel.android.readeronboarding.domain.ReaderSettingsOnboarding
import ru.calvovel.android.requestdata.domain.RequestDataStrategy

class DraftCommentsButtonViewModel(
    private val bookId: Long,
    private val isDraft: Boolean,
    private val getDraftChaptersUseCase: GetDraftChaptersUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val getCurrentDraftChapterUseCase: GetCurrentDraftChapterUseCase,
    private val isSolnoVioScreenEnabledUseCase: IsSolnoVioScreenEnabledUseCase,
    private val markDraftCommentsOnboardingShownUseCase: MarkDraftCommentsOnboardingShownUseCase,
    getIsDraftCommentsOnboardingShownUseCase: GetIsDraftCommentsOnboardingShownUseCase,
    private val getReaderSettingsOnboardingStepFlowUseCase: GetReaderSettingsOnboardingStepFlowUseCase,
) : ViewModel() {

    private val mutableStateFlow = MutableStateFlow<DraftCommentsButtonState>(DraftCommentsButtonState.Hidden)
    val state: StateFlow<DraftCommentsButtonState> = mutableStateFlow.asStateFlow()

    /**
     * Has no replay, so an event emitted while nothing collects is not kept for later collectors.
     */
    private val mutableEventFlow = MutableSharedFlow<DraftCommentsButtonEvent>()
    val events: SharedFlow<DraftCommentsButtonEvent> = mutableEventFlow.asSharedFlow()

    private var currentPosition: BookPosition? = null
    private var currentTocChapterIndex: Int? = null
    private var chapters = emptyList<DraftChapterDomain>()
    private var chapterLoadJob: Job? = null
    /**
     * Set by a click and cleared by updateDraftButtonData, so one open leads to at most one forced
     * reload.
     */
    private var pendingCommentsOpen = false
    private var settingsOnboardingPassed: Boolean
    private var draftCommentsOnboardingShown: Boolean

    init {
        // Both flags are read synchronously here, so they hold values before the first updateState
        // call that the load or the collector below makes.
        settingsOnboardingPassed =
            isSettingsInitialOnboardingPassed(getReaderSettingsOnboardingStepFlowUseCase().value)
        draftCommentsOnboardingShown = getIsDraftCommentsOnboardingShownUseCase()
        loadChapters(RequestDataStrategy.CACHE_OR_NETWORK)
        viewModelScope.launch {
            // Each new onboarding step recomputes the flag and the state, so the highlight can
            // turn on while the button is already visible.
            getReaderSettingsOnboardingStepFlowUseCase().collectLatest {
                settingsOnboardingPassed = isSettingsInitialOnboardingPassed(it)
                updateState()
            }
        }
    }

    private fun loadChapters(requestDataStrategy: RequestDataStrategy) {
        // If either check fails, nothing is loaded and chapters stays the empty list.
        if (isDraft && isSolnoVioScreenEnabledUseCase()) {
            // Cancels any earlier load, so an older, slower result cannot overwrite a newer one.
            chapterLoadJob?.cancel()
            chapterLoadJob = viewModelScope.launch {
                withContext(dispatcherProvider.io()) {
                    getDraftChaptersUseCase(bookId, requestDataStrategy)
                }?.let {
                    chapters = it
                }
                updateState()
            }
        }
    }

    private fun updateState() {
        val currentChapter =
            getCurrentDraftChapterUseCase(chapters, currentPosition, currentTocChapterIndex)
        mutableStateFlow.value =
            when {
                // The second argument is true only when the settings onboarding has passed and the
                // draft comments onboarding has not yet been shown. For example, passed=true and
                // shown=false gives true; after onDraftCommentsOnboardingShown it becomes false.
                currentChapter != null ->
                    DraftCommentsButtonState.Visible(
                        DraftSolnoVioButtonData(
                            currentChapter.id,
                            currentChapter.reviewsCount,
                        ),
                        settingsOnboardingPassed && !draftCommentsOnboardingShown,
                    )
                else -> DraftCommentsButtonState.Hidden
            }
    }

    fun onButtonClick() {
        (state.value as? DraftCommentsButtonState.Visible)?.chapter?.let {
            // Reached only when the state is Visible and has a chapter, so a click while Hidden
            // does nothing.
            pendingCommentsOpen = true
            // emit suspends, so it runs in its own coroutine and the click handler returns at
            // once.
            viewModelScope.launch {
                mutableEventFlow.emit(
                    DraftCommentsButtonEvent.OpenDraftComments(bookId, it),
                )
            }
        }
    }

    fun onDraftCommentsOnboardingShown() {
        // The guard makes repeated calls a no-op, so the use case persists the flag once per
        // instance.
        if (draftCommentsOnboardingShown) return
        draftCommentsOnboardingShown = true
        markDraftCommentsOnboardingShownUseCase()
        updateState()
    }

    /**
     * Either value may be null and is passed to the current-chapter use case unchanged.
     */
    fun onReaderLocationChanged(currentPosition: BookPosition?, currentTocChapterIndex: Int?) {
        this.currentPosition = currentPosition
        this.currentTocChapterIndex = currentTocChapterIndex
        updateState()
    }

    // After the comments screen was opened, reload chapters from the network to refresh counts
    fun updateDraftButtonData() {
        if (pendingCommentsOpen) {
            pendingCommentsOpen = false
            loadChapters(RequestDataStrategy.FORCE_NETWORK)
        }
    }
}

/**
 * Every onboarding value except FirstStep counts as passed.
 */
private fun isSettingsInitialOnboardingPassed(onboarding: ReaderSettingsOnboarding): Boolean =
    onboarding !is ReaderSettingsOnboarding.ReaderSettingsOnboardingStep.FirstStep
