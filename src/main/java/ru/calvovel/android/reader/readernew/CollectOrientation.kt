/*
 * Maps each non-null book style to its orientation setting and applies it to the activity,
 * skipping consecutive repeated values.
 */
package ru.calvovel.android.reader.readernew

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

internal suspend fun NewAdsReaderViewActivity.collectOrientation() {
OrientationFlow(readerBridge.bookStyle.filterNotNull())
.distinctUntilChanged()
.collect(
OrientationCollector(this@collectOrientation),
)
}
