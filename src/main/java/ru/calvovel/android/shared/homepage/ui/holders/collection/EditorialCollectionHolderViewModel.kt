/*
 * Drives one homepage editorial-collection block and turns its clicks into navigation and
 * analytics. loadCollections moves the shared uiState through loading, loaded, empty or error, and
 * the view holder renders whichever state is current. The fetch runs on the IO dispatcher, and its
 * result is written back from that coroutine. openDetail and openList do not depend on the loaded
 * state. They use the block and tab that the caller passes in, and they report each click to
 * analytics as well as navigating.
 */
package ru.calvovel.android.shared.homepage.ui.holders.collection

import androidx.lifecycle.viewModelScope
import java.net.ConnectException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.calvovel.android.analytics.di.EditorialOpenedSource
import ru.calvovel.android.analytics.di.HomepageEditorshipAnalytics
import ru.calvovel.android.commons.di.network.NetworkChecker
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.editorial.domain.usecase.LoadCollectionByUrlUseCase
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.analytic.HomepageType
import ru.calvovel.android.shared.homepage.analytic.VitrinaClickData
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockEditorialCollection
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.usecase.OpenTabUseCase
import ru.calvovel.android.shared.homepage.intercation.api.EditorialNavigator
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class EditorialCollectionHolderViewModel(
    override val homepageAnalytic: HomepageAnalytic,
    override val dispatcherProvider: CoroutineDispatcherProvider,
    private val loadCollectionByUrlUseCase: LoadCollectionByUrlUseCase,
    private val appAnalytics: AppAnalytics,
    private val openTabUseCase: OpenTabUseCase,
    private val editorialNavigator: EditorialNavigator,
    private val editorialAnalytics: HomepageEditorshipAnalytics,
    private val networkChecker: NetworkChecker
) : BlockViewModel<BlockLoadedState.EditorialCollectionLoadedState>() {

    /**
     * The connection check comes first. With no connection, no request is made, and the block
     * shows a NoConnection error whatever it held before, even a loaded collection. With a
     * connection, only a block that already holds items is left alone. Error, empty and loading
     * states all start a fresh load.
     */
    fun loadCollections(url: String) {
        if (!networkChecker.hasConnection()) {
            uiState.update {
                ErrorBlock(
                    CommonNetworkFailure.Foundation(
                        NetworkFailure.NoConnection(
                            ConnectException()
                        )
                    )
                )
            }
        } else {
            // Skip reloading when a non-empty collection is already shown
            val loadedState = uiState.value
            if (loadedState is LoadedBlock && loadedState.content.editorialList.isNotEmpty()) return
            uiState.update { LoadingBlock() }

            // The use case returns an Either that is folded with the failure branch first, so each
            // outcome ends in exactly one uiState update.
            viewModelScope.launch(dispatcherProvider.io()) {
                loadCollectionByUrlUseCase(url).fold(
                    { failure ->
                        uiState.update {
                            ErrorBlock(
                                CommonNetworkFailure.Foundation(failure)
                            )
                        }
                    }, { editorial ->
                        if (editorial.editorialCollection.isNotEmpty()) {
                            uiState.update {
                                LoadedBlock(
                                    BlockLoadedState.EditorialCollectionLoadedState(
                                        editorial.editorialCollection
                                    )
                                )
                            }
                        } else {
                            // A successful response with no items becomes EmptyDataBlock. So
                            // LoadedBlock is only ever set with at least one editorial.
                            uiState.update { EmptyDataBlock() }
                        }
                    }
                )
            }
        }
    }

    /**
     * Navigates first, then logs the editorial as opened from the main slider and sends an
     * open-art event. The click position is passed only to sendOpenArt.
     */
    fun openDetail(
        id: Long,
        position: Int,
        homeTab: HomeTab,
        block: ContentBlockEditorialCollection,
        clickOrigin: HomepageType
    ) {
        editorialNavigator.navigateToEditorialDetail(id)
        editorialAnalytics.trackEditorialOpened(
            id, EditorialOpenedSource.MAIN_SLIDER
        )
        homepageAnalytic.sendOpenArt(
            VitrinaClickData(
                name = homeTab.name,
                title = homeTab.title,
                blockName = block.name,
                blockTitle = block.title,
                id = id,
                clickOrigin = clickOrigin,
            ), position
        )
    }


    /**
     * id is null in the click data because the tap refers to the whole block, not to one
     * editorial.
     */
    fun openList(
        block: ContentBlockEditorialCollection,
        homeTab: HomeTab,
        clickOrigin: HomepageType
    ) {
        val linkedTab = block.linkedTab
        appAnalytics.trackTapFullList(block.title)
        homepageAnalytic.sendOpenList(
            VitrinaClickData(
                name = homeTab.name,
                title = homeTab.title,
                blockName = block.name,
                blockTitle = block.title,
                id = null,
                clickOrigin = clickOrigin
            )
        )
        // Both analytics events are sent whatever linkedTab holds. Only the tab switch depends on
        // it, so a block without a linked tab just logs the tap.
        if (linkedTab != null) {
            // openTabUseCase runs in viewModelScope, so it is cancelled if this view model is
            // cleared before it finishes.
            viewModelScope.launch {
                openTabUseCase(linkedTab)
            }
        }
    }
}
