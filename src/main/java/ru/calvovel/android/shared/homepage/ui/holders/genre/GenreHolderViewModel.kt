package ru.calvovel.android.shared.homepage.ui.holders.genre

import android.net.Uri
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import ru.calvovel.android.ralvifen.repository.foundation.BookFlowFoundationHomepageRepository
import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.genre.NavigationGenre
import ru.calvovel.android.genre.RequestGenreByIdUseCase
import ru.calvovel.android.genre.RequestGenreListByUrlUseCase
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.mapper.ArtSliderItemMapper

class GenreHolderViewModel(
    private val artListRepository: BookFlowFoundationHomepageRepository,
    private val requestGenreById: RequestGenreByIdUseCase,
    private val bookListListeners: BookListListeners,
    private val navigationGenre: NavigationGenre,
    private val requestGenreListByUrl: RequestGenreListByUrlUseCase,
    private val artSliderItemMapper: ArtSliderItemMapper,
    private val genresFlow: MutableSharedFlow<ImmutableList<GenreDomain>>,
) : GenreHolderContract.ViewModel() {
    private var currentGenre: GenreDomain? = null

    override suspend fun loadData(content: ContentBlockGenre) {
        coroutineScope {
            // The genre id is the last path segment of infoUrl; when that segment is missing or
            // not a number, currentGenre keeps its previous value.
            Uri.parse(content.infoUrl).pathSegments.lastOrNull()?.toLongOrNull()?.let {
                // A failed request leaves no current genre
                currentGenre = runCatching { requestGenreById(it).rightOrNull() }.getOrNull()
            }

            // When the top arts URL gives an art type, the listeners and the navigation both
            // receive it, so they use the same type.
            getArtType(content.topArtsUrl)?.let { it ->
                bookListListeners.updateArtType(it)
                navigationGenre.updateArtType(it)
            }

            // Each async is awaited at once, so genres are emitted before the books load starts
            // and the steps run one after another.
            async {
                val genres = when {
                    content.additionalGenresUrl == null -> {
                        currentGenre?.let { getChildGenreList(it.id.toInt()) }
                    }

                    else -> {
                        // Falls back to the children of the current genre
                        requestGenreListByUrl(content.additionalGenresUrl).rightOrNull()
                            ?: currentGenre?.let { getChildGenreList(it.id.toInt()) }
                    }
                }

                // Always emits, with an empty list when no genres were found, so the genre list in
                // subscribeBookList never waits on a missing emission.
                genresFlow.emit(genres?.toImmutableList() ?: persistentListOf())
            }.await()

            async {
                artListRepository.load(
                    url = content.topArtsUrl,
                    cachePolicy = CachePolicy.CACHE,
                    saveBookPolicy = SaveBookPolicy.Default,
                )
            }.await()
        }
    }

    override fun openGenre(
        genre: GenreDomain,
        subgenreList: List<GenreDomain>,
        contentBlock: ContentBlockGenre,
        sortMap: Map<String, List<String>>
    ) {
        // hasChildren is taken from the given subgenre list, not from the genre as loaded.
        navigationGenre.onGenreClick(
            genre.copy(hasChildren = subgenreList.isNotEmpty()),
            subgenreList,
            contentBlock.requiredParams + sortMap
        )
    }

    override suspend fun subscribeBookList() {
        coroutineScope {
            // Lists count as unchanged when their hubId sequences match, so other changes to the
            // same books do not rebuild the slider.
            artListRepository.books.distinctUntilChanged { old, new ->
                old?.map(MiniBookDomain::hubId) == new?.map(MiniBookDomain::hubId)
            }.collect { list ->
                if (list == null) return@collect
                // A null list means the books have not been loaded yet and is skipped; an empty
                // list shows the empty block.
                if (list.isNotEmpty()) {
                    // Waits for the first emission of the shared flow, so the slider state is set
                    // only after loadData has emitted a genre list, even an empty one.
                    val genreList = genresFlow.first()
                    uiState.value = LoadedBlock(
                        BlockLoadedState.GenreSliderLoadedState(
                            GenreBlockData(
                                contentPage = artSliderItemMapper.map(list).toPersistentList(),
                                subgenreList = genreList
                            )
                        )
                    )
                } else {
                    uiState.value = EmptyDataBlock()
                }
            }
        }
    }
}
