/*
 * Translates text bookmarks between the Room BookmarkEntity, two domain shapes (SelectionNote and
 * BookBookmarkDomain) and the bookmark API's request and response DTOs. Entity conversions fill
 * fields that one shape lacks with fixed values, such as a percent of "0" or a null chapter title.
 * The injected TimeUtils is used only to send creation times in UTC. Bookmarks built from server
 * responses always come out marked as synced and not pending deletion.
 */
package ru.calvovel.android.bookmark.data

import android.text.Html
import ru.calvovel.android.bookmark.domain.text.models.BookBookmarkDomain
import ru.calvovel.android.core.models.SelectionNote
import ru.calvovel.android.core.models.bookmark.fb3.BookmarkEntity
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkResponseDto

class BookmarkMapper(private val timeUtils: TimeUtils) {
    /**
     * Percent is stored as text and truncated to a whole number: "42.7" parses to 42.7f and
     * becomes 42, while an empty or non-numeric string gives 0.
     */
    fun mapDatabaseModelToDomain(bookmarkEntity: BookmarkEntity): SelectionNote {
        return SelectionNote(
            bookmarkEntity.id,
            bookmarkEntity.artId,
            bookmarkEntity.pointer,
            "default",
            bookmarkEntity.lastUpdate,
            bookmarkEntity.percent.toFloatOrNull()?.toInt() ?: 0,
            bookmarkEntity.note,
            bookmarkEntity.syncedWithServer,
            bookmarkEntity.isMarkedAsNeedToDelete
        )
    }

    /**
     * The note is passed through Html.fromHtml and back to a string, so markup is dropped before
     * storage; for example "<b>Hi</b>" is stored as "Hi". A missing note or start pointer is
     * stored as an empty string, and the chapter title slot is left null.
     */
    fun mapDomainToDatabaseModel(domainBookmark: SelectionNote): BookmarkEntity {
        return BookmarkEntity(
            domainBookmark.id,
            domainBookmark.hubId,
            domainBookmark.xpathStart ?: "",
            domainBookmark.lastUpdate,
            domainBookmark.percent.toString(),
            domainBookmark.synchronizedWithServer,
            Html.fromHtml(domainBookmark.getmSelectionNote() ?: "").toString(),
            domainBookmark.isDeleted,
            domainBookmark.isEpub,
            null
        )
    }

    /**
     * BookBookmarkDomain has no percent, so the entity always gets "0"; the subtitle fills the
     * slot that mapDomainToDatabaseModel uses for the note.
     */
    fun mapBookBookmarkDomainToDatabaseModel(bookmarkDomain: BookBookmarkDomain): BookmarkEntity {
        return BookmarkEntity(
            bookmarkDomain.id,
            bookmarkDomain.artId,
            bookmarkDomain.pointer,
            bookmarkDomain.lastUpdate,
            "0",
            bookmarkDomain.syncedWithServer,
            bookmarkDomain.subtitle,
            bookmarkDomain.isMarkedAsNeedToDelete,
            bookmarkDomain.isEpub,
            bookmarkDomain.chapterTitle
        )
    }

    fun mapDatabaseModelToBookBookmarkDomain(bookmarkEntity: BookmarkEntity): BookBookmarkDomain {
        return BookBookmarkDomain(
            bookmarkEntity.id,
            bookmarkEntity.artId,
            bookmarkEntity.pointer,
            bookmarkEntity.lastUpdate,
            bookmarkEntity.syncedWithServer,
            bookmarkEntity.chapterTitle,
            bookmarkEntity.note,
            bookmarkEntity.isMarkedAsNeedToDelete,
            bookmarkEntity.isEpub
        )
    }

    /**
     * If UTC conversion returns null, the local lastUpdate string is sent as it is; a null chapter
     * title is sent as an empty string.
     */
    fun mapDomainToRequestDto(bookmarkDomain: BookBookmarkDomain): TextBookmarkRequestDto {
        return TextBookmarkRequestDto(
            id = bookmarkDomain.id,
            createdAt = timeUtils.convertTimeInUtc(bookmarkDomain.lastUpdate) ?: bookmarkDomain.lastUpdate,
            xPointer = bookmarkDomain.pointer,
            isEpub = bookmarkDomain.isEpub,
            chapterTitle = bookmarkDomain.chapterTitle ?: "",
            subtitle = bookmarkDomain.subtitle
        )
    }

    fun mapDtoToDomain(artId: Long, bookmarkResponseDto: TextBookmarkResponseDto): BookBookmarkDomain {
        val chapterTitle = bookmarkResponseDto.chapterTitle
        val subtitle = bookmarkResponseDto.subtitle

        return BookBookmarkDomain(
            id = bookmarkResponseDto.id,
            artId = artId,
            pointer = bookmarkResponseDto.xPointer,
            lastUpdate = bookmarkResponseDto.createdAt,
            syncedWithServer = true,
            chapterTitle = chapterTitle ?: "",
            subtitle = subtitle ?: "",
            isMarkedAsNeedToDelete = false,
            isEpub = bookmarkResponseDto.isEpub
        )
    }
}
