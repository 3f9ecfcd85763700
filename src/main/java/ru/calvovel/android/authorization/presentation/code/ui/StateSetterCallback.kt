/*
 * Makes two callbacks that push values into Compose state: one stores a string, and the other
 * stores a layout's bounds.
 */
package ru.calvovel.android.authorization.presentation.code.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow

fun StateSetterCallback(
    state: MutableState<String>,
): (String) -> Unit {
    return { it ->
        state.value = it
    }
}

fun BoundsSetterCallback(
    state: MutableState<Rect>,
): (LayoutCoordinates) -> Unit {
    // boundsInWindow gives the rectangle in window coordinates, and each call overwrites the
    // stored value with the latest bounds.
    return { layoutCoordinates ->
        state.value = layoutCoordinates.boundsInWindow()
    }
}
