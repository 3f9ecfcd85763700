/*
 * Drives a homepage block that shows a genre's top books in a slider next to a list of subgenres.
 * loadData starts a load only while the block is neither loaded nor empty. The load resolves the
 * current genre from the info url and pushes an art type to the listeners. It then emits the
 * subgenre list into a replayed shared flow and only afterwards loads books from the top-arts url.
 * A collector started in init turns each new book list into a loaded or empty block state, pairing
 * it with the latest subgenre list. Postponed-status and safe-mode updates rewrite the arts in
 * that state, while the navigation methods reuse currentGenre, the state's subgenres and the "o"
 * query parameter of the top-arts url.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.adultdialog.AdultContentManager
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.extensions.paramEqual
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.foundation.booklist.domain.GetRecommendationsModelVersionUseCase
import ru.calvovel.android.genre.GenreRepository
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.genre.RequestSubgenresScenario
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.analytic.getTypeForAnalytics
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.list.base.BlockWithArtListViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.BookListListeners
import ru.calvovel.android.slider.domain.TogglePostponedStatusForArtSliderItemScenario
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper
import ru.calvovel.android.tiles.di.OpenBookOptionsDialogLauncherProvider
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo
import ru.calvovel.android.tiles.domain.SubscribeToBookPostponedStatusUpdateUseCase

/**
 * Also acts as an adult content delegate, registered in init and removed in onCleared so the
 * manager does not keep calling a cleared model.
 */
class GenreHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    internal val artListRepository: ArtListPaginationFoundationRepository,
    private val requestGenreById: RequestGenreByIdUseCase,
    private val bookListListeners: BookListListeners,
    private val navigationGenre: NavigationGenre,
    private val requestGenreListByUrl: RequestGenreListByUrlUseCase,
    private val requestSubgenresScenario: RequestSubgenresScenario,
    private val adultContentManager: AdultContentManager,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val genreRepository: GenreRepository,
    togglePostponedStatusForArtSliderItemScenario: TogglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase: SubscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider: OpenBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase: GetRecommendationsModelVersionUseCase,
    startAppPerformanceTrace: StartAppPerformanceTrace
) : BlockWithArtListViewModel<BlockLoadedState.GenreSliderLoadedState>(
    togglePostponedStatusForArtSliderItemScenario = togglePostponedStatusForArtSliderItemScenario,
    subscribeToBookPostponedStatusUpdateUseCase = subscribeToBookPostponedStatusUpdateUseCase,
    openBookOptionsDialogLauncherProvider = openBookOptionsDialogLauncherProvider,
    getRecommendationsModelVersionUseCase = getRecommendationsModelVersionUseCase,
    startAppPerformanceTrace = startAppPerformanceTrace
), AdultContentManager.Delegate {
    // Set only by loadDataBlock and stays null until a genre is found; openMoreGenre does nothing
    // while it is null.
    private var currentGenre: GenreDomain? = null

    // With replay = 1 the book collector's first() gets the latest emitted list even if it was
    // emitted earlier, and suspends until loadDataBlock emits one.
    private val genresFlow: MutableSharedFlow<ImmutableList<GenreDomain>> = MutableSharedFlow(replay = 1)

    init {
        // Both collectors run on the io dispatcher in viewModelScope, so they end when the model
        // is cleared.
        viewModelScope.launch(dispatcherProvider.io()) {
            subscribeBookList()
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            SubscribeStateCollector(this@GenreHolderViewModel).subscribeState()
        }
        adultContentManager.addDelegate(this)
    }

    // Maps the "art_types" query parameter of the url to an art type: 2 for audiobooks, 1 for text books
    private fun getArtType(url: String): Int? = when {
        url.paramEqual("art_types", "audiobook") -> 2
        url.paramEqual("art_types", "text_book") -> 1
        else -> null
    }

    // Callers pass the genre id converted with toInt.
    private suspend fun getChildGenreList(genreId: Int) =
        genreRepository.getChildGenreListFromLocal(genreId)

    private suspend fun loadDataBlock(content: ContentBlockGenre) {
        coroutineScope {
            // For an info url ending in "/genres/123", the last path segment parses to 123. If
            // there are no segments or the last one is not a number, the block is skipped and
            // currentGenre keeps its previous value.
            Uri.parse(content.infoUrl).pathSegments.lastOrNull()?.toLongOrNull()?.let {
                // A failed request leaves no current genre
                currentGenre = runCatching { requestGenreById(it).rightOrNull() }.getOrNull()
            }

            // Runs only when the art_types parameter matches; otherwise the listeners and
            // navigation keep whatever art type they already had.
            getArtType(content.topArtsUrl)?.let { it ->
                bookListListeners.updateArtType(it)
                navigationGenre.updateArtType(it)
            }

            // Each async is awaited at once, so the steps run in order: the subgenres are emitted
            // before the book load starts, which lets the collector's genresFlow.first() resolve
            // when books arrive.
            async {
                val genres = when {
                    // Without an additional url, the subgenres are the children of the current
                    // genre, or null when no genre was resolved.
                    content.additionalGenresUrl == null -> {
                        currentGenre?.let { getChildGenreList(it.id.toInt()) }
                    }

                    else -> {
                        // Falls back to the children of the current genre
                        requestGenreListByUrl(content.additionalGenresUrl)?.rightOrNull()
                            ?: currentGenre?.let { getChildGenreList(it.id.toInt()) }
                    }
                }

                // A null result becomes an empty list, so every completed load emits exactly one
                // value for the book collector to read.
                genresFlow.emit(genres?.toImmutableList() ?: persistentListOf())
            }.await()

            async {
                // The loaded books are not used here; they reach the UI through
                // artListRepository.books, which subscribeBookList collects.
                artListRepository.load(
                    url = content.topArtsUrl,
                    cachePolicy = CachePolicy.CACHE,
                    saveBookPolicy = SaveBookPolicy.Default,
                )
            }.await()
        }
    }

    // Marks the genre as having children only when subgenreList is non-empty. In the map sum, keys
    // in sortMap replace the same keys in requiredParams.
    fun openGenre(
        genre: GenreDomain,
        subgenreList: List<GenreDomain>,
        contentBlock: ContentBlockGenre,
        sortMap: Map<String, List<String>>
    ) {
        navigationGenre.onGenreClick(
            genre.copy(hasChildren = subgenreList.isNotEmpty()),
            subgenreList,
            contentBlock.requiredParams + sortMap
        )
    }

    private suspend fun subscribeBookList() {
        coroutineScope {
            // Lists are compared only by their hubId sequence, so a new list with the same ids in
            // the same order is skipped even if other fields changed. A null list is ignored and
            // leaves the state unchanged.
            artListRepository.books.distinctUntilChanged { old, new ->
                old?.map(MiniBookDomain::hubId) == new?.map(MiniBookDomain::hubId)
            }.collect { list ->
                if (list == null) return@collect
                if (list.isNotEmpty()) {
                    // Suspends until loadDataBlock has emitted subgenres, so a book list never
                    // shows without its subgenre list.
                    val genreList = genresFlow.first()
                    uiState.value = LoadedBlock(
                        BlockLoadedState.GenreSliderLoadedState(
                            GenreBlockData(
                                arts = artSliderItemMapper.map(list).toPersistentList(),
                                subgenreList = genreList
                            )
                        )
                    )
                } else {
                    // An empty book list becomes EmptyDataBlock, which also makes later loadData
                    // calls skip the reload.
                    uiState.value = EmptyDataBlock()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        adultContentManager.removeDelegate(this)
    }

    fun loadData(content: ContentBlockGenre) {
        // Any other state starts a new load, so each call made before the first result arrives
        // launches its own load.
        when (uiState.value) {
            is LoadedBlock<*>,
            is EmptyDataBlock -> {}
            else -> viewModelScope.launch(dispatcherProvider.io()) {
                loadDataBlock(content)
            }
        }
    }

    override fun mapStateForBookPostponedStatusUpdate(
        blockState: BlockState<BlockLoadedState.GenreSliderLoadedState>,
        updateInfo: BookPostponedStatusUpdateInfo
    ): BlockState<BlockLoadedState.GenreSliderLoadedState> {
        // When the state is not loaded, both the arts and the subgenres fall back to empty lists,
        // and the result is still a LoadedBlock.
        val content = (blockState as? LoadedBlock<BlockLoadedState.GenreSliderLoadedState>)?.content
        val arts = content?.genreBlockData?.arts ?: persistentListOf()
        val artsMutableList = arts.builder()

        // Only the first item whose hubId matches is updated. For arts with hubIds [5, 7] and
        // bookId 7, index 1 gets the new isPostponed value; for bookId 9 the arts are rebuilt
        // unchanged.
        val updatedBookIndex = artsMutableList.indexOfFirst { it.hubId == updateInfo.bookId }

        if (updatedBookIndex != -1) {
            val item = artsMutableList[updatedBookIndex]
            val updatedItem = item.copy(
                postponedState = item.postponedState.copy(isPostponed = updateInfo.isPostponed)
            )
            artsMutableList[updatedBookIndex] = updatedItem
        }

        val updatedContent = GenreBlockData(
            arts = artsMutableList.build(),
            subgenreList = content?.genreBlockData?.subgenreList ?: persistentListOf(),
        )
        val state = BlockLoadedState.GenreSliderLoadedState(updatedContent)
        return LoadedBlock(content = state)
    }

    fun openBook(
        bookInfo: ArtSliderTileItem,
        position: Int,
        homeTab: HomeTab,
        contentBlock: ContentBlockGenre,
    ) {
        // The analytics event is sent before the click is forwarded to the listeners, with the
        // same position for both.
        homepageAnalytic.sendOpenArt(
            VitrinaClickData(
                name = homeTab.name,
                title = homeTab.title,
                blockName = contentBlock.name,
                blockTitle = contentBlock.title,
                id = bookInfo.hubId,
                clickOrigin = bookInfo.getTypeForAnalytics()
            ),
            position
        )
        bookListListeners.onBookClick(
            artSliderTileItem = bookInfo,
            listName = contentBlock.name,
            position = position,
            sourceInternal = SourceInternal.GridCollection
        )
    }

    fun openGenre(
        genre: GenreDomain,
        contentBlock: ContentBlockGenre,
    ) {
        // For a topArtsUrl with "?o=popular" the filter is {"o": ["popular"]}; without an "o"
        // parameter it is an empty map, and requiredParams pass through unchanged.
        val orders = Uri.parse(contentBlock.topArtsUrl).getQueryParameter(QUERY_FILTER_ORDER)
        val bundleFilter = orders?.let {
            mapOf(QUERY_FILTER_ORDER to listOf(it))
        }.orEmpty()
        viewModelScope.launch(dispatcherProvider.io()) {
            // A failed or null subgenre request gives an empty list, and navigation still happens
            // with that empty list.
            val subCategories = requestSubgenresScenario(
                genreId = genre.id,
                subgenreList = emptyList(),
                requiredParams = contentBlock.requiredParams
            )?.rightOrNull() ?: emptyList()
            // The subgenre request runs on io, and the navigation call is switched to the ui
            // dispatcher.
            withContext(dispatcherProvider.ui()) {
                navigationGenre.onGenreClick(
                    genre,
                    subCategories,
                    contentBlock.requiredParams + bundleFilter
                )
            }
        }
    }

    fun openMoreGenre(
        homeTab: HomeTab,
        contentBlock: ContentBlockGenre,
        titleClick: Boolean
    ) {
        val orders = Uri.parse(contentBlock.topArtsUrl).getQueryParameter(QUERY_FILTER_ORDER)
        val bundleFilter = orders?.let {
            mapOf(QUERY_FILTER_ORDER to listOf(it))
        }.orEmpty()
        // A local copy of the mutable property is taken so the null check and the later use see
        // the same value.
        val currentGenre = currentGenre
        // With no resolved genre, neither the analytics event nor the navigation happens.
        if (currentGenre != null) {
            homepageAnalytic.sendOpenList(
                VitrinaClickData(
                    name = homeTab.name,
                    title = homeTab.title,
                    blockName = contentBlock.name,
                    blockTitle = contentBlock.title,
                    id = null,
                    clickOrigin = if (titleClick) HomepageType.HEADER else HomepageType.SLIDER_BUTTON
                )
            )
            val requestParams = contentBlock.requiredParams + bundleFilter
            // Reads the subgenres from state rather than uiState and falls back to an empty list
            // unless the block is loaded.
            val subgenreList = (state.value as? LoadedBlock<BlockLoadedState.GenreSliderLoadedState>)
                ?.content?.genreBlockData?.subgenreList ?: emptyList()
            navigationGenre.onMoreGenresClick(
                rootGenre = currentGenre,
                subgenreList = subgenreList,
                requiredParams = requestParams
            )
        }
    }

    override suspend fun refreshBooks(policy: SaveBookPolicy) {
        // Always refreshes with SaveBookPolicy.Default. The refreshed books reach the UI through
        // the books collector, not through this call.
        artListRepository.refreshBooks(SaveBookPolicy.Default)
    }

    override fun updateUiStateForSafeModeChange(isSafeModeUnspecifiedOrEnabled: Boolean) {
        // Only a loaded state is rewritten. Every art tile is passed through ArtTileFlagOperator
        // with the new flag, and the subgenre list is kept through copy; any other state is
        // returned as is.
        uiState.update { state ->
            (state as? LoadedBlock<BlockLoadedState.GenreSliderLoadedState>)?.let {
                val newArts = it.content.genreBlockData.arts
                    .builder()
                    .apply { replaceAll(ArtTileFlagOperator(isSafeModeUnspecifiedOrEnabled)) }

                return@update LoadedBlock(
                    BlockLoadedState.GenreSliderLoadedState(
                        it.content.genreBlockData.copy(arts = newArts.build())
                    )
                )
            } ?: state
        }
    }

    companion object {
        /**
         * Query key read from topArtsUrl by both openGenre(genre, contentBlock) and openMoreGenre
         * and passed on as a one-value list.
         */
        private const val QUERY_FILTER_ORDER = "o"
    }
}
