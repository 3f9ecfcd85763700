/*
 * Runs as a coroutine body. It reads the dialog's current speed once and stores it either through
 * a separate closure on the IO dispatcher or through the persistent use case, chosen by the
 * PlayerSpeedForArt test flag.
 */
package ru.calvovel.android.ui.dialogs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.analytics.di.Analytics

// Saves the currently selected speed, reports it and closes the dialog.
internal class SpeedControlBottomSheetDialogOnViewCreatedClosure1x1(
    private val dialog: SpeedControlBottomSheetDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val speed = dialog.getCurrentPlaybackSpeed().toFloat()
        if (dialog.abTestEnabledUseCase(ABTest.PlayerSpeedForArt)) {
            // withContext suspends until the IO block finishes, so the analytics event and
            // dismissal below happen only after saving completes.
            withContext(
                dialog.coroutineDispatcherProvider.io(),
                SpeedControlBottomSheetDialogOnViewCreatedClosure1x1x1(dialog, speed)
            )
        } else {
            with (dialog.setPlaybackSpeedPersistentUseCase) {
                invoke(speed)
            }
        }
        // The label is the float's string form, so a speed of 1.5 is sent as "1.5".
        Analytics.appAnalytics.trackEvent("Player", "Speed set", speed.toString())
        dialog.dismiss()
    }
}
