/*
 * Gives scroll feedback for a Compose lazy list: every change of its first visible item index
 * vibrates the device, performs a Compose long-press haptic and plays a short tick. The composable
 * remembers one SoundPool, the loaded tick id and the Vibrator across recompositions, and releases
 * the pool when it leaves composition. The other functions build those objects and pick the
 * vibration call by API level.
 */
package ru.calvovel.android.commons.utils

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.RequiresPermission
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import ru.calvovel.android.commons.R

@RequiresPermission(android.Manifest.permission.VIBRATE)
@Composable
fun MakeHapticAndSound(
    listState: LazyListState,
) {
    val context = LocalContext.current
    val soundPool = remember { createSoundPool() }
    val clickSoundId = remember { createClickSoundTick(soundPool, context) }
    DisposableEffect(soundPool) {
        onDispose { soundPool.release() }
    }
    val vibrator = remember { createVibrator(context) }
    val hapticFeedback = LocalHapticFeedback.current
    // Keyed on Unit, the effect starts once and keeps the list state it first saw; drop(1) skips
    // the starting index, so nothing fires until the list scrolls.
    LaunchedEffect(Unit) {
        snapshotFlow { listState.firstVisibleItemIndex }
            .drop(1)
            .collectLatest { index ->
                when (index) {
                    // Index 0 is tested first, so in a one-item list this branch wins; with zero
                    // items the last-item value is -1 and never matches.
                    0 -> {
                        makeHaptic(vibrator)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        // Left volume 0 and right volume 1 play the tick on the right channel
                        // only, at the top rate of 2.0. Priority is 1 at either end and 0 between,
                        // which matters because the pool holds a single stream.
                        soundPool.play(
                            clickSoundId, 0.0f, 1.0f,
                            /*priority =*/ 1, /*loop =*/
                            0, /*rate =*/ 2.0f
                        )
                    }

                    listState.layoutInfo.totalItemsCount - 1 -> {
                        makeHaptic(vibrator)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        soundPool.play(
                            clickSoundId, 0.0f, 1.0f,
                            /*priority =*/ 1, /*loop =*/
                            0, /*rate =*/ 2.0f
                        )
                    }

                    else ->  {
                        makeHaptic(vibrator)
                        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                        soundPool.play(
                            clickSoundId, 0.0f, 1.0f,
                            /*priority =*/
                            0, /*loop =*/
                            0, /*rate =*/ 2.0f
                        )
                    }
                }
            }
    }
}

/**
 * A single stream means at most one tick sounds at a time.
 */
fun createSoundPool(): SoundPool {
    val soundPool = SoundPool.Builder()
        .setMaxStreams(1)
        .build()

    return soundPool
}

fun createClickSoundTick(soundPool: SoundPool, context: Context): Int {
    return soundPool.load(context, R.raw.tick, 1)
}

fun createVibrator(context: Context): Vibrator {
    // API 31 and up reach the default vibrator through VibratorManager; older versions use the
    // legacy vibrator service.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    return vibrator
}

@RequiresPermission(android.Manifest.permission.VIBRATE)
fun makeHaptic(vibrator: Vibrator, isStrongVibrate: Boolean = false) {
    // Predefined click effects exist from API 29; below that the fallback vibrates for 100 ms when
    // strong and 10 ms otherwise, and MakeHapticAndSound always takes the light one.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator.vibrate(
            VibrationEffect.createPredefined(
                if (isStrongVibrate) {
                    VibrationEffect.EFFECT_HEAVY_CLICK
                } else {
                    VibrationEffect.EFFECT_CLICK
                }
            )
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(
            if (isStrongVibrate) {
                100L
            } else {
                10L
            }
        )
    }
}
