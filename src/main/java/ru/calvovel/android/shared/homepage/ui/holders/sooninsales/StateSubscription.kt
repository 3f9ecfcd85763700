/*
 * Feeds each repository state, repeats included, into StateCollector until the flow ends or the
 * collecting coroutine is cancelled.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

internal class StateSubscription(
    private val model: PreorderArtsSliderViewModel
) {

    suspend operator fun invoke() {
        model.artListPaginationFoundationRepository
            .state
            .collect(
                StateCollector(model)
            )
    }
}
