/*
 * Callback that stops the sleep timer through the held controls view model.
 */
package ru.calvovel.android.playerx.ui.player

internal class PlayerXFragmentInitSleepTimerMenuClosure(
    private val viewModel: PlayerXControlsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.stopTimer()
    }
}
