/*
 * Gives the screen chapter loading through the view model's internal loader.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.loadChapters() {
    loadChaptersInternal()
}
