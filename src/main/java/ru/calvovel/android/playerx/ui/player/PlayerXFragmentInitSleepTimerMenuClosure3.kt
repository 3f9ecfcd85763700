/*
 * Callback that calls startTimerUntilEndChapter on the held controls view model when invoked.
 */
package ru.calvovel.android.playerx.ui.player

internal class PlayerXFragmentInitSleepTimerMenuClosure3(
    private val viewModel: PlayerXControlsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.startTimerUntilEndChapter()
    }
}
