/*
 * Shows a navigation entry inside a Compose dialog and defines the metadata keys that
 * AdaptiveDialogSceneStrategy checks to decide whether the last entry becomes a dialog.
 */
@file:JvmName("AdaptiveDialogSceneStrategyKt")

package ru.calvovel.android.commons.compose.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.rememberLifecycleOwner
import androidx.navigation3.runtime.NavEntry

/**
 * Construct a dialog for the current [entry]
 */
@Composable
fun <T : Any> SceneDialog(
    entry: NavEntry<T>,
    onDismissRequest: () -> Unit
) {
    // Created outside the Dialog call and passed to its content through LocalLifecycleOwner below.
    val lifecycleOwner = rememberLifecycleOwner()
    Dialog(
        onDismissRequest = onDismissRequest
    ) {
        CompositionLocalProvider(LocalLifecycleOwner provides lifecycleOwner) {
            entry.Content()
        }
    }
}

/**
 * When an entry's metadata maps this key to true, it is shown as a dialog at any width; the
 * adaptive key below applies only from the medium width breakpoint up.
 */
const val DIALOG_META_DATA_KEY = "DialogScene"
const val ADAPTIVE_DIALOG_META_DATA_KEY = "AdaptiveDialogScene"
