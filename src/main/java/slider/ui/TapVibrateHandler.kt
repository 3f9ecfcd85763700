/*
 * Handles taps and long presses on an art slider tile, vibrating lightly before reporting a long
 * press.
 */
package slider.ui

import android.os.Vibrator
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import ru.calvovel.android.slider.ArtSliderTileItem

internal fun Modifier.onArtSliderItemTapVibrated(
    vibrator: Vibrator,
    item: ArtSliderTileItem,
    onLongPress: (ArtSliderTileItem) -> Unit,
    onTap: () -> Unit,
): Modifier = pointerInput(vibrator, item, onLongPress) {
    // The block is keyed on vibrator, item and onLongPress, so a change to any of them restarts
    // detection with the new values.
    detectTapGestures(
        onLongPress = {
            vibrator.vibrate(VibrationHelper.lightImpactVibrationEffect)
            onLongPress(item)
        },
        onTap = { onTap() }
    )
}
