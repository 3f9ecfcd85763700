/*
 * Key/value callback that, on each call, launches a coroutine in the given scope and hands the
 * key, value and clipboard to a closure.
 */
package ru.calvovel.android.features.experiments.ui

import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CopyToClipboardHandler(
    private val scope: CoroutineScope,
    private val clipboard: Clipboard,
) : Function2<String, String, Unit> {
    override fun invoke(
        key: String,
        value: String,
    ) {
        // Compose Clipboard writes are suspending, so invoke returns at once; the work is dropped
        // if scope is already cancelled.
        scope.launch(
            block = ExperimentsListScreenExperimentsListScreenCallbacksClosure1x6x1(
                key,
                value,
                clipboard,
            )
        )
    }
}
