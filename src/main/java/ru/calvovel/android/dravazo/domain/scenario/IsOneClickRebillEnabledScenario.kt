/*
 * Decides whether one-click rebill purchase is offered for a book. It picks a Ppd or Preorder
 * primary offer, or else the first Ppd secondary offer, and takes that offer's rebill and minimal
 * price. It returns true only when IsOneClickPpdEnabledScenario agrees, the balance is below the
 * price, and the price is below a remote-config limit.
 */
package ru.calvovel.android.dravazo.domain.scenario

import ru.calvovel.android.account.domain.usecase.GetAccountInfoUseCase
import ru.calvovel.android.dravazo.domain.DravaZoBookInfo
import ru.calvovel.android.dravazo.domain.model.DravaZoFullInfo
import ru.calvovel.android.dravazo.domain.model.PrimaryDravaZoTypeDomain
import ru.calvovel.android.dravazo.domain.model.rebill
import ru.calvovel.android.core.models.domain.dravazo.SecondaryDravaZoTypeDomain
import ru.calvovel.android.remoteconfig.RemoteConfig
import kotlinx.coroutines.flow.first

class IsOneClickRebillEnabledScenario(
    private val isOneClickPpdEnabledScenario: IsOneClickPpdEnabledScenario,
    private val getAccountInfoUseCase: GetAccountInfoUseCase,
    private val remoteConfig: RemoteConfig,
) {
    suspend operator fun invoke(
        dravaZoFullInfo: DravaZoFullInfo,
        dravaZoBookInfo: DravaZoBookInfo
    ): Boolean {
        val primaryDravaZoDomain = dravaZoFullInfo.primaryDravaZo.takeIf {
            it.type is PrimaryDravaZoTypeDomain.Ppd || it.type is PrimaryDravaZoTypeDomain.Preorder
        }
        // Secondary offers are searched only when no suitable primary exists, so a chosen
        // primary's rebill and price always win.
        val secondaryDravaZoDomain = if (primaryDravaZoDomain == null) {
            dravaZoFullInfo.secondaryDravaZoList.firstOrNull { it.type is SecondaryDravaZoTypeDomain.Ppd }
        } else {
            null
        }
        val rebill = primaryDravaZoDomain?.rebill ?: secondaryDravaZoDomain?.rebill
        val price = primaryDravaZoDomain?.fullPriceInfoDomain?.getMinimalPrice()
            ?: secondaryDravaZoDomain?.fullPriceInfoDomain?.getMinimalPrice()

        // Returning here skips the account, remote config and A/B lookups.
        if (rebill == null || price == null) {
            return false
        }

        // Only the first emission of account info is read; a null account counts as zero balance.
        val balance = getAccountInfoUseCase().first()?.correctRealBalance ?: MIN_BALANCE
        val limit = remoteConfig.getLong("feature_android_ppd_1121").toFloat()
        val abIsEnabled = isOneClickPpdEnabledScenario(dravaZoBookInfo, rebill)
        // Example: balance 50, price 120 and limit 500 give true; balance 150 or price 600 give
        // false.
        return abIsEnabled && balance < price && price < limit
    }

    companion object {
        private const val MIN_BALANCE = 0f
    }
}
