/*
 * Picks the tile chip model for a book. Books with isDraft go to DraftTypeToUiModelMapper and all
 * others go to BookTypesToUiModelMapper.
 */
package ru.calvovel.android.bookinfo

import ru.calvovel.android.bookinfo.foundation.DraftTypeToUiModelMapper
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.design.compose.components.models.BookTypeUiModel

class TilesBookTypeToUiModelMapper(
    private val bookTypeToUiModelMapper: BookTypesToUiModelMapper,
    private val draftTypeToUiModelMapper: DraftTypeToUiModelMapper
) {
    fun map(bookInfoDomain: BookInfoDomain): BookTypeUiModel {
        // On this path, the draft BookType branches in BookTypesToUiModelMapper only see books
        // whose isDraft is false.
        return if (bookInfoDomain.isDraft) {
            draftTypeToUiModelMapper.map(bookInfoDomain)
        } else {
            bookTypeToUiModelMapper.map(bookInfoDomain)
        }
    }
}
