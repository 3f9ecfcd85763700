/*
 * Lets the chapter list restart all downloads at once through the use case.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.resumeAllDownloads() {
    resumeAllDownloadsUseCase()
}
