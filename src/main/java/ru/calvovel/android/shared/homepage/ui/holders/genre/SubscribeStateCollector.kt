/*
 * Passes every state from the repository flow to a StateCollector, suspending while collection
 * runs.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

internal class SubscribeStateCollector(
    private val model: GenreHolderViewModel
) {
    suspend fun subscribeState() {
        model.artListRepository.state.collect(StateCollector(model))
    }
}
