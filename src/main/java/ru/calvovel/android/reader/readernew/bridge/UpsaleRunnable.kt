/*
 * Runs on the main handler after the upsale delay. It clears the bridge's pending reference and,
 * unless an upsale already shows, sets isUpsaleShowing and sends ShowUpsale with its constructor
 * values.
 */
package ru.calvovel.android.reader.readernew.bridge

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.reader.readernew.contract.ReaderEvent

internal class UpsaleRunnable(
    private val bridge: ReaderBridgeImpl,
    private val progress: Float,
    private val bookId: Long,

    private val source: SourceInternal,
) : Runnable {
    override fun run() {
        bridge.pendingUpsaleRunnable = null
        // Prevents a second upsale when one was shown in the meantime.
        if (bridge.uiSnapshot.isUpsaleShowing) return
        bridge.uiSnapshot = bridge.uiSnapshot.copy(isUpsaleShowing = true)
        bridge.sendEvent(
            ReaderEvent.ShowUpsale(
                progress = progress,
                bookId = bookId,
                source = source,
            ),
        )
    }
}
