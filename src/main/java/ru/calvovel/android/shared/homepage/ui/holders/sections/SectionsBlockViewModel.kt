/*
 * Loads the sections of a homepage block and turns taps on them into navigation plus analytics.
 * firstLoad runs the use case on the IO dispatcher and emits one state to uiState per call. That
 * state is empty on failure or on an empty result, and otherwise a loaded state holding the mapped
 * items. onSectionClick picks a navigator call by the item's type, and every branch ends by
 * sending the same click event with the tapped item's id and position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sections

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.commons.extensions.toCommonArtsUrl
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.shared.homepage.analytic.HomepageAnalytic
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSectionsList
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.SectionDomainType
import ru.calvovel.android.shared.homepage.domain.usecase.GetSectionsUseCase
import ru.calvovel.android.shared.homepage.ui.list.base.BlockViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class SectionsBlockViewModel(
    override val dispatcherProvider: CoroutineDispatcherProvider,
    override val homepageAnalytic: HomepageAnalytic,
    private val appNavigator: AppNavigator,
    private val collectionsNavigator: CollectionNavigator,
    private val getSectionsUseCase: GetSectionsUseCase,
) : BlockViewModel<BlockLoadedState.SectionsListLoadedState>() {

    /**
     * Each call launches a new request and emits its own state, so calling it again emits again
     * rather than reusing an earlier result.
     */
    fun firstLoad(contentBlock: ContentBlockSectionsList) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The error value is discarded: any failure shows the block as empty, the same as a
            // successful response with no sections.
            getSectionsUseCase.invoke(contentBlock.contentUrl)
                .fold(
                    ifLeft = { _ ->
                        uiState.emit(EmptyDataBlock())
                    },
                    ifRight = { sections ->
                        val blockState: BlockState<BlockLoadedState.SectionsListLoadedState> =
                            if (sections.isEmpty()) {
                                EmptyDataBlock()
                            } else {
                                // Each domain section is copied field by field into a
                                // SectionListItem, and the result is collected into a persistent
                                // list so the loaded state holds an immutable list.
                                LoadedBlock(BlockLoadedState.SectionsListLoadedState(sections.map {
                                    SectionListItem(
                                        id = it.id,
                                        title = it.title,
                                        type = it.type,
                                        contentUrl = it.contentUrl,
                                        facetedContentUrl = it.facetedContentUrl
                                    )
                                }.toPersistentList()))
                            }
                        uiState.emit(blockState)
                    }
                )
        }
    }

    /**
     * position is not used for navigation; it is passed unchanged to the click event in every
     * branch.
     */
    fun onSectionClick(
        item: SectionListItem,
        homeTab: HomeTab,
        contentBlock: ContentBlockSectionsList,
        position: Int
    ) {
        when (item.type) {
            SectionDomainType.ART_LIST -> {
                // The faceted URL wins whenever it is non-null, and contentUrl is used only when
                // it is null. The title fills both arguments after the URL.
                val artsUrl = (item.facetedContentUrl ?: item.contentUrl).toCommonArtsUrl()
                appNavigator.openFoundationList(artsUrl, item.title, item.title)
                sendVitrinaClickEvent(homeTab, contentBlock, item.id, position)
            }

            // Block pages open a dashboard from the content URL and tag it with the tab's own
            // internal source.
            SectionDomainType.BLOCK_PAGE -> {
                appNavigator.openDashboardFragment(
                    item.contentUrl,
                    item.title,
                    item.title,
                    homeTab.sourceInternal
                )
                sendVitrinaClickEvent(homeTab, contentBlock, item.id, position)
            }

            // Unlike the other branches, editorial lists pass the tab's name and a fixed HomePage
            // source instead of homeTab.sourceInternal.
            SectionDomainType.EDITORIAL_COLLECTIONS_LIST -> {
                appNavigator.openEditorialListFragment(
                    item.contentUrl,
                    item.title,
                    homeTab.name,
                    SourceInternal.HomePage
                )
                sendVitrinaClickEvent(homeTab, contentBlock, item.id, position)
            }

            SectionDomainType.COLLECTIONS -> {
                // Collections go through the collections navigator rather than appNavigator, with
                // the content URL wrapped as a by-URL selection.
                collectionsNavigator.openAllSelectionFragment(
                    item.title,
                    SelectionType.ByUrl(item.contentUrl),
                    homeTab.sourceInternal
                )
                sendVitrinaClickEvent(homeTab, contentBlock, item.id, position)
            }

            // Unsupported sections only report the click
            SectionDomainType.UNSUPPORTED -> {
                sendVitrinaClickEvent(homeTab, contentBlock, item.id, position)
            }
        }
    }
}
