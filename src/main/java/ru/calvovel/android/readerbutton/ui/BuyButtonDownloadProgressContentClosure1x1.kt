/*
 * Runs as a suspend block that copies the current download button into Compose states for a
 * progress indicator: whether it shows, whether it is indeterminate, and how full it is.
 */
package ru.calvovel.android.readerbutton.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import ru.calvovel.android.readerbutton.model.DownloadBookButton

internal class BuyButtonDownloadProgressContentClosure1x1(
    private val action: State<DownloadBookButton?>,
    private val progress: MutableFloatState,
    private val shouldShow: MutableState<Boolean>,
    private val indeterminateProgress: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads action.value on each snapshot change; collectLatest drops
        // unfinished work for an outdated value.
        snapshotFlow { action.value }
            .collectLatest {
                shouldShow.value = it != null
                // A null button counts as 0, so the indicator is hidden and its progress resets to
                // 0f.
                val percent = it?.percent ?: 0
                // a negative percent means the progress is unknown
                indeterminateProgress.value = percent < 0
                // Maps a percent to a fraction, e.g. 45 gives 0.45f.
                progress.floatValue = percent / 100f
            }
    }
}
