/*
 * Compose DisposableEffect teardown: when the effect leaves composition it passes null to three
 * bridge attach methods, then detaches the activity from the retained holder.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.runtime.DisposableEffectResult
import ru.calvovel.android.reader.readernew.presentation.ReaderRetainedHolder

internal class ReaderScreenReaderScreenLambdaInlinedOnDisposeClosure24x0x1(
    private val deps: ReaderScreenDeps,
    private val holder: ReaderRetainedHolder,
) : DisposableEffectResult {
    override fun dispose() {
        deps.bridgeImpl.attachPresenter(null)
        deps.bridgeImpl.attachDraftCommentsButtonViewModel(null)
        deps.bridgeImpl.attachComposeSelectionClearAction(null)
        holder.detachActivity()
    }
}
