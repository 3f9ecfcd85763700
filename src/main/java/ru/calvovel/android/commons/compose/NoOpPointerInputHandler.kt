package ru.calvovel.android.commons.compose

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Pointer input handler that consumes no events; used as a fixed key-stable handler.
 */
object NoOpPointerInputHandler : PointerInputEventHandler {
    // Handles no pointer input at all.
    override suspend fun PointerInputScope.invoke() = Unit
}
