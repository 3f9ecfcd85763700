package androidx.compose.foundation.lazy

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.room.AmbiguousColumnResolver
import kotlin.ranges.IntRange

import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.data.DownloadItem

/**
 * Single-argument lambdas with one captured object and one captured Int; [selector] picks the body.
 */
class LazyPrefetchDownloadDispatcher(
    val captured: Any?,
    val index: Int,
    val selector: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            // Nested prefetch for the lazy list.
            0 -> {
                val self = captured as LazyListState
                val scope = input as NestedPrefetchScope
                with(self.prefetchStrategy) {
                    // Reading index without read observation keeps the prefetch from subscribing
                    // to snapshot state during the call.
                    scope.onNestedPrefetch(Snapshot.withoutReadObservation { index })
                }
                Unit
            }

            // Records the range spanned by the matched column indices.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val mappings = captured as ArrayList<MutableList<Any>>
                @Suppress("UNCHECKED_CAST")
                val indices = input as List<Int>
                // min() and max() throw NoSuchElementException on an empty list, so the matched
                // indices must not be empty. For example, [3, 5, 4] gives the range 3..5.
                val first = indices.min()
                val last = indices.max()
                // AmbiguousColumnResolver.Match(resultRange, resultIndices) is private to room-common.
                mappings[index].add(
                    Class.forName("androidx.room.AmbiguousColumnResolver\$Match")
                        .getDeclaredConstructor(IntRange::class.java, List::class.java)
                        .apply { isAccessible = true }
                        .newInstance(IntRange(first, last), indices)
                )
                Unit
            }

            // Notifies a download delegate about the failure.
            else -> {
                val self = captured as DownloadItem
                val delegate = input as LTBookDownloadManager.Delegate
                // Here index is the failure code passed to the delegate, not a list position.
                delegate.onDownloadFailed(self.itemId, index)
                Unit
            }
        }
    }
}
