/*
 * Suspending block that empties the given snapshot list of tab widths when run; its coroutine
 * scope argument is unused.
 */
package ru.calvovel.android.author.ui.author

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class AuthorPagerLayoutAuthorTabRowClosure1x1(
    private val tabWidths: SnapshotStateList<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tabWidths.clear()
    }
}
