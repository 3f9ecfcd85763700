/*
 * Callback that passes the chosen timer value unchanged to the controls view model's startTimer.
 */
package ru.calvovel.android.playerx.ui.player

internal class PlayerXFragmentInitSleepTimerMenuClosure2(
    private val viewModel: PlayerXControlsViewModel,
) : (Int) -> Unit {
    override fun invoke(timer: Int) {
        viewModel.startTimer(timer)
    }
}
