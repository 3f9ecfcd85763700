package ru.calvovel.android.ui.dialogs

import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Saves the chosen speed for the art identified by the dialog's artId.
 */
internal class SpeedControlBottomSheetDialogOnViewCreatedClosure1x1x1(
    private val dialog: SpeedControlBottomSheetDialog,
    private val speed: Float
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Rounds the speed to one decimal and normalizes the decimal separator before parsing.
        val selectedSpeed = String.format(Locale.ROOT, "%.1f", speed)
            .replace(",", ".")
            .toFloat()
        dialog.updateSettingsForArtScenario(dialog.artId, selectedSpeed)
    }
}
