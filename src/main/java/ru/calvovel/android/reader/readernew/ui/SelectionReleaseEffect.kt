/*
 * Builds the body of a disposable effect that drops any text selection and refreshes the bridge's
 * view of the screen.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import ru.calvovel.android.reader.readernew.contract.ReaderBridge
import ru.calvovel.android.reader.readernew.ui.components.selection.NewSelectionController

/**
 * Order: clear the local selection, release the bridge's selection, set isLandscape only when
 * snapshotFlag equals Configuration.ORIENTATION_LANDSCAPE, re-measure the content size, then
 * notify a configuration change unconditionally. The size tracker's result is ignored, so
 * notifyInsetsChanged is never sent from here.
 */
internal fun SelectionReleaseEffect(
    selectionController: NewSelectionController,
    bridge: ReaderBridge,
    sizeTracker: ReaderSizeTracker,
    activity: AppCompatActivity,
    snapshotFlag: Int
): DisposableEffectScope.() -> DisposableEffectResult =
    {
        selectionController.clear()
        bridge.releaseCurrentSelection()
        bridge.reportUiSnapshot(UiSnapshotCopier(snapshotFlag))
        sizeTracker.updateContentSize(activity, bridge)
        bridge.notifyConfigurationChanged()
        ReaderScreenEffectsReaderSystemUiEffectsLambdaInlinedOnDisposeClosure2x0x1()
    }
