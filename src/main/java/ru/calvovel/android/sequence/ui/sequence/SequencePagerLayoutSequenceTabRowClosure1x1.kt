/*
 * Suspending callback that empties the shared snapshot list of tab widths, so anything reading
 * that list sees it cleared.
 */
package ru.calvovel.android.sequence.ui.sequence

import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.CoroutineScope

internal class SequencePagerLayoutSequenceTabRowClosure1x1(
    private val tabWidths: SnapshotStateList<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabWidths.clear()
    }
}
