package ru.calvovel.android.reader.readernew.ui.components.gesture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue

/**
 * Builds the coordinator once per composition. rememberUpdatedState lets the remembered lambdas
 * always call the latest callbacks passed in, without recreating the coordinator when the caller's
 * lambdas change.
 */
@Composable
fun rememberReaderGestureCoordinator(
    onDismissBrightness: () -> Unit,
    onHideInterface: () -> Unit,
): ReaderGestureCoordinator {
    val currentOnDismissBrightness = rememberUpdatedState(onDismissBrightness)
    val currentOnHideInterface = rememberUpdatedState(onHideInterface)

    return remember {
        ReaderGestureCoordinator(
            { currentOnDismissBrightness.value() },
            { currentOnHideInterface.value() },
        )
    }
}

/**
 * Keeps the reader's gestures apart: a text selection, a page swipe and a brightness drag never
 * run at once. Page swipes are off while a selection or a brightness drag runs; a selection can't
 * start while a page swipe or a brightness drag runs.
 */
class ReaderGestureCoordinator(
    private val onDismissBrightness: () -> Unit,
    private val onHideInterface: () -> Unit,
) {
    private var textSelectionActive by mutableStateOf(false)
    private var pageSwipeActive by mutableStateOf(false)
    private var brightnessGestureActive by mutableStateOf(false)

    val isPageSwipeEnabled: Boolean
        get() = !textSelectionActive && !brightnessGestureActive

    fun isSelectionBlocked(): Boolean = pageSwipeActive || brightnessGestureActive

    fun setSelectionActive(active: Boolean) {
        textSelectionActive = active
    }

    /** A long press began a selection: the brightness overlay and the reader's interface go. */
    fun notifySelectionStarted() {
        setSelectionActive(true)
        onDismissBrightness()
        onHideInterface()
    }

    fun onTextSelectionStarted() = notifySelectionStarted()

    /** A selection picker is being dragged: page swipes stay off until onGestureEnded. */
    fun onPickerDragStarted() = setSelectionActive(true)

    fun onPageSwipeActive(active: Boolean) {
        pageSwipeActive = active
    }

    fun onBrightnessGestureStart() {
        brightnessGestureActive = true
        onHideInterface()
    }

    /** The brightness drag is over, so the page list scrolls again. */
    fun disableAutoScrollInertia() {
        brightnessGestureActive = false
    }

    fun onGestureEnded() {
        textSelectionActive = false
        brightnessGestureActive = false
    }

    fun onPageTapped() = onDismissBrightness()
}
