/*
 * Implements AdsController with no behaviour: both heights are zero, every call does nothing,
 * isFullscreenAdShown reports false and the indicator flow stays null, so FreePagesBadge shows an
 * empty box.
 */
package ru.calvovel.android.reader.readernew.ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

class NoOpAdsController : AdsController {
    override val adsViewHeight: Int get() = 0
    override val topAdsViewHeight: Int get() = 0

    /**
     * Only the read-only view of the flow is kept, so nothing can move its value off null.
     */
    override val freePagesIndicator: StateFlow<FreePagesIndicator?> =
        MutableStateFlow<FreePagesIndicator?>(null).asStateFlow()

    override fun onCreate(activity: AppCompatActivity) {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onDestroy() {}
    override fun initAdsView(readerStyle: OReaderBookStyle?) {}
    override fun hideAds() {}
    override fun switchAdsPosition(readerStyle: OReaderBookStyle?) {}
    override fun showAdsRewardDialog(countFreePages: Int) {}
    override fun showFullScreenAds() {}
    override fun isFullscreenAdShown(): Boolean = false
    override fun setFreePagesLeft(count: Int) {}
    override fun setAdsFreeTime(daysCount: Int) {}
}
