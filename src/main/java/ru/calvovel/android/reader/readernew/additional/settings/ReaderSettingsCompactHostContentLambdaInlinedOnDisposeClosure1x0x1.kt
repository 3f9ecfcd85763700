/*
 * Disposal handler for the compact settings content: it tells the model to close, then reports
 * Closed to the owner.
 */
package ru.calvovel.android.reader.readernew.additional.settings

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel

/** Closes the settings model and reports [ReaderSettingsCompactEvent.Closed] on dispose. */
class ReaderSettingsCompactHostContentLambdaInlinedOnDisposeClosure1x0x1(
    val model: ReaderSettingsViewModel,
    val onEvent: (ReaderSettingsCompactEvent) -> Unit,
) : DisposableEffectResult {

    override fun dispose() {
        // This runs before the event, so the model's close step has returned by the time the owner
        // receives Closed.
        model.onClose()
        onEvent(ReaderSettingsCompactEvent.Closed)
    }
}
