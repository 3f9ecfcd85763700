/*
 * Runs Compose transform-gesture detection in this pointer input scope. Each pan, zoom and
 * rotation update goes to a TransformGestureHandler built from the given coroutine scope, states
 * and list state.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.collectTransformGestures(
    coroutineScope: CoroutineScope,
    scaleState: MutableState<Any?>,
    offsetState: MutableState<Any?>,
    zoomState: State<Any?>,
    rotationState: State<Any?>,
    listState: LazyListState
) {
    // With panZoomLock false, rotation is detected at any time, not only when it starts before pan
    // or zoom.
    return detectTransformGestures(
        panZoomLock = false,
        onGesture = TransformGestureHandler(
            coroutineScope = coroutineScope,
            scaleState = scaleState,
            offsetState = offsetState,
            zoomState = zoomState,
            rotationState = rotationState,
            listState = listState
        )
    )
}
