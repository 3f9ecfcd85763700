/*
 * Passes this book's player chapter changes to PlayingChapterCollector, suspending throughout.
 */
package ru.calvovel.android.chapterlist.ui.chapter

internal suspend fun ChaptersFragmentViewModel.subscribeOnNewPlayingChapter() {
    subscribeOnChapterChangeInPlayerUseCase(bookId).collect(PlayingChapterCollector(this))
}
