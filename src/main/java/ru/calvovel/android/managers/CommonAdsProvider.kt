package ru.calvovel.android.managers

import android.view.View
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

/**
 * The ads rules that screens and use cases ask for; CommonAdsUtils answers them.
 */
interface CommonAdsProvider {
    fun getLeftDaysForOperatorSubscription(offerTime: Long?): Int

    fun isAdsFreeUser(offerMillis: Long? = null): Boolean

    fun requestMegafonAdSms()

    fun showAdsRewardDialog(adsFreeStatus: AdsFreeStatusDomain?)

    fun getOfflineType(supportLiveLib: Boolean): OfflineAdType

    fun getOfflineBanner(offlineAdType: OfflineAdType): Int

    fun getOfflineLittleBannerByType(offlineAdType: OfflineAdType): Int

    fun getClickListenerForOfflineBanner(offlineAdType: OfflineAdType): View.OnClickListener

    enum class OfflineAdType {
        LISTEN,
        READ,
        LIVE_LIB
    }
}
