/*
 * Declares the data-source contract for tags and the arts listed under them. Every request returns
 * either a NetworkFailure or a value, and paged requests wrap their items in a CursorPage. The
 * cursor parameter takes a CursorPaginationModel or null; the top-arts use case passes null. The
 * two clear methods suspend and return nothing.
 */
package ru.calvovel.android.genres.domain.tags

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPage
import ru.calvovel.android.network.foundation.models.common.pagination.CursorPaginationModel
import ru.calvovel.android.network.foundation.models.tags.TagTypeFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface TagRepository {

    /**
     * Retrieves arts
     */
    suspend fun requestArtsByTagId(tagId: Long,
                                   type: TagTypeFoundation = TagTypeFoundation.POPULAR,
                                   cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<BookInfoDomain>>

    /**
     * Retrieves tags
     */
    suspend fun requestTags(type: TagTypeFoundation = TagTypeFoundation.POPULAR,
                            cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<TagModel>>

    /**
     * Looks up one tag by id without paging and returns the tag model or a failure.
     */
    suspend fun requestTagInfo(tagId: Long): Either<NetworkFailure, TagModel>

    /**
     * Lists the tags of a genre. The type defaults to POPULAR, but the cursor has no default, so
     * callers must always supply it, even when it is null.
     */
    suspend fun requestTagByGenreId(genreId: Long,
                                    type: TagTypeFoundation = TagTypeFoundation.POPULAR,
                                    cursorPagination: CursorPaginationModel?
    ): Either<NetworkFailure, CursorPage<TagModel>>

    suspend fun clearTags()

    suspend fun clearArts()

    companion object {
        const val TAGS_LIMIT = 15
    }
}
