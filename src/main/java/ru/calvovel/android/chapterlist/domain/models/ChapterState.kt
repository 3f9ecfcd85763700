/*
 * Models a chapter's download status as one of three states, marked immutable for Compose and
 * usable as adapter item payloads.
 */
package ru.calvovel.android.chapterlist.domain.models

import androidx.compose.runtime.Immutable
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 *  The sealed class represents state of Chapter
 */
@Immutable
sealed class ChapterState : DelegateAdapterItem.Payloadable {
    data object Downloaded : ChapterState()
    /**
     * Only this state carries data, the current download progress as a Float.
     */
    data class Downloading(
        val progress: Float
    ): ChapterState()
    data object NotDownloaded : ChapterState()
}
