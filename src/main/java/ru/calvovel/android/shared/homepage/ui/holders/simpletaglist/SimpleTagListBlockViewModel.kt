/*
 * Backs a homepage block that shows a flat list of tags. It loads the tags for a block's content
 * URL and turns the result into block UI states. It also turns a tag tap into navigation plus an
 * analytics event. firstLoad runs on the IO dispatcher in viewModelScope and emits into the
 * uiState inherited from BlockViewModel: LoadingBlock, then either LoadedBlock or EmptyDataBlock.
 * openTagArtsList is called from the UI; it needs the home tab, block and position only for the
 * click event.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.domain.LocalListContentType
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSimpleTagList
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.GetSimpleTagsListUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class SimpleTagListBlockViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val appNavigator: AppNavigator,
    private val getSimpleTagsListUseCase: GetSimpleTagsListUseCase,
) : BlockViewModel<BlockLoadedState.SimpleTagListLoadedState>() {

    fun firstLoad(contentBlock: ContentBlockSimpleTagList) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Lets firstLoad be called on every bind: once a LoadedBlock is in uiState, it returns
            // without emitting or fetching again.
            if (uiState.value is LoadedBlock<*>) return@launch
            uiState.emit(LoadingBlock())
            val result = getSimpleTagsListUseCase.invoke(contentBlock.contentUrl)
            when (result) {
                is Either.Right -> {
                    // An empty tag list becomes EmptyDataBlock rather than a loaded state with no
                    // items.
                    if (result.value.isEmpty()) {
                        uiState.emit(EmptyDataBlock())
                    } else {
                        // Each domain tag is reduced to its id and name, and the result is frozen
                        // into a persistent list for the UI state.
                        uiState.emit(
                            LoadedBlock(
                                BlockLoadedState.SimpleTagListLoadedState(
                                    result.value
                                        .map { SimpleTagListItem(it.id, it.name) }
                                        .toPersistentList()
                                )
                            )
                        )
                    }
                }
                is Either.Left -> {
                    // A failed fetch is shown the same way as an empty result, and the Left value
                    // is not looked at.
                    uiState.emit(EmptyDataBlock())
                }
            }
        }
    }

    /**
     * Opens the art list for the tapped tag with the tag's title as its title, then reports the
     * click with the item's position in the block.
     */
    fun openTagArtsList(tagItem: SimpleTagListItem, homeTab: HomeTab, contentBlock: ContentBlockSimpleTagList, position: Int) {
        appNavigator.openFoundationList(
            ArtListUrlData.TagArtsUrl(tagItem.id),
            tagItem.title,
            null,
            LocalListContentType.TagArts(tagItem.title, tagItem.id),
        )
        // The click event is sent after navigation has been requested, with the tag id as the item
        // id.
        sendVitrinaClickEvent(homeTab, contentBlock, tagItem.id, position )
    }
}
