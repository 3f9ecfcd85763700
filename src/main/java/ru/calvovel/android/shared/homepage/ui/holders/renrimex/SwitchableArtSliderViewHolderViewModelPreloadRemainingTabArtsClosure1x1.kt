/*
 * Calls loadBooks on the model's list repository with the tab's content URL. The coroutine scope
 * passed in is not used.
 */
package ru.calvovel.android.shared.homepage.ui.holders.renrimex

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.shared.homepage.domain.models.SwitchableArtSliderTabContent

/**
 * Загружает список книг одной вкладки.
 */
internal class SwitchableArtSliderViewHolderViewModelPreloadRemainingTabArtsClosure1x1(
    private val model: SwitchableArtSliderViewHolderViewModel,
    private val tabContent: SwitchableArtSliderTabContent,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = model.artListFoundationRepository
        repository.loadBooks(tabContent.contentUrl)
    }
}
