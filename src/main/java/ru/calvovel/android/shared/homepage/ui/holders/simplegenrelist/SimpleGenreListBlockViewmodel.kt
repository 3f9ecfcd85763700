/*
 * Loads a homepage genre block's genres once and publishes the block state, and turns clicks into
 * navigation plus analytics. firstLoad moves uiState to LoadingBlock, then to EmptyDataBlock or a
 * LoadedBlock of SimpleGenreListItem rows. The click handlers navigate through AppNavigator before
 * they report through sendVitrinaClickEvent. onBlockShown passes the tab's data on for the block
 * view event.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simplegenrelist

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleGenreList
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleGenresListUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class SimpleGenreListBlockViewmodel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val appNavigator: AppNavigator,
    private val getSimpleGenresListUseCase: GetSimpleGenresListUseCase,
) : BlockViewModel<BlockLoadedState.SimpleGenreListLoadedState>() {

    fun firstLoad(contentBlock: ContentBlockSimpleGenreList) {
        // The load runs on the io dispatcher within viewModelScope, so it does not block the
        // caller and ends with the view model.
        viewModelScope.launch(dispatcherProvider.io()) {
            // Genres are loaded only once per block
            if (uiState.value is LoadedBlock) return@launch
            uiState.emit(LoadingBlock())

            // The first fold branch ignores its argument and shows the empty block; the second
            // does the same for an empty list, so no LoadedBlock ever holds zero items.
            getSimpleGenresListUseCase.invoke(contentBlock.contentUrl).fold({
                uiState.emit(EmptyDataBlock())
            }, { data ->
                uiState.emit(
                    if (data.isEmpty()) EmptyDataBlock()
                    else LoadedBlock(BlockLoadedState.SimpleGenreListLoadedState(data.map {
                        // Each genre keeps its id, and its name becomes the title, in the same
                        // order; for example, two genres give a LoadedBlock of two items.
                        SimpleGenreListItem(it.id, it.name)
                    }.toPersistentList())))
            })
        }
    }

    fun onOpenAllGenresClick(
        homeTab: HomeTab,
        contentBlock: ContentBlockSimpleGenreList
    ) {
        appNavigator.openAllGenresFragment()
        // HEADER marks this click as coming from the block's all-genres link rather than from an
        // item, which carries no position.
        sendVitrinaClickEvent(
            homeTab = homeTab,
            contentBlock = contentBlock,
            clickOrigin = HomepageType.HEADER
        )
    }

    fun openGenreArtsList(
        genreItem: SimpleGenreListItem,
        homeTab: HomeTab,
        contentBlock: ContentBlockSimpleGenreList,
        position: Int
    ) {
        // The genre id builds the list URL, and together with the title it builds the local
        // content type; the title is also passed on its own.
        appNavigator.openFoundationList(
            ArtListUrlData.GenreArtsUrlByGenreId(genreItem.id),
            genreItem.title,
            null,
            LocalListContentType.GenreArts(genreItem.title, genreItem.id),
        )
        // The item position is reported as position and the genre id as itemId.
        sendVitrinaClickEvent(
            homeTab = homeTab,
            contentBlock = contentBlock,
            position = position,
            itemId = genreItem.id
        )
    }

    /**
     * The block came fully into view: reported as visible for the block view event.
     */
    fun onBlockShown(contentBlock: ContentBlockSimpleGenreList, homeTab: HomeTab) {
        // isVisible is only ever set to true here; nothing in this class sets it back to false.
        setVisibilityAndContentBlockData(
            isVisible = true,
            contentBlock = contentBlock,
            sourceInternal = homeTab.sourceInternal,
            vitrinaTitle = homeTab.title,
            vitrinaName = homeTab.name
        )
    }
}
