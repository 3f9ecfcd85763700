/*
 * Adapts five parameterless operations to one function type, with caseIndex choosing the branch
 * and the two captured values cast without checks. The branches cover a transactional WorkManager
 * database update followed by rescheduling, a review art click, a chapter progress lookup,
 * stopping a player timer and a genre callback. Indexes 2 and 3 return values; the rest return
 * Unit, and any index above 3 runs the genre callback.
 */
package androidx.work.impl.utils

import androidx.compose.runtime.State
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import kotlinx.collections.immutable.ImmutableMap
import ru.calvovel.android.chapterlist.ui.compose.chapter.ChapterUiModel
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.design.compose.components.DownloadState
import ru.calvovel.android.playerx.ui.player.PlayerXControlsViewModel
import ru.calvovel.android.playerx.ui.player.compose.stopTimer
import ru.calvovel.android.playerx.ui.player.compose.viewmodel.PlayerViewModel
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.FollowReviewAdapterItem
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.FollowReviewViewHolder

// Zero-argument lambda whose body is selected by caseIndex.
class MultiCaseSupplier (
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
): ()-> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val workManagerImpl = firstArg as WorkManagerImpl
                val workSpecId = secondArg as String
                val workDatabase: WorkDatabase = workManagerImpl.workDatabase
                // Schedulers.schedule runs only after runInTransaction returns, so it sees the
                // transaction's committed changes.
                workDatabase.runInTransaction(d(workDatabase, workSpecId, workManagerImpl))
                Schedulers.schedule(
                    workManagerImpl.configuration,
                    workManagerImpl.workDatabase,
                    workManagerImpl.schedulers,
                )
                Unit
            }
            1 -> {
                val holder = firstArg as FollowReviewViewHolder
                val item = secondArg as FollowReviewAdapterItem
                // Passes only the artId from the item's follow-review data, not the whole item.
                holder.onArtClick.invoke(item.followReviewData.artId)
                Unit
            }
            2 -> {
                val state = firstArg as State<ImmutableMap<Any?, Float?>>
                val chapter = secondArg as ChapterUiModel
                val progress = state.value[chapter.id]
                // Without a known progress value, fall back to the download state.
                val floatValue = if (progress != null) {
                    progress
                } else {
                    when (chapter.state) {
                        DownloadState.NotDownloaded, DownloadState.Downloading -> 0.0f
                        DownloadState.Downloaded -> 100.0f
                    }
                }
                floatValue
            }
            3 -> {
                val model = firstArg as PlayerViewModel
                val controls = secondArg as PlayerXControlsViewModel
                // Returns whatever stopTimer returns, unlike the branches that return Unit.
                stopTimer(controls, model)
            }
            else -> {
                (firstArg as Function1<GenreDomain, Any?>).invoke(secondArg as GenreDomain)
                Unit
            }
        }
    }
}
