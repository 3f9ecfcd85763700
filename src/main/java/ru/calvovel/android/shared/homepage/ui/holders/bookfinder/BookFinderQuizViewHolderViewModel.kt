/*
 * Drives a homepage block that walks the user through a quiz of format, plot and duration
 * questions and then shows a pager of recommended books. All screen state sits in the inherited
 * uiState, which moves from loading or error to a loaded block whose bookFinderState is Quiz,
 * LoadingArts or ArtsByQuizResult. Each option click or navigation step builds a new immutable
 * state from a snapshot of uiState. A SavedStateHandle holds the quiz state and the pager page, so
 * a recreated view model can reuse a loaded quiz instead of fetching it again. Analytics events
 * run on the IO dispatcher, and the view model stays registered with AdultContentManager from init
 * until onCleared.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

import androidx.compose.foundation.pager.PagerState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.analytics.ExtraParamsForFavoriteEvent
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.extensions.replaceIndexed
import ru.calvovel.android.design.compose.components.models.analyticsName
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.foundation.booklist.domain.LoadPromoBooksUseCase
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.shared.homepage.analytic.BookFinderQuizSliderAnalytics
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.GetQuizDataUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.strings.R
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Several dependencies are only forwarded to BlockWithArtListViewModel; those kept as internal
 * properties are read by helper objects built with this view model.
 */
class BookFinderQuizViewHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    internal val contentBlock: ContentBlockBookFinderQuiz,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdate: SubscribeToBookPostponedStatusUpdateUseCase,
    internal val loadPromoBooksUseCase: LoadPromoBooksUseCase,
    internal val artSliderItemMapper: ArtSliderItemMapper,
    private val bookListListeners: BookListListeners,
    private val getQuizDataUseCase: GetQuizDataUseCase,
    internal val savedStateHandle: SavedStateHandle,
    private val resourceProvider: ResourceProvider,
    private val adultContentManager: AdultContentManager,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    internal val bookFinderQuizSliderAnalytics: BookFinderQuizSliderAnalytics,
    internal val homeTab: HomeTab,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace
) : BlockWithArtListViewModel<BlockLoadedState.BookFinderQuizLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdate,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace
) {

    // Lazy, so the pager is created on first access. Its page-count lambda reads uiState each time
    // it is called, so the count follows the current state and is 0 whenever no arts are shown.
    val pagerState: PagerState by lazy {
        // Starts on the page saved by onPagerScrolled or onCleared, or on page 0 when nothing was
        // saved.
        PagerState(currentPage = savedStateHandle.get<Int>(KEY_ART_PAGER_INDEX) ?: 0) {
            ((uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>)
                ?.content?.bookFinderState as? BookFinderState.ArtsByQuizResult)?.arts?.size ?: 0
        }
    }

    init {
        val blockState = savedStateHandle.get<BlockState<BlockLoadedState.BookFinderQuizLoadedState>>(KEY_QUIZ_STATE).let {
            // a saved state is reused only when it is loaded and not waiting for arts
            if (it is LoadedBlock && it.content.bookFinderState !is BookFinderState.LoadingArts) it else null
        }

        // A restored state is emitted from a coroutine because emit suspends; otherwise the block
        // shows loading at once and the quiz is fetched again.
        if (blockState != null) {
            viewModelScope.launch {
                uiState.emit(blockState)
            }
        } else {
            uiState.update {
                LoadingBlock()
            }
            loadQuizData()
        }

        // The collector gets this view model and runs for as long as viewModelScope lives.
        viewModelScope.launch {
            uiState.collect(QuizStateCollector(this@BookFinderQuizViewHolderViewModel))
        }

        // onCleared removes this delegate again, so these two calls must stay paired.
        adultContentManager.addDelegate(this)
    }

    // The three option names are fixed strings; only the shown labels come from resources. Every
    // option starts unselected.
    internal fun createFormatQuizQuestionUiModel(): QuizQuestionUiModel =
        QuizQuestionUiModel(
            questionText = resourceProvider.getString(R.string.quiz_choose_format),
            questionQueryValue = QuizQuestionQueries.READ_FORMAT_QUERY,
            options = persistentListOf(
                QuestionOptionUiModel("read", "📖 ${resourceProvider.getString(R.string.action_read)}", isSelected = false),
                QuestionOptionUiModel("listen", "🎧 ${resourceProvider.getString(R.string.action_listen)}", isSelected = false),
                QuestionOptionUiModel("any", "📚 ${resourceProvider.getString(R.string.quiz_any_format_is_ok)}", isSelected = false),
            )
        )

    // Returns the page name that analytics events use. For Quiz it is picked by the query value of
    // the question at currentQuestionIndex. LoadingArts gives null, and the callers then send
    // nothing.
    internal fun getCurrentQuizPageNameForAnalytics(bookFinderState: BookFinderState): String? =
        when (bookFinderState) {
            is BookFinderState.ArtsByQuizResult -> "recommended_art"
            is BookFinderState.Quiz -> when (bookFinderState.questions[bookFinderState.currentQuestionIndex].questionQueryValue) {
                // The inner when covers each query value listed here, so a new query value needs
                // its own name added.
                QuizQuestionQueries.PLOT_QUERY -> "plot"
                QuizQuestionQueries.ART_DURATION_QUERY -> "time"
                QuizQuestionQueries.READ_FORMAT_QUERY -> "format"
            }

            is BookFinderState.LoadingArts -> null
        }

    // The index comes from the saved state, not from pagerState, so the result is null until a
    // page index has been written there.
    internal fun getCurrentRecommendedArt(bookFinderState: BookFinderState): ArtSliderTileItem? =
        when (bookFinderState) {
            is BookFinderState.ArtsByQuizResult ->
                savedStateHandle.get<Int>(KEY_ART_PAGER_INDEX)?.let { index -> bookFinderState.arts[index] }

            is BookFinderState.Quiz -> null
            is BookFinderState.LoadingArts -> null
        }

    // Joins tab names, block names and the art id into one click record; artId may be null.
    internal fun prepareVitrinaClickData(
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockBookFinderQuiz,
        artId: Long?,
        artType: HomepageType
    ): VitrinaClickData = VitrinaClickData(
        name = homeTab.name,
        title = homeTab.title,
        blockName = contentBlockSlider.name,
        blockTitle = contentBlockSlider.title,
        id = artId,
        clickOrigin = artType,
    )

    // Sends a page view for a quiz question unless the saved state already shows the same page
    internal fun trySendingQuizQuestionPageViewEvent() {
        // A missing or differently typed saved value gives null, and then the class check below
        // never matches.
        val savedState = savedStateHandle.get<Any>(KEY_QUIZ_STATE) as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>
        val currentState = uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState> ?: return
        val savedBookFinderState = savedState?.content?.bookFinderState
        val currentBookFinderState = currentState.content.bookFinderState
        // Skips the event only when the saved and current states are the same kind on the same
        // page. For example, a saved Quiz at index 1 and a current Quiz at index 1 return early,
        // while saved index 0 and current index 1 send an event. Two ArtsByQuizResult states both
        // give null indices and also return.
        if (savedBookFinderState?.javaClass == currentBookFinderState.javaClass) {
            val savedIndex = (savedBookFinderState as? BookFinderState.Quiz)?.currentQuestionIndex
            val currentIndex = (currentBookFinderState as? BookFinderState.Quiz)?.currentQuestionIndex
            if (savedIndex == currentIndex) {
                return
            }
        }
        // Result pages are left to sendRecommendedArtsPageViewEvent, which also needs the saved
        // art index.
        if (currentBookFinderState !is BookFinderState.ArtsByQuizResult) {
            viewModelScope.launch(
                dispatcherProvider.io(),
                block = BookFinderQuizViewHolderViewModelTrySendingQuizQuestionPageViewEventClosure(this, currentState)
            )
        }
    }

    // Also used by restartQuiz. A successful load always rebuilds the questions with nothing
    // selected and sets the index back to 0. uiState is not set to loading first, so the old state
    // stays on screen until the fetch ends.
    fun loadQuizData() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The block's questions URL is prefixed with "foundation/" before it goes to the use
            // case.
            when (val result = getQuizDataUseCase("foundation/${contentBlock.quizQuestionsUrl}")) {
                is Either.Left -> {
                    // A failed fetch replaces the whole block with an error state that wraps the
                    // failure.
                    val error = result.value
                    uiState.update {
                        ErrorBlock(
                            CommonNetworkFailure.Foundation(
                                error
                            )
                        )
                    }
                }

                is Either.Right -> {
                    // The format question is built from fixed values, while the plot and duration
                    // options come from the fetched quiz.
                    val quizDomain = result.value
                    val resultQuestion = createFormatQuizQuestionUiModel()
                    val plotQuestion = QuizQuestionUiModel(
                        questionText = resourceProvider.getString(R.string.quiz_choose_plot),
                        questionQueryValue = QuizQuestionQueries.PLOT_QUERY,
                        options = quizDomain.stepPlotChoice
                            .toMutableList()
                            .map {
                                QuestionOptionUiModel(
                                    name = it.name,
                                    displayedName = it.title,
                                    isSelected = false
                                )
                            }.toPersistentList()
                    )
                    val durationQuestion = QuizQuestionUiModel(
                        questionText = resourceProvider.getString(R.string.quiz_choose_duration),
                        questionQueryValue = QuizQuestionQueries.ART_DURATION_QUERY,
                        options = quizDomain.stepDurationChoice
                            .toMutableList()
                            .map {
                                QuestionOptionUiModel(
                                    name = it.name,
                                    displayedName = it.title,
                                    isSelected = false
                                )
                            }
                            .toPersistentList()
                    )
                    // The order of the list sets the question order: format first, then plot, then
                    // duration, starting at index 0.
                    uiState.update {
                        LoadedBlock(
                            content = BlockLoadedState.BookFinderQuizLoadedState(
                                BookFinderState.Quiz(
                                    persistentListOf(
                                        resultQuestion,
                                        plotQuestion,
                                        durationQuestion
                                    ),
                                    0
                                )
                            )
                        )
                    }
                    // The closure gets this view model and runs on the UI dispatcher only after
                    // the loaded state has been set.
                    withContext(
                        dispatcherProvider.ui(),
                        BookFinderQuizViewHolderViewModelLoadQuizDataClosure1x2x2(this@BookFinderQuizViewHolderViewModel)
                    )
                }
            }
        }
    }

    // Works from the current uiState, not from the blockState argument. Any state without arts is
    // returned unchanged.
    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<BlockLoadedState.BookFinderQuizLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<BlockLoadedState.BookFinderQuizLoadedState> {
        val currentBookFinderBlockState = (uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>)
        val currentArtSliderState = (currentBookFinderBlockState?.content?.bookFinderState as? BookFinderState.ArtsByQuizResult)
            ?: return uiState.value
        return LoadedBlock(
            content = BlockLoadedState.BookFinderQuizLoadedState(
                BookFinderState.ArtsByQuizResult(
                    currentArtSliderState.arts.map {
                        // Only items whose hubId matches the update change. For example, with arts
                        // 5 and 7 and an update for book 7 with isPostponed true, only item 7 is
                        // copied.
                        if (it.hubId == updateInfo.bookId) {
                            it.copy(
                                postponedState = it.postponedState.copy(isPostponed = updateInfo.isPostponed)
                            )
                        } else {
                            it
                        }
                    }.toPersistentList()
                )
            )
        )
    }

    // Moves forward without requiring a selection. If an option is selected, its shown label is
    // sent first, while uiState still shows the current question.
    fun onNextClick() {

        val block = uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>
        val quizState = block?.content?.bookFinderState as? BookFinderState.Quiz ?: return

        val selected = quizState.questions[quizState.currentQuestionIndex].options.firstOrNull { it.isSelected }
        selected?.displayedName?.let {
            sendQuizOptionClick(it)
        }
        // With three questions lastIndex is 2: indices 0 and 1 advance, and index 2 starts loading
        // arts.
        if (quizState.currentQuestionIndex < quizState.questions.lastIndex) {
            uiState.update {
                LoadedBlock(
                    content = BlockLoadedState.BookFinderQuizLoadedState(
                        bookFinderState = quizState.copy(
                            currentQuestionIndex = quizState.currentQuestionIndex + 1
                        )
                    )
                )
            }
        } else {
            loadArts()
        }
    }

    // The state is read before the launch, so the event describes the page at the moment of the
    // click even if the caller changes uiState right after.
    internal fun sendQuizOptionClick(selection: String) {
        val currentState = uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState> ?: return
        viewModelScope.launch(dispatcherProvider.io()) {
            // A null page name (the LoadingArts state) means no event is sent.
            val currentFilterName = getCurrentQuizPageNameForAnalytics(currentState.content.bookFinderState)
                ?: return@launch
            val currentArt = getCurrentRecommendedArt(currentState.content.bookFinderState)
            bookFinderQuizSliderAnalytics.sendQuizOptionSelectedEvent(
                homeTab.sourceInternal,
                homeTab.title,
                homeTab.name,
                currentFilterName,
                selection,
                currentArt?.hubId,
                currentArt?.marketingLabel?.analyticsName
            )
        }
    }

    // The return inside update leaves onPrevClick itself, so non-quiz states are left untouched.
    fun onPrevClick() {
        uiState.update {
            val blockState = it as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>
            val quizState = blockState?.content?.bookFinderState as? BookFinderState.Quiz ?: return
            LoadedBlock(
                content = BlockLoadedState.BookFinderQuizLoadedState(
                    bookFinderState = quizState.copy(
                        currentQuestionIndex = quizState.currentQuestionIndex - 1
                    )
                )
            )
        }
    }

    // Single-choice toggle. Clicking the selected option clears it, and clicking another option
    // selects it and clears the rest. For example, with read selected, clicking listen gives read
    // false and listen true; clicking listen again leaves nothing selected.
    fun onOptionCLick(name: String) {
        uiState.update {
            val blockState = it as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>
            // As in onPrevClick, this return leaves the function and uiState is not changed.
            val quizState = blockState?.content?.bookFinderState as? BookFinderState.Quiz ?: return
            LoadedBlock(
                content = BlockLoadedState.BookFinderQuizLoadedState(
                    bookFinderState = quizState.copy(
                        questions = quizState.questions.replaceIndexed(
                            quizState.currentQuestionIndex,
                            quizState.questions[quizState.currentQuestionIndex]
                                .copy(
                                    options = quizState.questions[quizState.currentQuestionIndex].options.map { option ->
                                        if (option.name == name) {
                                            option.copy(isSelected = !option.isSelected)
                                        } else {
                                            option.copy(isSelected = false)
                                        }
                                    }.toPersistentList()
                                )
                        ).toPersistentList()
                    )
                )
            )
        }
    }

    // Launches the closure on the IO dispatcher with this view model and a null second argument.
    private fun loadArts() {
        viewModelScope.launch(
            dispatcherProvider.io(),
            block = BookFinderQuizViewHolderViewModelLoadArtsClosure(this, null)
        )
    }

    // The policy argument is ignored; a refresh just starts the same load as the last quiz step.
    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        loadArts()
    }

    override fun onFavouriteToggleClick(
        item: ArtSliderTileItem,
        sourceInternal: SourceInternal,
        extraParamsForFavoriteEvent: ExtraParamsForFavoriteEvent?,
        contentUrl: String?
    ) {
        // The caller's extra params and contentUrl are replaced: event params always come from
        // homeTab, and the URL from this block.
        super.onFavouriteToggleClick(
            item = item,
            sourceInternal = sourceInternal,
            extraParamsForFavoriteEvent = ExtraParamsForFavoriteEvent(
                vitrinaTitle = homeTab.title,
                vitrinaName = homeTab.name,
                artLabel = item.marketingLabel?.analyticsName,
                sourceInternal = homeTab.sourceInternal,
            ),
            contentUrl = contentBlock.contentUrl
        )
    }

    fun openBook(
        artSliderTileItem: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlockSlider: ContentBlockBookFinderQuiz,
    ) {
        // The analytics run in the background, while the click listener below is called right away
        // without waiting for them.
        viewModelScope.launch(dispatcherProvider.io()) {
            homepageAnalytic.sendOpenArt(
                data = prepareVitrinaClickData(
                    homeTab,
                    contentBlockSlider,
                    artSliderTileItem.hubId,
                    artSliderTileItem.getTypeForAnalytics()
                ),
                position = position
            )
            // Reuses the option-click event with the fixed selection "more_details"; it starts its
            // own coroutine.
            sendQuizOptionClick("more_details")
        }
        bookListListeners.onBookClick(artSliderTileItem, contentBlockSlider.name, position)
    }

    fun onPagerScrolled() {
        // The page is stored before the event is sent because getCurrentRecommendedArt reads the
        // index from the saved state.
        savedStateHandle[KEY_ART_PAGER_INDEX] = pagerState.currentPage
        sendRecommendedArtsPageViewEvent()
    }

    // loadQuizData only launches its work, so the event snapshot below is usually still the
    // results page that is being left.
    fun restartQuiz() {
        loadQuizData()
        sendQuizOptionClick("answer_again")
    }

    fun sendRecommendedArtsPageViewEvent() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Each early return below sends nothing: the block is not loaded, it is not on a named
            // page, or no art index has been saved.
            val blockState = uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState> ?: return@launch
            val currentFilterName = getCurrentQuizPageNameForAnalytics(blockState.content.bookFinderState)
                ?: return@launch
            val currentArt = getCurrentRecommendedArt(blockState.content.bookFinderState) ?: return@launch
            bookFinderQuizSliderAnalytics.sendQuizPageViewEvent(
                homeTab.sourceInternal,
                homeTab.title,
                homeTab.name,
                currentFilterName,
                currentArt.hubId,
            )
        }
    }

    // The page is saved here as well, so a recreated pagerState starts on the same art.
    override fun onCleared() {
        super.onCleared()
        savedStateHandle[KEY_ART_PAGER_INDEX] = pagerState.currentPage
        adultContentManager.removeDelegate(this)
    }

    // Only a block showing arts changes. Every art gets isAdultContent set to the flag; for
    // example, true marks all items and false clears all of them.
    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        val block = uiState.value as? LoadedBlock<BlockLoadedState.BookFinderQuizLoadedState>
        val arts = (block?.content?.bookFinderState as? BookFinderState.ArtsByQuizResult)
        arts?.let {
            uiState.update {
                LoadedBlock(
                    content = BlockLoadedState.BookFinderQuizLoadedState(
                        bookFinderState = BookFinderState.ArtsByQuizResult(
                            arts.arts.map { it.copy(isAdultContent = isSafeModeUnspecifiedOrEnabled) }.toPersistentList()
                        )
                    )
                )
            }
        }
    }

    // Keys for the two values kept in savedStateHandle: the quiz block state and the current pager
    // page.
    companion object {
        private const val KEY_QUIZ_STATE = "key_quiz_state"
        private const val KEY_ART_PAGER_INDEX = "key_art_pager_index"
    }
}
