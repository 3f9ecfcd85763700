/*
 * Cancels one chapter's download by its id through the view model's use case.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.cancelChapterDownload(chapter: ChapterUiModel) {
    cancelChapterDownloadUseCase(chapter.id)
}
