/*
 * Converts a locally stored SelectionNote into the BookBookmarkDomain model, copying ids,
 * timestamps and flags directly.
 */
package ru.calvovel.android.bookmark.domain.text.mapper

import android.text.Html
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.models.SelectionNote

class TextBookmarkDomainMapper {
    fun mapSelectionNoteToBookmarkDomain(selectionNote: SelectionNote): BookBookmarkDomain {
        return BookBookmarkDomain(
            id = selectionNote.id,
            artId = selectionNote.hubId,
            pointer = selectionNote.xpathStart ?: selectionNote.xpathEnd ?: "/0/0",
            lastUpdate = selectionNote.lastUpdate,
            syncedWithServer = selectionNote.synchronizedWithServer,
            chapterTitle = "",
            subtitle = Html.fromHtml(selectionNote.getmSelectionNote() ?: "").toString(),
            isMarkedAsNeedToDelete = selectionNote.isDeleted,
            isEpub = selectionNote.isEpub,
        )
    }
}
