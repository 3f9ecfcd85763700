/*
 * Implements the shared ads provider: it works out how many days an operator ad-free subscription
 * has left, chooses between the Megafon ad-free dialog and the plain rewarded dialog, and picks a
 * random offline ad type that decides the banner layout and where a banner tap leads. Host-app
 * details come from an AdsDependencyProvider and the app configuration, both injected through Koin
 * and resolved only on first use.
 */
package ru.calvovel.android.advertising

import android.view.View
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.calvovel.android.account.managers.AccountManager
import ru.calvovel.android.advertising.dialog.MegafonReadAdsFreeDialog
import ru.calvovel.android.commons.di.CommonDependencyStorage
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.LTTimeUtils
import ru.calvovel.android.managers.CommonAdsProvider
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.shared.adsfree.domain.model.AdsFreeStatusDomain

object CommonAdsUtils : KoinComponent, CommonAdsProvider {

    private val adsProviderLazy = inject<AdsDependencyProvider>()
    private fun getAdsDependencyProvider(): AdsDependencyProvider = adsProviderLazy.value

    private val appConfigLazy = inject<AppConfigurationProvider>()

    override fun getLeftDaysForOperatorSubscription(offerTime: Long?): Int {
        var result = 0
        offerTime?.let {
            // The division truncates toward zero and then one is added, so a partial day counts as
            // a whole one: 36 hours left gives 1 plus 1, which is 2, and 2 hours left gives 0 plus
            // 1, which is 1. A null time gives 0.
            result = ((it - LTTimeUtils.getCurrentTime()) / TimeUnit.DAYS.toMillis(1)).toInt() + 1
        }
        return result
    }

    override fun isAdsFreeUser(offerMillis: Long?): Boolean {
        // A passed time wins; only null falls back to the host's operator subscription, and with
        // no subscription there the count is 0, so the user is not ad-free.
        val offerTill = offerMillis ?: getAdsDependencyProvider().getAdsFreeOperatorSubscription()?.validTill
        val leftDays = getLeftDaysForOperatorSubscription(offerTill)
        return leftDays >= 1
    }

    override fun requestMegafonAdSms() {
        // Shows a progress dialog, then asks the catalit client for the Megafon ad-free SMS with
        // the two handlers below.
        CommonDependencyStorage.commonDependencyProvider.provideExtendedUi().showProgressDialog()
        LTCatalitClient.getInstance().requestMegafonAdsFreeLoginSms(
            this@CommonAdsUtils::onRequestSmsSuccess,
            this@CommonAdsUtils::onRequestSmsError
        )
    }

    private fun onRequestSmsSuccess() {}

    private fun onRequestSmsError(errorCode: Int, errorMessage: String?) {}

    override fun showAdsRewardDialog(adsFreeStatus: AdsFreeStatusDomain?) {
        val user = AccountManager.getInstance().user
        val isMegafoneUser = user != null && user.userIsMegafone
        // Operator subscription end time is converted from milliseconds to seconds
        val untilMillis: Long? = if (adsFreeStatus != null) {
            adsFreeStatus.untilMillis
        } else {
            getAdsDependencyProvider().getAdsFreeOperatorSubscription()?.validTill?.let { it / TimeUnit.SECONDS.toMillis(1) }
        }
        // && binds tighter than ||, so this is true when there is neither a status nor an operator
        // subscription, or when no end time was found at all.
        val isNotOperatorActivationButBalance =
            adsFreeStatus == null && !getAdsDependencyProvider().doesUserHaveOperatorSubscription() || untilMillis == null
        // The Megafon offer also needs a Megafon user and a read-free app configuration; every
        // other case gets the rewarded dialog without it.
        val shouldShowMegafonOffer = isNotOperatorActivationButBalance && isMegafoneUser && appConfigLazy.value.appConfiguration.isReadFree
        if (shouldShowMegafonOffer) {
            MegafonReadAdsFreeDialog.Builder().build().show()
        } else {
            AdsUtils.showAdsRewardedWithoutMegafonDialog()
        }
    }

    override fun getOfflineType(supportLiveLib: Boolean): CommonAdsProvider.OfflineAdType {
        // Each of 0, 1 and 2 has a one-in-three chance; without LiveLib support the LIVE_LIB slot
        // becomes READ, so READ comes up two times in three.
        return when (Random.nextInt(from = 0, until = 3)) {
            0 -> CommonAdsProvider.OfflineAdType.LISTEN
            1 -> CommonAdsProvider.OfflineAdType.READ
            else -> {
                if (supportLiveLib) {
                    CommonAdsProvider.OfflineAdType.LIVE_LIB
                } else {
                    CommonAdsProvider.OfflineAdType.READ
                }
            }
        }
    }

    override fun getOfflineBanner(offlineAdType: CommonAdsProvider.OfflineAdType): Int {
        // LIVE_LIB has no layout of its own and shares the read banner, as it also does in the
        // cropped variant below.
        return when (offlineAdType) {
            CommonAdsProvider.OfflineAdType.LISTEN -> R.layout.listen_bottom_banner
            else -> R.layout.read_bottom_banner
        }
    }

    override fun getOfflineLittleBannerByType(offlineAdType: CommonAdsProvider.OfflineAdType): Int {
        return when (offlineAdType) {
            CommonAdsProvider.OfflineAdType.LISTEN -> R.layout.listen_bottom_banner_cropped
            else -> R.layout.read_bottom_banner_cropped
        }
    }

    override fun getClickListenerForOfflineBanner(offlineAdType: CommonAdsProvider.OfflineAdType): View.OnClickListener {
        // Each listener takes its context from the tapped view; READ opens Litres through the else
        // branch.
        return when (offlineAdType) {
            CommonAdsProvider.OfflineAdType.LISTEN -> View.OnClickListener { getAdsDependencyProvider().tryToOpenListen(it.context) }
            CommonAdsProvider.OfflineAdType.LIVE_LIB -> View.OnClickListener { getAdsDependencyProvider().tryToOpenLivelib(it.context) }
            else -> View.OnClickListener { getAdsDependencyProvider().tryToOpenLitres(it.context) }
        }
    }
}
