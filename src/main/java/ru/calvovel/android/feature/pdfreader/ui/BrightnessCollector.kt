/*
 * Applies each emitted PdfSetting's brightness by mirroring it into a Compose int state and,
 * unless system brightness is kept, pushing it to the activity's screen.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.shared.reader.data.updateScreenBrightness

class BrightnessCollector<T>(
    private val state: MutableIntState,
    private val keepSystemBrightness: Boolean,
    private val activity: AppCompatActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        value as PdfSetting
        // The state is written only when the value differs, so repeated settings cause no extra
        // state writes.
        if (state.intValue != value.brightness) {
            state.intValue = value.brightness
        }
        if (!keepSystemBrightness) {
            updateScreenBrightness(activity, value.brightness)
        }
    }
}
