/*
 * Renders one home-page genre slider block in Compose, driven by a GenreHolderViewModel for each
 * block. The composable resolves a Koin scope and view model for the block, starts loading once,
 * and then maps the model's state flow to a shimmer, to nothing, to an error view with retry, or
 * to the loaded layout. The loaded layout shows the title, an optional row of subgenre chips and a
 * horizontal book list, and every click in it goes back to the model.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.core.utils.extensions.capitalizeFirst
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderErrorBlock
import ru.calvovel.android.shared.homepage.ui.block.list.compose.SliderShimmerWithTopTabs
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.view.HorizontalBookListView
import ru.calvovel.android.slider.view.HorizontalSubGenreChipList
import ru.calvovel.android.slider.view.SliderTitle

@Composable
fun GenreBlock(
    contentBlock: ContentBlockGenre,
    homeTab: HomeTab,
    parentBoundsProvider: () -> Rect?,
    lazyListState: LazyListState,
) {
    // There is one Koin scope for each block id; getOrCreateScope returns the existing scope when
    // the same id comes back, so blocks with equal ids share scoped objects.
    val rootScope = rememberKoinScope(
        getKoin().getOrCreateScope(contentBlock.id, StringQualifier("content_block_slider_scope"))
    )
    // The view model key is the block's hash code as text, so two blocks in the scope with equal
    // hash codes receive the same model instance.
    val rnd = contentBlock.hashCode().toString()
    val model: GenreHolderViewModel = koinViewModel(key = rnd, scope = rootScope)
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not drawn while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on the model, loading runs once per model, not on every recomposition.
    LaunchedEffect(key1 = model) {
        model.loadData(contentBlock)
    }
    // Resets the analytics flag when the block leaves the composition
    DisposableEffect(model) {
        GenreBlockGenreBlockLambdaInlinedOnDisposeClosure1x0x1(model)
    }

    // All four loading-type states share the shimmer; an empty block draws nothing, so it takes no
    // height in the list.
    when (val result = state) {
        is InitialState,
        is StartLoadingDataState,
        is StartPaginationState,
        is LoadingBlock -> {
            SliderShimmerWithTopTabs(contentBlock.title, null)
        }
        is EmptyDataBlock -> {
            /* do nothing */
        }
        is ErrorBlock -> {
            // Retry repeats the loadData call made by the LaunchedEffect, with the same block.
            SliderErrorBlock(contentBlock.title) { model.loadData(contentBlock) }
        }
        is LoadedBlock<*> -> VisibilityAwareItemWrapper(onBecameFullyVisible = { model.onBlockVisible(contentBlock, homeTab) }, parentBoundsProvider = { parentBoundsProvider() ?: Rect.Zero })  {
            GenreBlockLoadedState(
                genre = contentBlock,
                model = model,
                tab = homeTab,
                block = result as LoadedBlock<BlockLoadedState.GenreSliderLoadedState>,
                listState = lazyListState
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun GenreBlockLoadedState(
    genre: ContentBlockGenre,
    model: GenreHolderViewModel,
    tab: HomeTab,
    block: LoadedBlock<BlockLoadedState.GenreSliderLoadedState>,
    listState: LazyListState
) {
    Column(
        modifier = Modifier.testTag("GENRE_VIEW_HOLDER_UI_SCREEN_ROOT_TAG"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        LitresSpacer(size = 12.dp)

        // The title's all button always reports titleClick = true, while the book list below
        // passes its own flag through.
        SliderTitle(
            title = genre.title.capitalizeFirst(),
            onAllButtonClick = {
                model.openMoreGenre(homeTab = tab, contentBlock = genre, titleClick = true)
            },
        )
        // The chip row and its spacer are skipped when there are no subgenres; a chip click opens
        // that subgenre together with the parent block.
        if (block.content.genreBlockData.subgenreList.isNotEmpty()) {
            LitresSpacer(12.dp)
            HorizontalSubGenreChipList(
                itemsList = block.content.genreBlockData.subgenreList,
                onGenreClick = { genreDomain ->
                    model.openGenre(genreDomain, genre)
                },
                4
            )
        }

        HorizontalBookListView(
            Modifier,
            null,
            null,
            items = block.content.genreBlockData.arts,
            onAllBooksClick = { titleClick -> model.openMoreGenre(tab, genre, titleClick) },
            onFavouriteClick = { item ->
                model.onFavouriteToggleClick(item, tab.sourceInternal, null, genre.topArtsUrl)
            },
            onBookItemClick = { item, position ->
                model.openBook(item, position, tab, genre)
            },
            lazyListState = listState
        )
    }
}
