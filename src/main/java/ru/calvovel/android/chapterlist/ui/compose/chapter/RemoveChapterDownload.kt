/*
 * Deletes one chapter's download, passing its id to the use case as a one-element array.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.removeChapterDownload(chapter: ChapterUiModel) {
    removeDownloadUseCase(longArrayOf(chapter.id))
}
