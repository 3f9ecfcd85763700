/*
 * Gives feedback as a lazy list scrolls: each change of its first visible item index fires a
 * vibration, a Compose long-press haptic and a short click sound. The composable keeps one sound
 * pool, click sound id and vibrator across recompositions and releases the pool when it leaves
 * composition. The helper functions below pick platform APIs by SDK level.
 */
package ru.calvovel.android.playerx.ui.player.compose.utils

import android.content.Context
import android.media.SoundPool
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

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

import ru.calvovel.android.playerx.R

/**
 * Vibration lengths in milliseconds, used only below API level Q where predefined effects are
 * unavailable.
 */
private const val VIBRATION_HEAVY_CLICK = 100L
private const val VIBRATION_SOFT_CLICK = 10L

@Composable
internal fun MakeHapticAndSound(listState: LazyListState) {
    val context = LocalContext.current
    val soundPool = remember { createSoundPool() }
    val clickSoundId = remember { createClickSoundTick(soundPool, context) }
    DisposableEffect(soundPool) {
        onDispose { soundPool.release() }
    }
    val vibrator = remember { createVibrator(context) }
    val haptic = LocalHapticFeedback.current

    // Unit as key starts the collector once for the composable's lifetime; snapshotFlow emits only
    // when the index actually changes.
    LaunchedEffect(Unit) {
        snapshotFlow {
            listState.firstVisibleItemIndex
        }
            .drop(1) // skip the initial value
            .collectLatest { index ->
                val isFirstOrLastItem = index == 0 || index == listState.layoutInfo.totalItemsCount - 1
                // With 10 items, index 0 or 9 takes this branch; the only difference from the
                // other branch is stream priority 1 instead of 0.
                if (isFirstOrLastItem) {
                    makeHaptic(vibrator)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    // Arguments: left volume 0, right volume 1, priority, no looping, playback
                    // rate 2.
                    soundPool.play(clickSoundId, 0f, 1f, 1, 0, 2f)
                } else {
                    makeHaptic(vibrator)
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    soundPool.play(clickSoundId, 0f, 1f, 0, 0, 2f)
                }
            }
    }
}

/**
 * Returns the sound id used by play; loading is asynchronous, so a play issued before loading
 * finishes may stay silent.
 */
fun createClickSoundTick(soundPool: SoundPool, context: Context): Int = soundPool.load(context, ru.calvovel.android.commons.R.raw.tick, 1)

fun createSoundPool(): SoundPool {
    // With one stream, a new play may stop the current click, with priority deciding which stream
    // stays.
    return SoundPool.Builder().setMaxStreams(1).build()
}

fun createVibrator(context: Context): Vibrator {
    return if (SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}

fun makeHaptic(vibrator: Vibrator, isStrongVibrate: Boolean = false) {
    // EFFECT_CLICK is used unless isStrongVibrate is passed as true.
    if (SDK_INT >= Build.VERSION_CODES.Q) {
        vibrator.vibrate(
            VibrationEffect.createPredefined(if (isStrongVibrate) VibrationEffect.EFFECT_HEAVY_CLICK else VibrationEffect.EFFECT_CLICK),
        )
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(
            if (isStrongVibrate) {
                VIBRATION_HEAVY_CLICK
            } else {
                VIBRATION_SOFT_CLICK
            }
        )
    }
}
