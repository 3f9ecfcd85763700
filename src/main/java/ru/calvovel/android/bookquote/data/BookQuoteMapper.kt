/*
 * Converts book quotes between four shapes: stored entities, the older selection-note model, the
 * quote domain model, and network request objects. Entity-to-domain methods copy fields and
 * recover a numeric reading percent, while domain-to-entity methods fill nulls with fallback
 * strings so stored columns are never null. Outgoing request mappers pass timestamps through the
 * shared time utility to convert them to UTC. Incoming request objects become domain quotes
 * flagged as synced.
 */
package ru.calvovel.android.bookquote.data

import android.text.Html
import ru.calvovel.android.bookquote.domain.models.BookQuoteDomain
import ru.calvovel.android.bookquote.domain.models.BookQuotePatchDomain
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.models.quotes.BookQuoteEntity
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesPatchRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.quotes.TextBookQuotesResponseOrRequestDto

class BookQuoteMapper(private val timeUtils: TimeUtils) {

    /**
     * The percent column is text, so it is parsed as a float and truncated: "42.7" gives 42, and
     * an empty or non-numeric value gives 0 instead of throwing.
     */
    fun mapDatabaseModelToDomain(bookQuoteEntity: BookQuoteEntity): SelectionNote = SelectionNote(
        bookQuoteEntity.id,
        bookQuoteEntity.artId,
        bookQuoteEntity.text,
        bookQuoteEntity.note,
        bookQuoteEntity.pointerStart,
        bookQuoteEntity.pointerEnd,
        bookQuoteEntity.lastUpdate,
        bookQuoteEntity.percent.toFloatOrNull()?.toInt() ?: 0,
        bookQuoteEntity.syncedWithServer,
        bookQuoteEntity.isMarkedAsNeedToDelete,
        bookQuoteEntity.colorClass
    )

    /**
     * The stored last-update time becomes the domain creation time, and the title column carries
     * over, unlike the selection-note path, which has no title.
     */
    fun mapDatabaseModelToQuoteDomain(bookQuoteEntity: BookQuoteEntity): BookQuoteDomain =
        BookQuoteDomain(
            artId = bookQuoteEntity.artId,
            id = bookQuoteEntity.id,
            createdAt = bookQuoteEntity.lastUpdate,
            title = bookQuoteEntity.title,
            startXPointer = bookQuoteEntity.pointerStart,
            endXPointer = bookQuoteEntity.pointerEnd,
            quoteText = bookQuoteEntity.text,
            noteText = bookQuoteEntity.note,
            color = bookQuoteEntity.colorClass,
            isEpub = bookQuoteEntity.isEpub,
            syncedWithServer = bookQuoteEntity.syncedWithServer,
            isMarkedToBeDeleted = bookQuoteEntity.isMarkedAsNeedToDelete
        )

    /**
     * Quote and note text go through Html.fromHtml in compact mode and toString, so any markup is
     * stripped to plain text before storing. Null text, pointers or color become empty strings.
     * The title is always empty because SelectionNote supplies none. The percent is written with
     * toString, so 42 is stored as "42" and parses back the same way.
     */
    fun mapDomainToDatabaseModel(domainBookmark: SelectionNote): BookQuoteEntity {
        return BookQuoteEntity(
            id = domainBookmark.id,
            artId = domainBookmark.hubId,
            text = Html.fromHtml(domainBookmark.selectionText ?: "", Html.FROM_HTML_MODE_COMPACT).toString(),
            note = Html.fromHtml(domainBookmark.getmSelectionNote() ?: "", Html.FROM_HTML_MODE_COMPACT).toString(),
            pointerStart = domainBookmark.xpathStart ?: "",
            pointerEnd = domainBookmark.xpathEnd ?: "",
            lastUpdate = domainBookmark.lastUpdate,
            percent = domainBookmark.percent.toString(),
            syncedWithServer = domainBookmark.synchronizedWithServer,
            isMarkedAsNeedToDelete = domainBookmark.isDeleted,
            colorClass = domainBookmark.bookmarkColor ?: "",
            isEpub = domainBookmark.isEpub,
            title = ""
        )
    }

    /**
     * Unlike the selection-note path, text is stored without HTML stripping. The percent is fixed
     * at "0", a null note becomes "", and a null color falls back to "basic".
     */
    fun mapQuoteDomainToDatabaseModel(bookQuoteDomain: BookQuoteDomain): BookQuoteEntity {
        return BookQuoteEntity(
            id = bookQuoteDomain.id,
            artId = bookQuoteDomain.artId,
            text = bookQuoteDomain.quoteText,
            note = bookQuoteDomain.noteText ?: "",
            pointerStart = bookQuoteDomain.startXPointer,
            pointerEnd = bookQuoteDomain.endXPointer,
            lastUpdate = bookQuoteDomain.createdAt,
            percent = "0",
            syncedWithServer = bookQuoteDomain.syncedWithServer,
            isMarkedAsNeedToDelete = bookQuoteDomain.isMarkedToBeDeleted,
            colorClass = bookQuoteDomain.color ?: "basic",
            isEpub = bookQuoteDomain.isEpub,
            title = bookQuoteDomain.title
        )
    }

    /**
     * If the UTC conversion returns null, the original timestamp is sent unchanged. The art id and
     * the local sync and deletion flags are not part of the request.
     */
    fun mapQuoteDomainToRequestDto(bookQuoteDomain: BookQuoteDomain): TextBookQuotesResponseOrRequestDto =
        TextBookQuotesResponseOrRequestDto(
            id = bookQuoteDomain.id,
            createdAt = timeUtils.convertTimeInUtc(bookQuoteDomain.createdAt) ?: bookQuoteDomain.createdAt,
            color = bookQuoteDomain.color,
            quoteText = bookQuoteDomain.quoteText,
            noteText = bookQuoteDomain.noteText,
            title = bookQuoteDomain.title,
            startXPointer = bookQuoteDomain.startXPointer,
            endXPointer = bookQuoteDomain.endXPointer,
            isEpub = bookQuoteDomain.isEpub
        )

    /**
     * A patch carries only the update time, color and note, so quote text and pointers cannot
     * change through this request.
     */
    fun mapPatchQuoteDomainToRequestDto(bookQuotePatchDomain: BookQuotePatchDomain): TextBookQuotesPatchRequestDto =
        TextBookQuotesPatchRequestDto(
            updatedAt = timeUtils.convertTimeInUtc(bookQuotePatchDomain.updatedAt) ?: bookQuotePatchDomain.updatedAt,
            color = bookQuotePatchDomain.color,
            noteText = bookQuotePatchDomain.noteText
        )

    /**
     * The art id is passed in separately because the DTO has no such field. The result is marked
     * as synced and not pending deletion, and createdAt is kept as received, with no conversion
     * back from UTC.
     */
    fun mapQuoteRequestDtoToQuoteDomain(artId: Long, dto: TextBookQuotesResponseOrRequestDto): BookQuoteDomain =
        BookQuoteDomain(
            artId = artId,
            id = dto.id,
            createdAt = dto.createdAt,
            title = dto.title,
            startXPointer = dto.startXPointer,
            endXPointer = dto.endXPointer,
            quoteText = dto.quoteText,
            noteText = dto.noteText,
            color = dto.color,
            isEpub = dto.isEpub,
            syncedWithServer = true,
            isMarkedToBeDeleted = false
        )

}
