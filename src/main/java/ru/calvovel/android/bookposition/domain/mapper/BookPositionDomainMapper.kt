/*
 * Converts book positions to and from SelectionNote, filling fields the other model lacks with
 * fixed defaults.
 */
package ru.calvovel.android.bookposition.domain.mapper

import ru.calvovel.android.bookposition.domain.model.BookPositionDomain
import ru.calvovel.android.core.models.SelectionNote

class BookPositionDomainMapper {

    /**
     * Percent is truncated by toInt, so 42.9 becomes 42; isEpub, syncedWithServer and version are
     * not carried over.
     */
    fun mapDomainBookPositionToSelectionNote(bookPositionDomain: BookPositionDomain) = SelectionNote(
        bookPositionDomain.id,
        bookPositionDomain.artId,
        0,
        bookPositionDomain.lastUpdate,
        bookPositionDomain.pointer,
        bookPositionDomain.percent.toInt()
    )

    /**
     * Pointer falls back from xpathStart to xpathEnd to "/0/0", and version is always null.
     */
    fun mapSelectionNoteToDomainBookPosition(selectionNote: SelectionNote) = BookPositionDomain(
        id = selectionNote.id,
        artId = selectionNote.hubId,
        isEpub = selectionNote.isEpub,
        lastUpdate = selectionNote.lastUpdate,
        pointer = selectionNote.xpathStart ?: selectionNote.xpathEnd ?: "/0/0",
        percent = selectionNote.percent.toFloat(),
        syncedWithServer = selectionNote.synchronizedWithServer,
        version = null,
    )
}
