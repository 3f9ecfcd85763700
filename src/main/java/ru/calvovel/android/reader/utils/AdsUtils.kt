/*
 * Answers the app's ad, subscription and consent queries with fixed values, and accepts ad
 * lifecycle and setup calls without acting on them. Every Boolean query returns false, the day
 * count returns 0, and the banner click listener is null. offlineType is always READ. The setup,
 * lifecycle, consent and dialog methods have empty bodies, so callers may invoke them in any
 * order.
 */
package ru.calvovel.android.reader.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import ru.calvovel.android.ui.activities.MainActivity

@Suppress("UNUSED_PARAMETER", "EmptyMethod")
object AdsUtils {

    val offlineType: OfflineAdType
        get() = OfflineAdType.READ

    fun isCleanReadFree(): Boolean {
        return false
    }

    /**
     * Returns null for every OfflineAdType, so callers must handle a missing listener.
     */
    fun getClickListenerForOfflineBanner(offlineAdType: OfflineAdType): View.OnClickListener? {
        return null
    }

    enum class OfflineAdType {
        READ,
        LISTEN,
        LIVE_LIB
    }

    fun isAdsFreeUser(): Boolean {
        return false
    }

    /**
     * Returns 0 whether offer is null or not.
     */
    fun getLeftDaysForSubscription(offer: Long?): Int {
        return 0
    }

    fun isSatellite(): Boolean {
        return false
    }

    @JvmStatic
    fun agreeWithGdpr(context: Context) = false

    fun clearGdprResult(context: Context) {

    }

    fun inflateAdView(adsContainer: ViewGroup) { }

    fun onPause() { }

    fun onResume(mainActivity: MainActivity, adsContainer: ViewGroup) { }

    fun onDestroy(activity: MainActivity) {}

    fun initAdsLibrary(activity: Activity) { }

    fun wasConsentShowing(context: Context): Boolean {
        return false
    }

    fun isAdsDisableable(): Boolean {
        return false
    }

    fun isTurnOffAdsAvailable(): Boolean {
        return false
    }

    fun startGdprActivity(mainActivity: MainActivity) {}

    fun requestMegafonAdSms() {}

    fun showAdsRewardDialog() {}
}
