/*
 * Builds a BookQuoteDomain from a SelectionNote, converting the HTML selection and note text to
 * plain text.
 */
package ru.calvovel.android.bookquote.domain.mapper

import android.text.Html
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.core.models.SelectionNote

class BookQuoteDomainMapper {
    fun mapSelectionNoteDoBookQuoteDomain(selectionNote: SelectionNote): BookQuoteDomain {
        return selectionNote.run {
            // Arguments are positional: lastUpdate fills createdAt, title is always empty, absent
            // pointers default to "/0/0" and null texts become empty strings.
            BookQuoteDomain(
                hubId,
                id,
                lastUpdate,
                "",
                xpathStart ?: "/0/0",
                xpathEnd ?: "/0/0",
                Html.fromHtml(selectionText ?: "", Html.FROM_HTML_MODE_COMPACT).toString(),
                Html.fromHtml(getmSelectionNote() ?: "", Html.FROM_HTML_MODE_COMPACT).toString(),
                bookmarkColor,
                isEpub,
                synchronizedWithServer,
                isDeleted
            )
        }
    }
}
