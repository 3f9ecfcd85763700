/*
 * Suspend block that asks the activity's dynamicUpsellDataManager for blocks of the current book's
 * hubId.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.CoroutineScope

internal class NewAdsReaderViewActivityPreloadUpsaleDataClosure(
    private val activity: NewAdsReaderViewActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; hubId is read when the block runs.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dynamicUpsellDataManager.getBlocks(activity.readerBook.hubId)
    }
}
