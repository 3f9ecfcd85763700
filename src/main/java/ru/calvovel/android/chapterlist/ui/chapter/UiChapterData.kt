/*
 * Carries one loaded state into showContent: the book, which decides the draft block, the adapter
 * items and the draft info text.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import ru.calvovel.android.chapterlist.ui.chapter.items.ChapterAdapterItem
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

data class UiChapterData(
    val book: DetailedBookDomain,
    val list: List<ChapterAdapterItem>,
    val draftInfo: MySpanTextView?,
)
