package ru.calvovel.android.author.ui.aboutperson

import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * Reports `true` for a positive drag amount and `false` otherwise.
 */
class PointerDragCallback(val callback: (Boolean) -> Unit) :
    (PointerInputChange, Float) -> Unit {

    override fun invoke(change: PointerInputChange, floatValue: Float) {
        // Zero counts as not positive and is reported as false.
        if (floatValue > 0) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }
}
