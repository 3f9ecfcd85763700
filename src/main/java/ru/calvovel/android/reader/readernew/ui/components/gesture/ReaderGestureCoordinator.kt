package ru.calvovel.android.reader.readernew.ui.components.gesture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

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
