package androidx.compose.material3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.carousel.n_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.openSnapshots
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import ru.calvovel.android.inappupdate.inappupdate.InAppUpdateManagerGoogleImpl
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactShimmerItemContent
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactShimmerItemsContentType
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactShimmerItemsKey
import ru.calvovel.android.shared.homepage.ui.block.list.compose.CompactShimmerItemsTypeOf

class LiveDescriptionOrOpenSnapshotLambda(
    val payload: Any,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any {
        when (this.kind) {
            0 -> {
                val text = this.payload as String
                val receiver = arg as SemanticsPropertyReceiver
                // Polite announces content description changes without interrupting ongoing
                // speech.
                receiver.liveRegion = LiveRegionMode.Polite
                receiver.contentDescription = text
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val createSnapshot = this.payload as (SnapshotIdSet) -> Snapshot
                val snapshot = createSnapshot(arg as SnapshotIdSet)
                // Registers the new snapshot as open.
                synchronized(lock) {
                    // The read and the write of openSnapshots happen under one lock, so two
                    // snapshots created at once cannot drop each other's id.
                    openSnapshots = openSnapshots.set(snapshot.snapshotId)
                }
                return snapshot
            }
            2 -> {
                val manager = this.payload as InAppUpdateManagerGoogleImpl
                val info = arg as AppUpdateInfo
                // Only an available update that allows the flexible flow counts. Any other
                // combination reports no update.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    manager.listener.onUpdateAvailable()
                } else {
                    manager.onUpdateNotAvailable.invoke()
                }
            }
            else -> {
                val items = this.payload as List<*>
                val scope = arg as LazyListScope
                val key = n_2(19)
                // Each list entry gets one item. Its key and content type come from the same list.
                scope.items(
                    items.size,
                    CompactShimmerItemsKey(key, items),
                    CompactShimmerItemsContentType(CompactShimmerItemsTypeOf.INSTANCE, items),
                    composableLambdaInstance(802480018, true, CompactShimmerItemContent(items))
                        as (@Composable LazyItemScope.(Int) -> Unit)
                )
            }
        }
        // Only kind 1 returns a value, the new snapshot. All other kinds return Unit.
        return Unit
    }
}
