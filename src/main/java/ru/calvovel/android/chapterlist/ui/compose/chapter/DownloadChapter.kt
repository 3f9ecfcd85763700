package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.downloadChapter(chapter: ChapterUiModel) {
    // Returns without downloading when no book is loaded or it has no audio chapter at this index.
    val book = book ?: return
    val chapterPlayable = book.artFileListWrapper?.getAudioChapter(chapter.index) ?: return
    downloadChapterUseCase(book, chapterPlayable, chapter.title)
}
