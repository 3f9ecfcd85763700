/*
 * Copies a layout's measured size into a shared MutableState whenever the callback runs, so any
 * composable that reads the state sees the latest size.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.functions.Function1

class SizeTrackerLambda(
    private val sizeState: MutableState<IntSize?>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        sizeState.value = coordinates.size
    }
}
