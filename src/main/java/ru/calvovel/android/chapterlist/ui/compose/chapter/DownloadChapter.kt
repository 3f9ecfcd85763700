/*
 * Starts a download for a chapter picked in the list, after first resolving its playable audio
 * chapter from the loaded book.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

import ru.calvovel.android.core.models.analytic.SourceInternal

internal suspend fun ChaptersTabViewModel.downloadChapter(chapter: ChapterUiModel) {
    val book = book ?: return
    // Returns quietly when no book is loaded or the index has no audio chapter.
    val chapterPlayable = book.artFileListWrapper?.getAudioChapter(chapter.index) ?: return
    downloadChapter(book, chapterPlayable.chapterId, chapterPlayable.chapterIndex, chapter.title, SourceInternal.Player)
}
