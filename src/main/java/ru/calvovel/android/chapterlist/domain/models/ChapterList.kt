package ru.calvovel.android.chapterlist.domain.models

import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/**
 *  Data class that represents list of [Chapter] with related book.
 *  @property book related book
 *  @property list chapters list
 */
data class ChapterList(
    val book: DetailedBookDomain,
    val list: List<Chapter>
)
