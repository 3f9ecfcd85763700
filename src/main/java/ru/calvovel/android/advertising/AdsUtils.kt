/*
 * Gives the app an advertising facade in which every lifecycle, view and GDPR call does nothing
 * and every check returns false, so ads are never reported here as available to turn off,
 * disableable or ad-free.
 */
package ru.calvovel.android.advertising

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import kotlin.jvm.JvmStatic
import ru.calvovel.android.managers.CommonAdsProvider
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

object AdsUtils {
  fun initAdsLibrary(activity: Activity) {}

  fun onResume(
    mainActivity: Activity,
    adsContainer: ViewGroup
  ) {}

  fun onDestroy(activity: Activity) {}

  fun onPause() {}

  fun showAdsRewardedWithoutMegafonDialog() {}

  fun isTurnOffAdsAvailable(): Boolean = false

  fun isAdsFreeUser(): Boolean = false

  fun isAdsDisableable(adsFreeStatus: AdsFreeStatusDomain?): Boolean {
    return false
  }

  fun inflateAdView(adsContainer: ViewGroup) {}

  /**
   * JvmStatic lets Java callers use this as a static method.
   */
  @JvmStatic
  fun agreeWithGdpr(context: Context): Boolean = false

  fun startGdprActivity(mainActivity: Activity) {}

  fun wasConsentShowing(context: Context): Boolean = false

  fun clearGdprResult(context: Context) {}

  /**
   * Always answers READ, unlike CommonAdsUtils.getOfflineType, which picks at random.
   */
  fun getOfflineType(): CommonAdsProvider.OfflineAdType = CommonAdsProvider.OfflineAdType.READ
}
