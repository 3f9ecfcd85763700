/*
 * A suspend function over the model that sleeps until midnight, then runs the reset scenario and
 * reloads.
 */
package ru.calvovel.android.user.mybooks.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class MyBooksViewModelResetSelveNixClosure(
    private val model: MyBooksViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val waitingTime = model.timeUtils.getTimeRemainingBeforeMidnight()
        // delay is cancellable, so cancelling the calling coroutine before midnight skips both the
        // reset and the reload.
        delay(waitingTime)
        model.resetSelveNixScenario.invoke()
        model.initialLoad(false)
    }
}
