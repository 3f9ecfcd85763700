/*
 * Holds text-selection state as one immutable Compose value: the picker rects, position and color,
 * plus the popup's visibility, anchor point and selection data.
 */
package ru.calvovel.android.reader.readernew.contract

import androidx.compose.runtime.Immutable
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import ru.calvovel.android.reader.gesture.selection.model.SelectionInfo
import ru.calvovel.android.reader.gesture.selection.model.SelectionRect

@Immutable
data class SelectionState(
    val pickerStartRect: SelectionRect? = null,
    val pickerEndRect: SelectionRect? = null,
    val pickerPosition: Int = 0,
    val pickerColor: String? = null,
    val popupShown: Boolean = false,
    val popupAnchorX: Float = 0f,
    val popupAnchorY: Float = 0f,
    val popupSelection: ReaderSelectionNote? = null,
    val popupSelectionInfo: SelectionInfo? = null
) {
    /**
     * True only when both picker rects are non-null, so the default state leaves it false.
     */
    val arePickersVisible: Boolean
        get() = pickerStartRect != null && pickerEndRect != null
}
