package androidx.compose.runtime

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.channels.SendChannel
import ru.calvovel.android.downloader.analytics.BookDownloadAnalyticsTracker
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.reader.uikit.color.LitresReaderColors
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolder
import ru.calvovel.android.slider.ArtSliderTileItem

// Several two-argument lambdas merged into one class; [kind] selects the body.
class TargetSwitchFunction2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    /**
     * Kind 0 is the snapshot apply observer registered by SingleSubscriptionSnapshotFlowManager.
     */
    operator override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val manager = target as SingleSubscriptionSnapshotFlowManager
                val modified = p1 as Set<Any>
                p2 as Snapshot
                // The lock is held only while picking the channel. trySend runs outside it and
                // does not suspend; a full or closed channel drops the signal.
                val sendChannel = synchronized(manager.lock) {
                    val committedWatchSet =
                        manager.d
                    // With no committed set, only the sole watched object b is checked.
                    if (committedWatchSet == null) {
                        if (modified.contains(
                                manager.b)) {
                            manager.f
                        } else {
                            null
                        }
                    } else {
                        var result: SendChannel<Unit>? = null
                        committedWatchSet.forEach {
                            // Any modified watched object selects f. Later matches pick the same
                            // channel.
                            if (modified.contains(it)) {
                                result = manager.f
                                return@forEach
                            }
                        }
                        result
                    }
                }
                sendChannel?.trySend(Unit)
            }
            1 -> {
                val scrollState = target as MutableFloatState
                val change = p1 as PointerInputChange
                val dragAmount = p2 as Offset
                // The change is consumed so other pointer handlers see it as handled. A drag of
                // -20 from 100 leaves 80.
                change.consume()
                val prev = scrollState.floatValue
                scrollState.floatValue = dragAmount.y + prev
            }
            2 -> {
                val item = target as DownloadItem
                val event = p1 as BookDownloadAnalyticsTracker.DownloadEvent
                val session = p2 as BookDownloadAnalyticsTracker.DownloadSession
                // Only this branch returns a value: the session copied with this item.
                return session.copy(item)
            }
            3 -> {
                val colors = target as LitresReaderColors
                // A fixed 24dp back icon, tinted primary, with no content description.
                Icon(
                    ImageVector.vectorResource(ru.calvovel.android.audio.R.drawable.ic_reader_back),
                    null,
                    Modifier.size(24.dp),
                    colors.primary
                )
            }
            else -> {
                val quizViewHolder = target as BookFinderQuizViewHolder
                val item = p1 as ArtSliderTileItem
                val position = p2 as Int
                // Forwards the tapped item and its position with the holder's tab and content
                // block.
                quizViewHolder.viewModel.openBook(item, position, quizViewHolder.homeTab, quizViewHolder.contentBlock)
            }
        }
        // All branches except the session copy return Unit.
        return Unit
    }
}
