package ru.calvovel.android.chapterlist.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.chapterlist.domain.models.ChapterList

/**
 * Source of chapter lists; a Flow lets the list be re-emitted when the book or its chapters
 * change.
 */
interface ChaptersRepository {

    /**
     *  Returns list of [Chapter] with related book
     *  @param bookId identifier of the book related to the chapter list.
     */
    fun getChapterList(bookId: Long): Flow<ChapterList>
}
