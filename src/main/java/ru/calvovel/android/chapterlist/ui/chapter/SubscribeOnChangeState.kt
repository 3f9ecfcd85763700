/*
 * Suspends, passing each download state update to ChapterStateCollector until completion.
 */
package ru.calvovel.android.chapterlist.ui.chapter

internal suspend fun ChaptersFragmentViewModel.subscribeOnChangeState(){
    downloadStateData.collect(ChapterStateCollector(this))
}
