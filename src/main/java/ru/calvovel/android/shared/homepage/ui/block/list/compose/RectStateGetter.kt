/*
 * Wraps a MutableState so that each call returns the current value of state.
 */
package ru.calvovel.android.shared.homepage.ui.block.list.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect

class RectStateGetter(
    val state: MutableState<Rect?>
) : Function0<Rect?> {

    override fun invoke(): Rect? {
        return state.value
    }
}
