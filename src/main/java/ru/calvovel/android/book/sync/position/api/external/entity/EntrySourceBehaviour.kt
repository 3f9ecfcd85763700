/*
 * Closed set of behaviours an entry source can carry, each parcelable so it fits inside
 * EntrySource.
 */
package ru.calvovel.android.book.sync.position.api.external.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface EntrySourceBehaviour : Parcelable {
    @Parcelize
    object SyncBookTextAudio : EntrySourceBehaviour

    /**
     * The only variant with data: it carries the art id it needs.
     */
    @Parcelize
    class OpenBookCard(val artId: Long) : EntrySourceBehaviour
}
