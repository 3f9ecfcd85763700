/*
 * Passes retrieved chapter metadata to TitleRetrieveCollector, suspending until the flow
 * completes.
 */
package ru.calvovel.android.chapterlist.ui.chapter

internal suspend fun ChaptersFragmentViewModel.subscribeOnTitleRetrieve(){
    chapterMetadataRetrieved.collect(TitleRetrieveCollector(this))
}
