/*
 * Subscribes BookListCollector to the repository's book flow and suspends until that flow ends or
 * the calling coroutine is cancelled.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import kotlinx.coroutines.flow.distinctUntilChanged

internal class BookListSubscription(
    private val model: PreorderArtsSliderViewModel
) {

    suspend operator fun invoke() {
        model.artListPaginationRepository
            .books
            .distinctUntilChanged { old, new -> old == new }
            .collect(
                BookListCollector(model)
            )
    }
}
