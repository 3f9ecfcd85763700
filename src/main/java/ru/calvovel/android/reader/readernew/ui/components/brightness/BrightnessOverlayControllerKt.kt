/*
 * Creates a BrightnessOverlayController tied to the composition's coroutine scope, keeping one
 * instance until that scope changes.
 */
@file:JvmName("BrightnessOverlayControllerKt")

package ru.calvovel.android.reader.readernew.ui.components.brightness

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun rememberBrightnessOverlayController(): BrightnessOverlayController {
    val scope = rememberCoroutineScope()
    return remember(scope) { BrightnessOverlayController(scope) }
}
