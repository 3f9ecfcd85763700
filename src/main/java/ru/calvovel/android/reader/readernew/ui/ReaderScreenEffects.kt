/*
 * Wires the reader screen's side effects into composition: window and system-UI setup, insets and
 * orientation collection, and lifecycle observation. ReaderSystemUiEffects starts the insets and
 * orientation collectors and releases an active text selection when orientation changes.
 * ReaderLifecycleEffects registers a ReaderLifecycleObserver on the current lifecycle owner and
 * removes it on dispose. One remembered ReaderSizeTracker is shared between the system-UI effect
 * and the orientation-change cleanup.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import ru.calvovel.android.reader.model.ReaderStartSettings
import ru.calvovel.android.reader.oldreader.ReaderSyncHelper
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

// Side-effect wiring for the reader screen.

@Composable
fun ReaderSystemUiEffects(
    activity: AppCompatActivity,
    deps: ReaderScreenDeps,
    selectionController: NewSelectionController,
) {
    val bridge = deps.bridge
    // Remembered so the same tracker survives recomposition and is shared by SystemUiEffect and
    // the orientation dispose below.
    val sizeTracker = remember { ReaderSizeTracker() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keeps the screen on in immersive mode and re-measures the content on every insets change;
    // the window state is restored on dispose.
    DisposableEffect(activity, effect = SystemUiEffect(activity, bridge, sizeTracker, deps))

    HandleActivityInsets(bridge, lifecycleOwner, deps, activity)
    SetOrientationByBookStyle(bridge, lifecycleOwner, activity)

    val orientation = activity.resources.configuration.orientation
    // Keyed on orientation, so an orientation change disposes the old effect: an active selection
    // is released and the content size is re-measured for the new layout. The same cleanup also
    // runs when this composable leaves composition.
    DisposableEffect(orientation) {
        onDispose {
            if (selectionController.isActive) {
                selectionController.release()
                sizeTracker.updateContentSize(activity, bridge)
            }
        }
    }
}

@Composable
fun ReaderLifecycleEffects(
    activity: AppCompatActivity,
    presenter: ReaderPresenter,
    readerSyncHelper: ReaderSyncHelper,
    deps: ReaderScreenDeps,
    readerStartSettings: ReaderStartSettings,
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner and presenter, so a change to either removes the old observer before
    // a new one is added, and two observers are never registered at once.
    DisposableEffect(lifecycleOwner, presenter) {
        val observer = ReaderLifecycleObserver(activity, readerSyncHelper, deps, presenter, readerStartSettings)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

// `HandleActivityInsets` + `SetOrientationByBookStyle` run in their own `repeatOnLifecycle`
// scopes, so they stop when the lifecycle falls below STARTED and restart on the next STARTED.
@Composable
fun HandleActivityInsets(
    bridge: ReaderBridge,
    lifecycleOwner: LifecycleOwner,
    deps: ReaderScreenDeps,
    activity: AppCompatActivity
) {
    LaunchedEffect(bridge, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ReaderScreenEffectsHandleActivityInsetsClosure1x1x1(bridge, deps, activity)
        )
    }
}

@Composable
fun SetOrientationByBookStyle(
    bridge: ReaderBridge,
    lifecycleOwner: LifecycleOwner,
    activity: AppCompatActivity
) {
    LaunchedEffect(bridge, lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ReaderScreenEffectsSetOrientationByBookStyleClosure1x1x1(bridge, activity)
        )
    }
}
