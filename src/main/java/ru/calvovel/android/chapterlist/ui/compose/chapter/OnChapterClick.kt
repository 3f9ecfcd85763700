/*
 * Handles a chapter tap, logs two analytics events and always closes the chapters screen.
 */
package ru.calvovel.android.chapterlist.ui.compose.chapter

internal suspend fun ChaptersTabViewModel.onChapterClick(
    chapter: ChapterUiModel,
    closeChaptersScreen: () -> Unit
) {
    // Tapping the chapter that is already playing leaves playback untouched.
    if (!chapter.isPlaying) {
        playChapterUseCase.invoke(bookId, chapter.index)
    }
    appAnalytic.trackEvent("Player", "Change chapter from list", "")
    trackEvent("player_contents_click_chapter")
    closeChaptersScreen()
}
