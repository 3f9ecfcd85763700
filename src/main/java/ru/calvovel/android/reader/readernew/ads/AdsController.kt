/*
 * Declares the reader's ad operations: Activity lifecycle hooks, ad view placement by reader
 * style, reward and fullscreen ads, and the free-pages or ad-free-days counters published as badge
 * state.
 */
package ru.calvovel.android.reader.readernew.ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.flow.StateFlow
import ru.calvovel.android.reader.base.entities.OReaderBookStyle

interface AdsController {
    val adsViewHeight: Int
    val topAdsViewHeight: Int

    /**
     * Null means no badge; FreePagesBadge then draws only an empty box.
     */
    val freePagesIndicator: StateFlow<FreePagesIndicator?>

    fun onCreate(activity: AppCompatActivity)
    fun onResume()
    fun onPause()
    fun onDestroy()
    fun initAdsView(readerStyle: OReaderBookStyle?)
    fun hideAds()
    fun switchAdsPosition(readerStyle: OReaderBookStyle?)
    fun showAdsRewardDialog(countFreePages: Int)
    fun showFullScreenAds()
    fun isFullscreenAdShown(): Boolean
    fun setFreePagesLeft(count: Int)
    fun setAdsFreeTime(daysCount: Int)
}
