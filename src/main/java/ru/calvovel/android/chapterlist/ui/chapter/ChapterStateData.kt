/*
 * Pairs a chapter identifier with that chapter's current download state.
 */
package ru.calvovel.android.chapterlist.ui.chapter

import ru.calvovel.android.chapterlist.domain.models.ChapterState

data class ChapterStateData(val chapterId: Long, val chapterState: ChapterState)
