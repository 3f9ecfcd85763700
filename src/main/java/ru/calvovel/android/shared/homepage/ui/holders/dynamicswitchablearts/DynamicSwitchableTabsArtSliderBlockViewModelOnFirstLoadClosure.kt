/*
 * Fetches the block's tabs through the model's use case and turns the result into UI state: a
 * failure becomes an error block, an empty list becomes an empty-data block, and otherwise the
 * tabs are mapped to UI models. The first tab goes to loadArtsForTab with the full list, and only
 * then are the remaining tabs preloaded.
 */
package ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock

/**
 * Loads the block's tabs, shows the first one and preloads the arts of the others.
 */
internal class DynamicSwitchableTabsArtSliderBlockViewModelOnFirstLoadClosure(
    private val model: DynamicSwitchableTabsArtSliderBlockViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            when (val result = getDynamicSliderTabUseCase(contentBlock.contentUrl)) {
                is Either.Left -> {
                    val failure = result.value
                    // The failure is wrapped in CommonNetworkFailure.Foundation before it is
                    // stored.
                    uiState.update { ErrorBlock(CommonNetworkFailure.Foundation(failure)) }
                }
                is Either.Right -> {
                    val domainTabs = result.value
                    // This check keeps first() below from throwing NoSuchElementException on an
                    // empty list.
                    if (domainTabs.isNotEmpty()) {
                        val uiTabs = domainTabs.map { it.toUi() }.toPersistentList()
                        loadArtsForTab(uiTabs.first(), uiTabs)
                        preloadRemainingTabArts(uiTabs)
                    } else {
                        uiState.update { EmptyDataBlock() }
                    }
                }
            }
        }
    }
}
