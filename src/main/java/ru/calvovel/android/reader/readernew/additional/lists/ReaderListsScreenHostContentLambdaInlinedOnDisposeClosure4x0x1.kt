package ru.calvovel.android.reader.readernew.additional.lists

import androidx.compose.runtime.DisposableEffectResult

/** Reports [ReaderListsEvent.Closed] when the lists content leaves composition. */
class ReaderListsScreenHostContentLambdaInlinedOnDisposeClosure4x0x1(
    val onEvent: (ReaderListsEvent) -> Unit,
) : DisposableEffectResult {
    /**
     * Runs once when the effect leaves composition, so every close path, including dismiss(),
     * reports Closed exactly once.
     */
    override fun dispose() {
        onEvent(ReaderListsEvent.Closed)
    }
}
