/*
 * Parcelable description of an entry source, so it can be passed in a Bundle or Intent between
 * screens.
 */
package ru.calvovel.android.book.sync.position.api.external.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.calvovel.android.core.models.analytic.AnalyticArtType

@Parcelize
data class EntrySource(
    @EntrySourceType
    val type: Int,
    val showDontRemind: Boolean,
    val artType: AnalyticArtType?,
    val isAvailable: Boolean?,
    val entrySourceBehaviour: EntrySourceBehaviour = EntrySourceBehaviour.SyncBookTextAudio
) : Parcelable
