package ru.calvovel.android.reader.readernew.additional.settings

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.reader.readernew.additional.settings.presentation.ReaderSettingsViewModel

/**
 * Closes the settings view model and reports the screen as closed when the effect leaves composition.
 */
class ReaderSettingsFullHostContentLambdaInlinedOnDisposeClosure1x0x1(
    val viewModel: ReaderSettingsViewModel,
    val onEvent: (ReaderSettingsFullEvent) -> Unit,
) : DisposableEffectResult {

    /**
     * The view model is closed first, and only then is Closed passed to the listener.
     */
    override fun dispose() {
        viewModel.onClose()
        onEvent(ReaderSettingsFullEvent.Closed)
    }
}
